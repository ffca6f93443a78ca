// Stand-in for the ad network's interstitial ads: a network with no fill. Loads fail and show has
// no ad to show, so the app's own fallbacks run.
package fa;

import android.app.Activity;

public class InterstitialAdManager {

  public interface InterstitialLoadListener {
    void onAdFailed(String message);

    void onAdLoaded(String message);
  }

  public interface InterstitialShowListener {
    void onAdShowed(String message);

    void onAdFailedToShow(String message);
  }

  public void loadAd(Activity activity, String adUnitId) {
  }

  public void load(Activity activity, String adUnitId, InterstitialLoadListener listener) {
    listener.onAdFailed("no fill for " + adUnitId);
  }

  public void show(Activity activity, InterstitialShowListener listener) {
    listener.onAdFailedToShow("no ad loaded");
  }

  public void show(Activity activity, int loadingAnimation, InterstitialShowListener listener) {
    listener.onAdFailedToShow("no ad loaded");
  }
}
