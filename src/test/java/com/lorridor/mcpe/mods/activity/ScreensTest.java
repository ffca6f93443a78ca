package com.lorridor.mcpe.mods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import x3.ContentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each screen through its real class, with the config written as the splash writes it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

  private static void config(String key, String value) {
    WelcomeActivity.appPreferences.preferences.edit().putString(key, value).apply();
  }

  private static Intent next(android.app.Activity activity) {
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void readShowsItsItemAndHidesTheAdsWhenAdsAreOff() {
    ContentModel item = new ContentModel("7", "2", "Castle", "<b>Big</b> stone castle", "",
        "http://127.0.0.1/castle.mcaddon", "1.20", "0", "2 MB");
    Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("dataModel", item).putExtra("dataType", "Maps");
    intent.setClassName("com.lorridor.mcpe.mods", EBMM_ReadActivity.class.getName());
    EBMM_ReadActivity activity = Robolectric.buildActivity(EBMM_ReadActivity.class, intent).setup().get();

    assertEquals("Castle", activity.binding.txtTitle.getText().toString());
    assertEquals("Big stone castle", activity.binding.txtDescription.getText().toString());
    assertEquals(View.GONE, activity.binding.bannerAd.getRoot().getVisibility());
    assertEquals(View.GONE, activity.binding.layoutOfNative.getVisibility());
  }

  @Test
  public void browserOpensTheStoredStoreAndFinishes() {
    config("appStore", "https://example.com/store");
    BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
    Intent opened = next(activity);
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals("https://example.com/store", opened.getDataString());
    assertTrue(activity.isFinishing());
  }
}
