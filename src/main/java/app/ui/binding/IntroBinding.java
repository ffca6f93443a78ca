/*
 * Binds the activity_intro layout's root and ten child views into final fields for typed access.
 * inflate creates the tree, attaches it to a parent only on request, and hands it to bind. bind
 * looks the children up by id in declaration order and throws on the first one that is missing. It
 * wraps the bannerAd view in a nested BannerAdBinding and then calls the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorridor.mcpe.mods.R;
import com.lorridor.mcpe.mods.utils.viewPageIndicator.indicator.CircleIndicator;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class IntroBinding {

  /**
   * The root is private and read through getRoot, so it cannot be replaced from outside.
   */
  private final CircularRevealRelativeLayout rootView;

  public final FrameLayout adsFrameLayout;

  /**
   * Holds a BannerAdBinding built from the bannerAd view, not the view itself.
   */
  public final BannerAdBinding bannerAd;

  public final CircularRevealLinearLayout bannerLayouts;

  public final LinearLayout bottomLayout;

  public final MaterialTextView imgDone;

  /**
   * Looked up by its own CircleIndicator type; a view with this id of any other class fails the
   * cast inside the lookup.
   */
  public final CircleIndicator indicatorReview;

  public final ViewPager introViewpager;

  public final CircularRevealLinearLayout layoutBottom;

  public final FrameLayout shimmerLayout;

  public final MaterialTextView txtSkip;

  /**
   * Private; bind is the only caller, so instances exist only for trees where all ten children
   * were found.
   */
  private IntroBinding(CircularRevealRelativeLayout rootView, FrameLayout adsFrameLayout,
      BannerAdBinding bannerAd, CircularRevealLinearLayout bannerLayouts, LinearLayout bottomLayout,
      MaterialTextView imgDone, CircleIndicator indicatorReview, ViewPager introViewpager,
      CircularRevealLinearLayout layoutBottom, FrameLayout shimmerLayout,
      MaterialTextView txtSkip) {
    this.rootView = rootView;
    this.adsFrameLayout = adsFrameLayout;
    this.bannerAd = bannerAd;
    this.bannerLayouts = bannerLayouts;
    this.bottomLayout = bottomLayout;
    this.imgDone = imgDone;
    this.indicatorReview = indicatorReview;
    this.introViewpager = introViewpager;
    this.layoutBottom = layoutBottom;
    this.shimmerLayout = shimmerLayout;
    this.txtSkip = txtSkip;
  }

  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, giving a detached root.
   */
  public static IntroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IntroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params; attaching happens separately
    // so the layout root, not the parent, goes on to bind.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a CircularRevealRelativeLayout containing all ten ids among
   * its descendants.
   */
  public static IntroBinding bind(View rootView) {
    int id;
    // Each failed check breaks here with id naming the missing view, so a single exception site
    // below serves every lookup.
    missingId: {
      id = R.id.adsFrameLayout;
      FrameLayout adsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsFrameLayout == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Created as soon as bannerAd is found, before the later lookups have run.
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

      id = R.id.imgDone;
      MaterialTextView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.indicatorReview;
      CircleIndicator indicatorReview = ViewBindings.findChildViewById(rootView, id);
      if (indicatorReview == null) {
        break missingId;
      }

      id = R.id.introViewpager;
      ViewPager introViewpager = ViewBindings.findChildViewById(rootView, id);
      if (introViewpager == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      CircularRevealLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      FrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      MaterialTextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      // Every View argument here has passed its null check.
      return new IntroBinding((CircularRevealRelativeLayout) rootView, adsFrameLayout,
          binding_bannerAd, bannerLayouts, bottomLayout, imgDone, indicatorReview, introViewpager,
          layoutBottom, shimmerLayout, txtSkip);
    }
    // Converts the failing id to its full resource name for the exception message, such as one
    // ending in id/txtSkip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
