/*
 * Gives screens three shared helpers: showing or requesting the app-open ad held in MCMA, opening
 * the browser screen when an in-house ad is tapped, and loading a native ad into a container. The
 * native ad path has two steps. The manager first loads the ad with a shimmer placeholder layout,
 * and only its onAdLoaded callback calls show with the two large native layouts. A failure at
 * either step is only logged under the screen's class name.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.lorridor.mcpe.mods.R;
import com.lorridor.mcpe.mods.activity.BrowserActivity;
import com.lorridor.mcpe.mods.activity.WelcomeActivity;
import com.lorridor.mcpe.mods.ads.OpenAds;
import com.lorridor.mcpe.mods.utils.MCMA;

import fa.NativeAdManager;
import z3.EventLogger;

public class BaseActivity extends AppCompatActivity {

    /** Shows the app-open ad when one is available; otherwise asks for one for the next time. */
    public void showOpenAd(Activity activity, String adUnitId) {
        OpenAds openAds = MCMA.openAds;
        // Returns without doing anything when no manager exists or an app-open ad is already
        // showing, so a second ad is not shown over the first.
        if (openAds == null || OpenAds.isShowingAd) {
            return;
        }
        if (openAds.isAdAvailable()) {
            // The flag is set before showAd is called, so it is already true while the ad is on
            // screen.
            MCMA.isOpenAdDisplayed = true;
            openAds.showAd(activity);
        } else {
            // With no ad ready, this only requests one; a later call to showOpenAd can then
            // display it.
            openAds.loadAd(adUnitId);
        }
    }

    /** A tap on an in-house ad: opens its link on the browser screen. */
    protected void openBrowser(String event) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The extra is the string "false", not a boolean, so the reader must call getStringExtra.
        intent.putExtra("inter", "false");
        startActivity(intent);
        EventLogger.logger.logEventValue(this, event, "on_click_open");
    }

    /** Loads the network's native ad into the container and shows it once loaded. */
    protected void loadNativeAd(ViewGroup container) {
        // Read once here so the callbacks below can log under this screen's name.
        String tag = getLocalClassName();
        WelcomeActivity.nativeAdManager.load(this, WelcomeActivity.appPreferences.getNativeAdId(),
                container, R.layout.ad_shimmer_layout_large, new NativeAdManager.NativeAdLoadListener() {
                    @Override
                    public void onAdFailed(String error) {
                        Log.e(tag, "native onAdFailed: " + error);
                    }

                    @Override
                    public void onAdLoaded(String loaded) {
                        // Inside the anonymous listener, plain this means the listener, so
                        // BaseActivity.this is needed to pass the activity.
                        WelcomeActivity.nativeAdManager.show(BaseActivity.this, container,
                                R.layout.ad_native_google_large, R.layout.ad_native_facebook_large,
                                new NativeAdManager.NativeAdShowListener() {
                                    @Override
                                    public void onAdShowed(String showed) {
                                    }

                                    @Override
                                    public void onAdFailedToShow(String error) {
                                        Log.e(tag, "onAdFailedToShow: " + error);
                                    }
                                });
                    }
                });
    }
}
