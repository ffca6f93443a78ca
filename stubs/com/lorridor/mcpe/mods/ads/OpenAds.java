// Stand-in for the ad network's app-open ads: a network with no fill, so no ad is ever available.
package com.lorridor.mcpe.mods.ads;

import android.app.Activity;
import android.app.Application;

public class OpenAds {
  public static boolean isShowingAd = false;

  public OpenAds(Application application) {
  }

  public boolean isAdAvailable() {
    return false;
  }

  public void loadAd(String adUnitId) {
  }

  public void showAd(Activity activity) {
  }
}
