package ui;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.lorridor.mcpe.mods.ads.OpenAds;
import com.lorridor.mcpe.mods.utils.MCMA;

public class BaseActivity extends AppCompatActivity {

    /** Shows the app-open ad when one is available; otherwise asks for one for the next time. */
    public void showOpenAd(Activity activity, String adUnitId) {
        OpenAds openAds = MCMA.openAds;
        if (openAds == null || OpenAds.isShowingAd) {
            return;
        }
        if (openAds.isAdAvailable()) {
            MCMA.isOpenAdDisplayed = true;
            openAds.showAd(activity);
        } else {
            openAds.loadAd(adUnitId);
        }
    }
}
