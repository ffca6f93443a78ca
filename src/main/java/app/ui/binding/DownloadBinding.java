/*
 * Holds typed references to the views of the activity_download layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up eighteen child views by id in a fixed order and stops at the first one that is absent.
 * It wraps the nativeAd view in a ContainerBinding, and only then calls the private constructor,
 * so an instance never exists with a missing view. All fields are final and set once, tying each
 * binding to the single view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lorridor.mcpe.mods.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class DownloadBinding {

  /**
   * Kept private and exposed only through getRoot; its type matches the cast that bind applies to
   * the root.
   */
  private final CircularRevealRelativeLayout rootView;

  public final ShapeableImageView btnBack;

  public final CircularRevealLinearLayout btnDownload;

  public final MaterialTextView btnDownloadText;

  public final ShapeableImageView btnPlay;

  public final CircularRevealRelativeLayout btnRemoveAds;

  public final CircularRevealLinearLayout downloadLayout;

  public final SeekBar downloadSeekBar;

  public final ShapeableImageView imageThumbnail;

  public final CircularRevealLinearLayout layoutDownloadProgress;

  public final CircularRevealLinearLayout layoutDownloadWait;

  public final LinearLayout layoutOfNative;

  /**
   * Holds the nested ContainerBinding built from the view with id nativeAd, not the raw View
   * itself.
   */
  public final ContainerBinding nativeAd;

  public final FrameLayout nativeAds;

  public final RecyclerView recyclerViewFeatured;

  public final MaterialTextView txtSeekBarProgress;

  public final MaterialTextView txtSize;

  public final MaterialTextView txtTitle;

  public final MaterialTextView txtVersion;

  /**
   * Private so that bind is the only way to create an instance; it stores the arguments as given
   * and relies on bind having null-checked every view first.
   */
  private DownloadBinding(CircularRevealRelativeLayout rootView, ShapeableImageView btnBack,
      CircularRevealLinearLayout btnDownload, MaterialTextView btnDownloadText,
      ShapeableImageView btnPlay, CircularRevealRelativeLayout btnRemoveAds,
      CircularRevealLinearLayout downloadLayout, SeekBar downloadSeekBar,
      ShapeableImageView imageThumbnail, CircularRevealLinearLayout layoutDownloadProgress,
      CircularRevealLinearLayout layoutDownloadWait, LinearLayout layoutOfNative,
      ContainerBinding nativeAd, FrameLayout nativeAds, RecyclerView recyclerViewFeatured,
      MaterialTextView txtSeekBarProgress, MaterialTextView txtSize, MaterialTextView txtTitle,
      MaterialTextView txtVersion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnDownloadText = btnDownloadText;
    this.btnPlay = btnPlay;
    this.btnRemoveAds = btnRemoveAds;
    this.downloadLayout = downloadLayout;
    this.downloadSeekBar = downloadSeekBar;
    this.imageThumbnail = imageThumbnail;
    this.layoutDownloadProgress = layoutDownloadProgress;
    this.layoutDownloadWait = layoutDownloadWait;
    this.layoutOfNative = layoutOfNative;
    this.nativeAd = nativeAd;
    this.nativeAds = nativeAds;
    this.recyclerViewFeatured = recyclerViewFeatured;
    this.txtSeekBarProgress = txtSeekBarProgress;
    this.txtSize = txtSize;
    this.txtTitle = txtTitle;
    this.txtVersion = txtVersion;
  }

  /**
   * Returns the outermost view of the bound tree, the same object that was passed to bind.
   */
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root's layout
   * params from the XML are not applied.
   */
  public static DownloadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DownloadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is always false here even when a parent is given. The parent only supplies layout
    // params for the root, and attaching is done below, so the view bound is the layout's own root
    // rather than the parent that LayoutInflater would return.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    // A null parent with attachToParent set to true reaches addView on null and throws
    // NullPointerException, so a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws only after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * The root must be a CircularRevealRelativeLayout, or the cast in the final constructor call
   * throws ClassCastException after all lookups have passed.
   */
  public static DownloadBinding bind(View rootView) {
    // Each lookup writes its id here before searching, so after a failed lookup this variable
    // still holds the id of the missing view.
    int id;
    // Any break out of this labelled block skips the return and falls through to the exception
    // below; only a run in which all eighteen lookups succeed reaches the constructor.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches.
      ShapeableImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      CircularRevealLinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnDownloadText;
      MaterialTextView btnDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadText == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ShapeableImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnRemoveAds;
      CircularRevealRelativeLayout btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      CircularRevealLinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.downloadSeekBar;
      SeekBar downloadSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadSeekBar == null) {
        break missingId;
      }

      id = R.id.imageThumbnail;
      ShapeableImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.layoutDownloadProgress;
      CircularRevealLinearLayout layoutDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadProgress == null) {
        break missingId;
      }

      id = R.id.layoutDownloadWait;
      CircularRevealLinearLayout layoutDownloadWait = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadWait == null) {
        break missingId;
      }

      id = R.id.layoutOfNative;
      LinearLayout layoutOfNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfNative == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      // Fetched as a plain View and handed to ContainerBinding.bind, so the field keeps that
      // binding rather than the view.
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even when a
      // later view turns out to be missing and the method throws.
      ContainerBinding binding_nativeAd = ContainerBinding.bind(nativeAd);

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.recyclerViewFeatured;
      RecyclerView recyclerViewFeatured = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeatured == null) {
        break missingId;
      }

      id = R.id.txtSeekBarProgress;
      MaterialTextView txtSeekBarProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtSeekBarProgress == null) {
        break missingId;
      }

      id = R.id.txtSize;
      MaterialTextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      MaterialTextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Every local passed here was null-checked above, so each View field of the new instance is
      // non-null.
      return new DownloadBinding((CircularRevealRelativeLayout) rootView, btnBack, btnDownload,
          btnDownloadText, btnPlay, btnRemoveAds, downloadLayout, downloadSeekBar, imageThumbnail,
          layoutDownloadProgress, layoutDownloadWait, layoutOfNative, binding_nativeAd, nativeAds,
          recyclerViewFeatured, txtSeekBarProgress, txtSize, txtTitle, txtVersion);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so a missing
    // txtVersion gives a message ending in id/txtVersion.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported: a layout lacking both btnBack and
    // txtTitle names only btnBack.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
