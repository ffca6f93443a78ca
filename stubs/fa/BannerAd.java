// Stand-in for the ad network's banner ads: a network with no fill. Loads fail, so the app's own
// fallbacks run.
package fa;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerAd {

  public interface BannerAdListener {
    void onAdFailed(String error);

    void onAdLoaded(String loaded);

    void onAdClicked();

    void onAdClosed();
  }

  public void load(Activity activity, String adUnitId, FrameLayout shimmerLayout,
      FrameLayout adsFrameLayout, int shimmerRes, BannerAdListener listener) {
    adsFrameLayout.removeAllViews();
    listener.onAdFailed("no fill for " + adUnitId);
  }
}
