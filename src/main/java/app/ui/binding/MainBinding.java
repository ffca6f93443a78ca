/*
 * Collects the activity_main layout's root and nineteen child views into one object with final
 * public fields. Callers inflate the layout or pass an existing root to bind. bind finds each
 * child by id in a fixed order, breaking out to a single exception on the first one that is
 * missing. Four of the children are wrapped in nested bindings before the constructor runs:
 * bannerAd as a BannerAdBinding, featureLayout and trendingLayout as two separate
 * ThemeCategoryBinding instances, and nativeAd as a NativeAdBinding. Because the constructor is
 * private and bind checks every lookup, an instance holds no null view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorridor.mcpe.mods.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class MainBinding {

  /**
   * Private and returned by getRoot; bind casts the root to this type when building the instance.
   */
  private final CircularRevealRelativeLayout rootView;

  public final FrameLayout adsFrameLayout;

  public final BannerAdBinding bannerAd;

  public final ShapeableImageView bannerImage;

  public final CircularRevealLinearLayout bottomOfLayout;

  public final ShapeableImageView btnSearch;

  public final RecyclerView categoryRecyclerView;

  /**
   * One ThemeCategoryBinding over the featureLayout subtree; trendingLayout below holds a second,
   * separate instance of the same type over its own subtree.
   */
  public final ThemeCategoryBinding featureLayout;

  public final NestedScrollView layoutData;

  public final CircularRevealLinearLayout layoutOFBannerAds;

  public final LinearLayout layoutOfNative;

  public final CircularRevealLinearLayout layoutShimmer;

  /**
   * Here nativeAd is wrapped in a NativeAdBinding, unlike the ContainerBinding used for the same
   * id in the other bindings.
   */
  public final NativeAdBinding nativeAd;

  public final FrameLayout nativeAds;

  public final ShimmerFrameLayout shimmerFrameLayout;

  public final FrameLayout shimmerLayout;

  public final CircularRevealRelativeLayout toolBar;

  public final MaterialCardView topBanner;

  public final ThemeCategoryBinding trendingLayout;

  public final MaterialTextView txtTitle;

  /**
   * Called only from bind once every lookup has succeeded; it stores the arguments unchanged.
   */
  private MainBinding(CircularRevealRelativeLayout rootView, FrameLayout adsFrameLayout,
      BannerAdBinding bannerAd, ShapeableImageView bannerImage,
      CircularRevealLinearLayout bottomOfLayout, ShapeableImageView btnSearch,
      RecyclerView categoryRecyclerView, ThemeCategoryBinding featureLayout,
      NestedScrollView layoutData, CircularRevealLinearLayout layoutOFBannerAds,
      LinearLayout layoutOfNative, CircularRevealLinearLayout layoutShimmer, NativeAdBinding nativeAd,
      FrameLayout nativeAds, ShimmerFrameLayout shimmerFrameLayout, FrameLayout shimmerLayout,
      CircularRevealRelativeLayout toolBar, MaterialCardView topBanner,
      ThemeCategoryBinding trendingLayout, MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.adsFrameLayout = adsFrameLayout;
    this.bannerAd = bannerAd;
    this.bannerImage = bannerImage;
    this.bottomOfLayout = bottomOfLayout;
    this.btnSearch = btnSearch;
    this.categoryRecyclerView = categoryRecyclerView;
    this.featureLayout = featureLayout;
    this.layoutData = layoutData;
    this.layoutOFBannerAds = layoutOFBannerAds;
    this.layoutOfNative = layoutOfNative;
    this.layoutShimmer = layoutShimmer;
    this.nativeAd = nativeAd;
    this.nativeAds = nativeAds;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.shimmerLayout = shimmerLayout;
    this.toolBar = toolBar;
    this.topBanner = topBanner;
    this.trendingLayout = trendingLayout;
    this.txtTitle = txtTitle;
  }

  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root keeps no parent layout params and is
   * returned detached.
   */
  public static MainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is kept false even with a parent, so inflate returns the layout's root rather
    // than the parent and bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers asking to
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CircularRevealRelativeLayout, and all nineteen ids must be found beneath
   * it, or the method throws.
   */
  public static MainBinding bind(View rootView) {
    // Updated before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // Leaving this block by break bypasses the return and leads to the single exception below; the
    // return is reached only after every check has passed.
    missingId: {
      id = R.id.adsFrameLayout;
      FrameLayout adsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsFrameLayout == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      // Fetched as a plain View so the whole subtree can be passed to BannerAdBinding.bind.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      BannerAdBinding binding_bannerAd = BannerAdBinding.bind(bannerAd);

      id = R.id.bannerImage;
      ShapeableImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bottomOfLayout;
      CircularRevealLinearLayout bottomOfLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomOfLayout == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ShapeableImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.featureLayout;
      View featureLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureLayout == null) {
        break missingId;
      }
      // Built as soon as featureLayout is found, before the remaining lookups have run.
      ThemeCategoryBinding binding_featureLayout = ThemeCategoryBinding.bind(featureLayout);

      id = R.id.layoutData;
      NestedScrollView layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutOFBannerAds;
      CircularRevealLinearLayout layoutOFBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutOFBannerAds == null) {
        break missingId;
      }

      id = R.id.layoutOfNative;
      LinearLayout layoutOfNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfNative == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      CircularRevealLinearLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      // Taken untyped and wrapped by NativeAdBinding.bind, so the field exposes that binding's
      // members instead of the raw view.
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      NativeAdBinding binding_nativeAd = NativeAdBinding.bind(nativeAd);

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      // Returned under the shimmer library's own frame type, so callers can use its methods
      // without a cast.
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      FrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      CircularRevealRelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topBanner;
      MaterialCardView topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.trendingLayout;
      View trendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendingLayout == null) {
        break missingId;
      }
      // A second ThemeCategoryBinding, independent of the featureLayout one, since each is bound
      // from a different view.
      ThemeCategoryBinding binding_trendingLayout = ThemeCategoryBinding.bind(trendingLayout);

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly; several adjacent
      // parameters share a type, so a swap would still compile.
      return new MainBinding((CircularRevealRelativeLayout) rootView, adsFrameLayout, binding_bannerAd,
          bannerImage, bottomOfLayout, btnSearch, categoryRecyclerView, binding_featureLayout,
          layoutData, layoutOFBannerAds, layoutOfNative, layoutShimmer, binding_nativeAd, nativeAds,
          shimmerFrameLayout, shimmerLayout, toolBar, topBanner, binding_trendingLayout, txtTitle);
    }
    // Resolves the failing id to its full resource name; with featureLayout missing, for example,
    // the message ends in id/featureLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, because the labelled block is left at
    // the first failed check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
