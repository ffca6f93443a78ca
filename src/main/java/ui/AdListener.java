package ui;

import android.app.Activity;
import android.util.Log;

import fa.InterstitialAdManager;

/**
 * Hears how a screen's interstitial went. The screen goes on either way, so it only logs.
 */
public class AdListener implements InterstitialAdManager.InterstitialShowListener {
    private final Activity activity;

    public AdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowed(String message) {
        Log.d("AdListener", activity.getLocalClassName() + ": " + message);
    }

    @Override
    public void onAdFailedToShow(String message) {
        Log.d("AdListener", activity.getLocalClassName() + ": " + message);
    }
}
