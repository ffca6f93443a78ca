/*
 * Builds the premium, settings, read and browser screens under Robolectric with their values
 * written straight into the preference stores, then checks the texts on screen, the intents that
 * buttons start, and which views are hidden. No server runs here: each test seeds only the keys
 * its screen reads.
 */
package com.lorridor.mcpe.mods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;

import java.util.Collections;

import model.SubscriptionItem;
import x3.ContentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Each screen through its real class, with the config written as the splash writes it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

  private static void config(String key, String value) {
    // Writes string keys into the config store, where the settings and browser screens read them.
    WelcomeActivity.appPreferences.preferences.edit().putString(key, value).apply();
  }

  private static Intent next(android.app.Activity activity) {
    // Takes the oldest started intent off the queue, so each call after a click returns that
    // click's intent.
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void premiumListsTheOfferAndContinueEndsUnpaidWithAMessage() {
    // A one-item subscription list stored as JSON: a product id, then four feature texts that fill
    // featureOne to featureFour in order.
    WelcomeActivity.userPreferences.preferences.edit().putString("appSubscription",
        new Gson().toJson(Collections.singletonList(
            new SubscriptionItem("premium_year", "No ads", "All mods", "Fast", "Support")))).apply();
    EBMM_PremiumActivity activity = Robolectric.buildActivity(EBMM_PremiumActivity.class).setup().get();
    assertEquals("No ads", activity.binding.featureOne.getText().toString());
    assertEquals("Support", activity.binding.featureFour.getText().toString());

    // No store on this device: the billing library answers BILLING_UNAVAILABLE to the connection.
    activity.binding.btnContinue.performClick();
    // Runs the billing callback posted to the main looper, so the toast exists before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("The store is not available: you are not subscribed",
        ShadowToast.getTextOfLatestToast());
    // A failed store connection leaves the user unsubscribed.
    assertFalse(WelcomeActivity.userPreferences.isSubscribed());
  }

  @Test
  public void settingsButtonsCarryTheStoredValues() {
    config("appPackage", "com.example.pack");
    config("AppEmail", "help@example.com");
    config("appPrivacy", "https://example.com/privacy");
    config("appTerms", "https://example.com/terms");
    config("appStore", "https://example.com/store");
    SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

    activity.binding.btnRate.performClick();
    assertEquals("market://details?id=com.example.pack", next(activity).getDataString());
    activity.binding.btnShare.performClick();
    // Share starts a chooser; the send intent itself sits inside it under EXTRA_INTENT.
    Intent shared = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("market://details?id=com.example.pack"));
    activity.binding.btnFeedback.performClick();
    Intent mail = next(activity);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:help@example.com", mail.getDataString());
    activity.binding.btnPrivacy.performClick();
    assertEquals("https://example.com/privacy", next(activity).getDataString());
    activity.binding.btnTerms.performClick();
    assertEquals("https://example.com/terms", next(activity).getDataString());
    activity.binding.btnApps.performClick();
    assertEquals("https://example.com/store", next(activity).getDataString());
    activity.binding.toolBar.btnBack.performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void readShowsItsItemAndHidesTheAdsWhenAdsAreOff() {
    // The description is HTML, and the screen shows it without tags: "<b>Big</b> stone castle"
    // reads "Big stone castle".
    ContentModel item = new ContentModel("7", "2", "Castle", "<b>Big</b> stone castle", "",
        "http://127.0.0.1/castle.mcaddon", "1.20", "0", "2 MB");
    Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("dataModel", item).putExtra("dataType", "Maps");
    // Names the read screen in the app's package, as a start from within the app would.
    intent.setClassName("com.lorridor.mcpe.mods", EBMM_ReadActivity.class.getName());
    EBMM_ReadActivity activity = Robolectric.buildActivity(EBMM_ReadActivity.class, intent).setup().get();

    assertEquals("Castle", activity.binding.txtTitle.getText().toString());
    assertEquals("Big stone castle", activity.binding.txtDescription.getText().toString());
    // No isAppAds key is written in this test, so ads are off and both the banner and native ad
    // slots are hidden.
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
    // The browser screen only hands the store address to a view intent, then finishes at once.
    assertTrue(activity.isFinishing());
  }
}
