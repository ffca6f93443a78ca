/*
 * Checks the two preference stores held on WelcomeActivity. The user store (AdPrefs) keeps lists
 * and counters, and a second AdPrefs over the same file reads them back. The config store
 * (AppPreferences) answers its getters from the keys that parseConfig writes.
 */
package helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorridor.mcpe.mods.activity.WelcomeActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import x3.CategoryModel;
import x3.ContentModel;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

  private static ContentModel item(String id, String name) {
    return new ContentModel(id, "3", name, "<b>d</b>", "img", "http://h/files/" + id, "1.20", "1",
        "2 MB");
  }

  @Test
  public void userStoreKeepsListsAndCountersItIsGiven() {
    AdPrefs prefs = WelcomeActivity.userPreferences;
    // A fresh store returns an empty list, not null.
    assertTrue(prefs.getTrendingList(RuntimeEnvironment.getApplication()).isEmpty());

    // The saves and reads here pass a null context, and the test expects them to work with it.
    prefs.saveTrendingList(null, new ArrayList<>(Arrays.asList(item("1", "A"), item("2", "B"))));
    prefs.saveFeaturedList(null, new ArrayList<>(Arrays.asList(item("9", "Z"))));
    prefs.saveCategoryList(null, new ArrayList<>(Arrays.asList(
        new CategoryModel("7", "Weapons", new ArrayList<>()))));
    prefs.setAdCounter(2);

    // A new store over the same file reads back what the first one saved.
    AdPrefs again = new AdPrefs(RuntimeEnvironment.getApplication());
    ArrayList<ContentModel> trending = again.getTrendingList(null);
    assertEquals(2, trending.size());
    // Order is kept: the item saved second comes back at index 1.
    assertEquals("B", trending.get(1).getName());
    assertEquals("http://h/files/2", trending.get(1).getBundle());
    assertEquals("9", again.getFeaturedList(null).get(0).getUniqueId());
    assertEquals("Weapons", again.getCategories(null).get(0).getCategoryName());
    assertEquals(2, again.getAdCounter());
    // None of the saves above marks the user as subscribed.
    assertFalse(again.isSubscribed());
  }

  @Test
  public void configStoreAnswersFromTheKeysParseConfigWrites() {
    AppPreferences config = WelcomeActivity.appPreferences;
    // False until isAppAds is written.
    assertFalse(config.isAdsEnabled());
    // Keys named as parseConfig names them; each getter reads one: bannerAdsOne for the banner id,
    // interstitialAdsTwo for the main interstitial, interstitialAdsThree for the next one.
    config.preferences.edit().putBoolean("isAppAds", true).putBoolean("isScreenAds", true)
        .putBoolean("isAppSubscription", true).putString("bannerAdsOne", "b1")
        .putString("nativeAdsOne", "n1").putString("interstitialAdsTwo", "i2")
        .putString("interstitialAdsThree", "i3").apply();

    assertTrue(config.isAdsEnabled());
    assertTrue(config.isAdNetworkEnabled());
    assertTrue(config.isPremiumOfferEnabled());
    assertEquals("b1", config.getBannerAdId());
    assertEquals("n1", config.getNativeAdId());
    assertEquals("i2", config.getMainInterstitialId());
    assertEquals("i3", config.getNextInterstitialId());
    assertFalse(config.isIntroSeen());
    config.setIntroSeen(true);
    assertTrue(config.isIntroSeen());
  }
}
