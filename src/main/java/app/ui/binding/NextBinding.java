/*
 * Gives typed access to the views of the activity_next layout, so callers can reach them without
 * their own id lookups. Either inflate overload inflates the layout and hands the new root to
 * bind. bind finds each required child by id in a fixed order and builds the holder only when
 * every one is present. The first id that finds nothing ends the search and is reported by
 * resource name in a NullPointerException. The nativeAd child is kept as a ContainerBinding rather
 * than as a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorridor.mcpe.mods.R;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class NextBinding {
  /**
   * Private and exposed through getRoot with its concrete type, which bind obtains by casting the
   * view it was given.
   */
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView btnBack;

  @NonNull
  public final MaterialTextView btnNext;

  @NonNull
  public final CircularRevealRelativeLayout btnRemoveAds;

  @NonNull
  public final MaterialTextView downloadSize;

  @NonNull
  public final ShapeableImageView imageThumbnail;

  @NonNull
  public final LinearLayout layoutOfNative;

  /**
   * Holds the ContainerBinding that bind builds from the view with id nativeAd, not that view
   * itself.
   */
  @NonNull
  public final ContainerBinding nativeAd;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final RecyclerView recyclerViewTrending;

  @NonNull
  public final MaterialTextView txtDescription;

  @NonNull
  public final MaterialTextView txtReadMore;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final MaterialTextView txtVersion;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private NextBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull ShapeableImageView btnBack, @NonNull MaterialTextView btnNext,
      @NonNull CircularRevealRelativeLayout btnRemoveAds, @NonNull MaterialTextView downloadSize,
      @NonNull ShapeableImageView imageThumbnail, @NonNull LinearLayout layoutOfNative,
      @NonNull ContainerBinding nativeAd, @NonNull FrameLayout nativeAds,
      @NonNull RecyclerView recyclerViewTrending, @NonNull MaterialTextView txtDescription,
      @NonNull MaterialTextView txtReadMore, @NonNull MaterialTextView txtTitle,
      @NonNull MaterialTextView txtVersion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnRemoveAds = btnRemoveAds;
    this.downloadSize = downloadSize;
    this.imageThumbnail = imageThumbnail;
    this.layoutOfNative = layoutOfNative;
    this.nativeAd = nativeAd;
    this.nativeAds = nativeAds;
    this.recyclerViewTrending = recyclerViewTrending;
    this.txtDescription = txtDescription;
    this.txtReadMore = txtReadMore;
    this.txtTitle = txtTitle;
    this.txtVersion = txtVersion;
  }

  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attachToRoot
    // is false so the inflater returns the layout root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_next, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; when
    // it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static NextBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name below.
    int id;
    // Each step sets id and then breaks out of this block on null; a full pass returns from
    // inside, so a break is the only way to reach the throw below.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the descendants of rootView, and its result is assigned to the
      // declared type, so a view of another class under this id fails with ClassCastException
      // instead of returning null.
      ShapeableImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRemoveAds;
      CircularRevealRelativeLayout btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.downloadSize;
      MaterialTextView downloadSize = ViewBindings.findChildViewById(rootView, id);
      if (downloadSize == null) {
        break missingId;
      }

      id = R.id.imageThumbnail;
      ShapeableImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.layoutOfNative;
      LinearLayout layoutOfNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfNative == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      // ContainerBinding.bind runs before the remaining ids are checked, so it has already run
      // even when a later view turns out to be missing.
      ContainerBinding binding_nativeAd = ContainerBinding.bind(nativeAd);

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.recyclerViewTrending;
      RecyclerView recyclerViewTrending = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTrending == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      MaterialTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtReadMore;
      MaterialTextView txtReadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtReadMore == null) {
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

      // The cast requires the root itself to be a CircularRevealRelativeLayout; any other root
      // type throws ClassCastException, but only after all thirteen children are found.
      return new NextBinding((CircularRevealRelativeLayout) rootView, btnBack, btnNext, btnRemoveAds,
          downloadSize, imageThumbnail, layoutOfNative, binding_nativeAd, nativeAds,
          recyclerViewTrending, txtDescription, txtReadMore, txtTitle, txtVersion);
    }
    // Example: if txtReadMore is absent, id still holds R.id.txtReadMore, the message names it in
    // package:id/txtReadMore form, and txtTitle and txtVersion are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
