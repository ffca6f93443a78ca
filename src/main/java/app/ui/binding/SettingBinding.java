/*
 * Binds the settings screen layout, whose root is a CircularRevealRelativeLayout, to its required
 * children, three of which are bound again as nested bindings. bind walks the ids in field order;
 * for bannerAd, nativeAd and toolBar it finds a plain View and passes it to the matching binding
 * class's bind, so the resulting fields give typed access one level deeper. The first absent id
 * stops the walk and is reported by name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lorridor.mcpe.mods.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

public final class SettingBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final FrameLayout adsFrameLayout;

  /**
   * A nested binding built from the child with id bannerAd, not that view itself; reach the view
   * through its container or getRoot.
   */
  @NonNull
  public final BannerAdBinding bannerAd;

  @NonNull
  public final CircularRevealLinearLayout bannerLayouts;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CircularRevealLinearLayout btnApps;

  @NonNull
  public final CircularRevealLinearLayout btnFeedback;

  @NonNull
  public final CircularRevealLinearLayout btnPrivacy;

  @NonNull
  public final CircularRevealLinearLayout btnRate;

  @NonNull
  public final CircularRevealLinearLayout btnShare;

  @NonNull
  public final CircularRevealLinearLayout btnTerms;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout layoutOfNative;

  /**
   * A nested binding built from the child with id nativeAd by NativeAdBinding.bind.
   */
  @NonNull
  public final NativeAdBinding nativeAd;

  @NonNull
  public final FrameLayout shimmerLayout;

  /**
   * A nested binding built from the child with id toolBar by ToolBarBinding.bind.
   */
  @NonNull
  public final ToolBarBinding toolBar;

  private SettingBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull FrameLayout adsFrameLayout, @NonNull BannerAdBinding bannerAd,
      @NonNull CircularRevealLinearLayout bannerLayouts, @NonNull LinearLayout bottomLayout,
      @NonNull CircularRevealLinearLayout btnApps, @NonNull CircularRevealLinearLayout btnFeedback,
      @NonNull CircularRevealLinearLayout btnPrivacy, @NonNull CircularRevealLinearLayout btnRate,
      @NonNull CircularRevealLinearLayout btnShare, @NonNull CircularRevealLinearLayout btnTerms,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout layoutOfNative,
      @NonNull NativeAdBinding nativeAd, @NonNull FrameLayout shimmerLayout,
      @NonNull ToolBarBinding toolBar) {
    this.rootView = rootView;
    this.adsFrameLayout = adsFrameLayout;
    this.bannerAd = bannerAd;
    this.bannerLayouts = bannerLayouts;
    this.bottomLayout = bottomLayout;
    this.btnApps = btnApps;
    this.btnFeedback = btnFeedback;
    this.btnPrivacy = btnPrivacy;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.btnTerms = btnTerms;
    this.frameLayout = frameLayout;
    this.layoutOfNative = layoutOfNative;
    this.nativeAd = nativeAd;
    this.shimmerLayout = shimmerLayout;
    this.toolBar = toolBar;
  }

  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; attaching is manual and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Each step sets id first so that on a break it names the failing view; nested binds run in
    // place, between lookups, not after them.
    missingId: {
      id = R.id.adsFrameLayout;
      FrameLayout adsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsFrameLayout == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      // Looked up as a plain View because its typed form comes from the nested binding below.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // BannerAdBinding.bind casts this view to CircularRevealLinearLayout, so a wrong type throws
      // ClassCastException here, before bannerLayouts and the later ids are even looked up.
      BannerAdBinding binding_bannerAd = BannerAdBinding.bind(bannerAd);

      id = R.id.bannerLayouts;
      CircularRevealLinearLayout bannerLayouts = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayouts == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnApps;
      CircularRevealLinearLayout btnApps = ViewBindings.findChildViewById(rootView, id);
      if (btnApps == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      CircularRevealLinearLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      CircularRevealLinearLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnRate;
      CircularRevealLinearLayout btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnShare;
      CircularRevealLinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      CircularRevealLinearLayout btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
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
      // NativeAdBinding.bind casts this child to CircularRevealLinearLayout; a type mismatch
      // throws here and is not turned into a missing-id message.
      NativeAdBinding binding_nativeAd = NativeAdBinding.bind(nativeAd);

      id = R.id.shimmerLayout;
      FrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Any exception thrown by ToolBarBinding.bind leaves this method directly rather than
      // through the missing-id path below.
      ToolBarBinding binding_toolBar = ToolBarBinding.bind(toolBar);

      // The root is cast last; a root that is not a CircularRevealRelativeLayout throws
      // ClassCastException only after every child and nested binding succeeded.
      return new SettingBinding((CircularRevealRelativeLayout) rootView, adsFrameLayout,
          binding_bannerAd, bannerLayouts, bottomLayout, btnApps, btnFeedback, btnPrivacy, btnRate,
          btnShare, btnTerms, frameLayout, layoutOfNative, binding_nativeAd, shimmerLayout,
          binding_toolBar);
    }
    // Reached only by a break, with id holding the first absent view, e.g. R.id.shimmerLayout if
    // every earlier lookup found its view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
