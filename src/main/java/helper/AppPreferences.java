/*
 * Reads the server configuration from the private "app_config" preferences file, one getter per
 * key, and reports whether the device is online. Until a value has been stored, each flag reads
 * false and each ad unit id reads as its own key name, for example "bannerAdsOne". The introSeen
 * flag is the only value this class writes.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The server configuration, under the keys that SplashActivity.parseConfig stores.
 */
public class AppPreferences {
    public final SharedPreferences preferences;
    private final Context context;

    public AppPreferences(Context context) {
        // Keeps the application context rather than the caller's, so holding this object does not
        // keep an activity alive.
        this.context = context.getApplicationContext();
        preferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public boolean isAdsEnabled() {
        return preferences.getBoolean("isAppAds", false);
    }

    public boolean isAdNetworkEnabled() {
        return preferences.getBoolean("isScreenAds", false);
    }

    public String getBannerAdId() {
        return preferences.getString("bannerAdsOne", "bannerAdsOne");
    }

    public String getNativeAdId() {
        return preferences.getString("nativeAdsOne", "nativeAdsOne");
    }

    public String getMainInterstitialId() {
        return preferences.getString("interstitialAdsTwo", "interstitialAdsTwo");
    }

    public String getNextInterstitialId() {
        return preferences.getString("interstitialAdsThree", "interstitialAdsThree");
    }

    public boolean isPremiumOfferEnabled() {
        return preferences.getBoolean("isAppSubscription", false);
    }

    public boolean isIntroSeen() {
        return preferences.getBoolean("introSeen", false);
    }

    public void setIntroSeen(boolean seen) {
        preferences.edit().putBoolean("introSeen", seen).apply();
    }

    public boolean isOnline() {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
