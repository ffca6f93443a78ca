/*
 * Binds a theme list item, whose root is a CircularRevealLinearLayout, to its typed children, one
 * of which is itself wrapped by NativeAdBinding. inflate builds the item and calls bind, which
 * walks the ids in field order, reuses the root as container partway through, and throws naming
 * the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lorridor.mcpe.mods.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.lib.master.view.AdsFrameLayout;

/**
 * A view binding class for the view {@link R.layout#item_main_theme_normal}. To get an instance
 * of this class, call {@link #inflate(LayoutInflater, ViewGroup, boolean)} or
 * {@link #bind(View)}.
 */
public final class ThemeItemBinding {
  /**
   * The root of view {@link R.layout#item_main_theme_normal}.
   */
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final AdsFrameLayout adsAndShimmer;

  /**
   * Holds NativeAdBinding.bind applied to the child with id bannerAd, so the field and its
   * container refer to that child, not to the item root.
   */
  @NonNull
  public final NativeAdBinding bannerAd;

  @NonNull
  public final MaterialTextView downloadSize;

  @NonNull
  public final MaterialCardView layoutOfData;

  @NonNull
  public final CircularRevealLinearLayout layoutPremium;

  /**
   * Set to the item root itself, not to a child found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final CircularRevealLinearLayout container;

  @NonNull
  public final ShapeableImageView themeImage;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final MaterialTextView txtVersion;

  private ThemeItemBinding(@NonNull final CircularRevealLinearLayout rootView,
      @NonNull final AdsFrameLayout adsAndShimmer, @NonNull final NativeAdBinding bannerAd,
      @NonNull final MaterialTextView downloadSize,
      @NonNull final MaterialCardView layoutOfData,
      @NonNull final CircularRevealLinearLayout layoutPremium,
      @NonNull final CircularRevealLinearLayout container,
      @NonNull final ShapeableImageView themeImage, @NonNull final MaterialTextView txtTitle,
      @NonNull final MaterialTextView txtVersion) {
    this.rootView = rootView;
    this.adsAndShimmer = adsAndShimmer;
    this.bannerAd = bannerAd;
    this.downloadSize = downloadSize;
    this.layoutOfData = layoutOfData;
    this.layoutPremium = layoutPremium;
    this.container = container;
    this.themeImage = themeImage;
    this.txtTitle = txtTitle;
    this.txtVersion = txtVersion;
  }

  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so the item root is returned; attaching by hand needs a non-null
    // parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_main_theme_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemBinding bind(@NonNull final View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // id is written before each lookup so a break names the failing view; the root cast and the
    // nested bind both run at their place in this sequence.
    missingId: {
      id = R.id.adsAndShimmer;
      AdsFrameLayout adsAndShimmer = ViewBindings.findChildViewById(rootView, id);
      if (adsAndShimmer == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      // Found as a plain View because its typed form comes from NativeAdBinding.bind on the next
      // step.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // NativeAdBinding.bind casts this child to CircularRevealLinearLayout, so a wrong type
      // throws ClassCastException here, before downloadSize is looked up.
      NativeAdBinding binding_bannerAd = NativeAdBinding.bind(bannerAd);

      id = R.id.downloadSize;
      MaterialTextView downloadSize = ViewBindings.findChildViewById(rootView, id);
      if (downloadSize == null) {
        break missingId;
      }

      id = R.id.layoutOfData;
      MaterialCardView layoutOfData = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfData == null) {
        break missingId;
      }

      id = R.id.layoutPremium;
      CircularRevealLinearLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      // This cast sits between lookups: if the root has the wrong type but adsAndShimmer through
      // layoutPremium exist, ClassCastException is thrown here before themeImage is checked; if
      // layoutPremium is absent, the missing-id error comes first.
      CircularRevealLinearLayout container = (CircularRevealLinearLayout) rootView;

      id = R.id.themeImage;
      ShapeableImageView themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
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

      // The root is cast again for the rootView field; by this point the earlier cast has already
      // proved its type.
      return new ThemeItemBinding((CircularRevealLinearLayout) rootView, adsAndShimmer,
          binding_bannerAd, downloadSize, layoutOfData, layoutPremium, container, themeImage,
          txtTitle, txtVersion);
    }
    // Reached only by a break; id holds the first absent view, e.g. R.id.txtTitle if everything
    // before it was found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
