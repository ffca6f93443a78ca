package com.lorridor.mcpe.mods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
  public void browserOpensTheStoredStoreAndFinishes() {
    config("appStore", "https://example.com/store");
    BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
    Intent opened = next(activity);
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals("https://example.com/store", opened.getDataString());
    assertTrue(activity.isFinishing());
  }
}
