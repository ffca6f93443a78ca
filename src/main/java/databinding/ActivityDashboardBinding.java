/*
 * Inflates the dashboard layout and finds its views once, so callers use final fields instead of
 * looking views up by id. The only entry is inflate. The constructor fills each field through
 * find, which throws at once if an id is missing, so no field is left null. The native ad slot
 * view is found the same way and then handed to NativeAdBinding.bind, which checks the two
 * containers inside it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorridor.mcpe.mods.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of activity_dashboard: the banner pager, the six data type tiles with their
 * titles, the settings button and the native ad slot.
 */
public final class ActivityDashboardBinding {
  private final CircularRevealRelativeLayout rootView;
  public final CircularRevealLinearLayout bannerLayouts;
  public final ViewPager bannerViewPager;
  public final MaterialCardView btnCategory1;
  public final MaterialCardView btnCategory2;
  public final MaterialCardView btnCategory3;
  public final MaterialCardView btnCategory4;
  public final MaterialCardView btnCategory5;
  public final MaterialCardView btnCategory6;
  public final ShapeableImageView btnSetting;
  public final MaterialTextView txtTitle1;
  public final MaterialTextView txtTitle2;
  public final MaterialTextView txtTitle3;
  public final MaterialTextView txtTitle4;
  public final MaterialTextView txtTitle5;
  public final MaterialTextView txtTitle6;
  public final NativeAdBinding nativeAds;

  private ActivityDashboardBinding(View rootView) {
    // The cast assumes the layout's root is a CircularRevealRelativeLayout; any other root type
    // throws ClassCastException here.
    this.rootView = (CircularRevealRelativeLayout) rootView;
    bannerLayouts = find(rootView, R.id.bannerLayouts);
    bannerViewPager = find(rootView, R.id.bannerViewPager);
    btnCategory1 = find(rootView, R.id.btnCategory1);
    btnCategory2 = find(rootView, R.id.btnCategory2);
    btnCategory3 = find(rootView, R.id.btnCategory3);
    btnCategory4 = find(rootView, R.id.btnCategory4);
    btnCategory5 = find(rootView, R.id.btnCategory5);
    btnCategory6 = find(rootView, R.id.btnCategory6);
    btnSetting = find(rootView, R.id.btnSetting);
    txtTitle1 = find(rootView, R.id.txtTitle1);
    txtTitle2 = find(rootView, R.id.txtTitle2);
    txtTitle3 = find(rootView, R.id.txtTitle3);
    txtTitle4 = find(rootView, R.id.txtTitle4);
    txtTitle5 = find(rootView, R.id.txtTitle5);
    txtTitle6 = find(rootView, R.id.txtTitle6);
    // find checks that the slot view exists before bind checks its two children.
    nativeAds = NativeAdBinding.bind(find(rootView, R.id.nativeAds));
  }

  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityDashboardBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the caller must set getRoot()
    // as its content view.
    return new ActivityDashboardBinding(inflater.inflate(R.layout.activity_dashboard, null, false));
  }

  /** Throws, naming the view, when the layout lacks it. */
  private static <T extends View> T find(View rootView, int id) {
    // findChildViewById searches the root's descendants. The generic result is an unchecked cast,
    // so a view of the wrong type fails only where the constructor assigns it to a field.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the numeric id into its full resource name for the message, in the
      // form package:id/name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
