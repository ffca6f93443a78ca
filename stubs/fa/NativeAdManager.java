// Stand-in for the ad network's native ads: a network with no fill. Loads fail, so the app's own
// fallbacks run, and the containers stay empty.
package fa;

import android.app.Activity;
import android.view.ViewGroup;

public class NativeAdManager {

  public interface NativeAdLoadListener {
    void onAdFailed(String error);

    void onAdLoaded(String loaded);
  }

  public interface NativeAdShowListener {
    void onAdShowed(String showed);

    void onAdFailedToShow(String error);
  }

  public void load(Activity activity, String adUnitId, ViewGroup container, int shimmerLayout,
      NativeAdLoadListener listener) {
    container.removeAllViews();
    listener.onAdFailed("no fill for " + adUnitId);
  }

  public void show(Activity activity, ViewGroup container, int googleLayout, int facebookLayout,
      NativeAdShowListener listener) {
    listener.onAdFailedToShow("no ad loaded");
  }

  public void loadNativeAd(Activity activity, String adUnitId, ViewGroup facebookContainer,
      ViewGroup googleContainer, int facebookLayout, int googleLayout) {
    facebookContainer.removeAllViews();
    googleContainer.removeAllViews();
  }
}
