/*
 * Binds the splash screen layout, whose root is a CircularRevealLinearLayout, to five required
 * children. Both inflate overloads end in bind, which looks the children up in field order and
 * either returns a fully set binding or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lorridor.mcpe.mods.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

public final class SplashBinding {
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final MaterialTextView adText;

  @NonNull
  public final FrameLayout adsFrameLayout;

  @NonNull
  public final CircularRevealLinearLayout layoutOFBannerAds;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout shimmerLayout;

  private SplashBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull MaterialTextView adText, @NonNull FrameLayout adsFrameLayout,
      @NonNull CircularRevealLinearLayout layoutOFBannerAds, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.adText = adText;
    this.adsFrameLayout = adsFrameLayout;
    this.layoutOFBannerAds = layoutOFBannerAds;
    this.progressBar = progressBar;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the splash root itself is returned; manual attaching below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // id is updated before every lookup so that, on a break, it still names the failing view; if
    // adText and adsFrameLayout are found but layoutOFBannerAds is not, the message uses
    // R.id.layoutOFBannerAds.
    missingId: {
      id = R.id.adText;
      MaterialTextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.adsFrameLayout;
      FrameLayout adsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsFrameLayout == null) {
        break missingId;
      }

      id = R.id.layoutOFBannerAds;
      CircularRevealLinearLayout layoutOFBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutOFBannerAds == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      FrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root cast runs only once all five children exist and throws ClassCastException when
      // the root is not a CircularRevealLinearLayout.
      return new SplashBinding((CircularRevealLinearLayout) rootView, adText, adsFrameLayout,
          layoutOFBannerAds, progressBar, shimmerLayout);
    }
    // getResourceName gives the package:type/name form of the failing id; an id unknown to these
    // resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
