/*
 * Gives typed access to the views of the activity_read layout, so callers reach them directly.
 * bind finds each required child by id, in order, and builds the holder only when all are present;
 * the first missing one is reported by name in a NullPointerException. Two children, bannerAd and
 * nativeAd, are stored as nested BannerAdBinding and ContainerBinding objects rather than as
 * views. inflate always ends in bind, so an inflated layout gets the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorridor.mcpe.mods.R;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class ReadBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  /**
   * Stores the BannerAdBinding that bind builds from the view with id bannerAd.
   */
  @NonNull
  public final BannerAdBinding bannerAd;

  @NonNull
  public final ShapeableImageView btnBack;

  @NonNull
  public final ShapeableImageView imageThumbnail;

  @NonNull
  public final LinearLayout layoutOfNative;

  @NonNull
  public final ContainerBinding nativeAd;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final CircularRevealRelativeLayout toolBar;

  @NonNull
  public final MaterialTextView txtDescription;

  @NonNull
  public final MaterialTextView txtTitle;

  private ReadBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull BannerAdBinding bannerAd, @NonNull ShapeableImageView btnBack,
      @NonNull ShapeableImageView imageThumbnail, @NonNull LinearLayout layoutOfNative,
      @NonNull ContainerBinding nativeAd, @NonNull FrameLayout nativeAds,
      @NonNull CircularRevealRelativeLayout toolBar, @NonNull MaterialTextView txtDescription,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.btnBack = btnBack;
    this.imageThumbnail = imageThumbnail;
    this.layoutOfNative = layoutOfNative;
    this.nativeAd = nativeAd;
    this.nativeAds = nativeAds;
    this.toolBar = toolBar;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root of activity_read must be a CircularRevealRelativeLayout for the cast in bind to
    // succeed.
    View root = inflater.inflate(R.layout.activity_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name below.
    int id;
    // bannerAd is the first id checked, so a layout without it fails before any other view is
    // looked up.
    missingId: {
      id = R.id.bannerAd;
      // Found as a plain View because the field keeps only the nested binding made from it.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // BannerAdBinding.bind receives the found view right away, before btnBack and the rest are
      // checked, and any exception it throws leaves this method uncaught.
      BannerAdBinding binding_bannerAd = BannerAdBinding.bind(bannerAd);

      id = R.id.btnBack;
      ShapeableImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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
      // Same two steps as bannerAd: locate a View by the nativeAd id, then wrap it with
      // ContainerBinding.bind.
      ContainerBinding binding_nativeAd = ContainerBinding.bind(nativeAd);

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.toolBar;
      CircularRevealRelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      MaterialTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Both nested bindings are passed in place of their views, matching the constructor's
      // BannerAdBinding and ContainerBinding parameters.
      return new ReadBinding((CircularRevealRelativeLayout) rootView, binding_bannerAd, btnBack,
          imageThumbnail, layoutOfNative, binding_nativeAd, nativeAds, toolBar, txtDescription,
          txtTitle);
    }
    // Example: if toolBar is absent, the six earlier views and both nested bindings are already
    // built but discarded, and the message names package:id/toolBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
