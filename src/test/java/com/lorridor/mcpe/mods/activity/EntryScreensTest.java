/*
 * Drives the splash, intro and dashboard screens under Robolectric against a local content server,
 * then checks what they store in the preference stores on WelcomeActivity, which screen they start
 * next, and which dialogs they show. A fresh server is started before each test and stopped after
 * it. Tests that need another server answer stop it, or build a new one over a temporary data
 * folder and point the API client at that one. All waiting runs on the main looper through the
 * TestApp helpers, so the splash delay and the banner slides take looper time, not real time.
 */
package com.lorridor.mcpe.mods.activity;

import static com.lorridor.mcpe.mods.activity.TestApp.advance;
import static com.lorridor.mcpe.mods.activity.TestApp.assertShowsWhole;
import static com.lorridor.mcpe.mods.activity.TestApp.config;
import static com.lorridor.mcpe.mods.activity.TestApp.idleUntil;
import static com.lorridor.mcpe.mods.activity.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lorridor.mcpe.mods.R;
import com.lorridor.mcpe.mods.utils.MCMA;

import contentserver.ContentServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import model.BannerItem;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Splash, intro and dashboard against the content server, as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class EntryScreensTest {
  /**
   * Stopped after each test. aReplyLackingAKeyStillLetsTheSplashGoOn puts a rebuilt server in this
   * field, so that rebuilt server is the one the teardown stops.
   */
  private ContentServer server;

  @Before
  public void startServer() throws Exception {
    // A new server on a free port for each test, with the API client's base URL pointed at it, so
    // no test sees another test's server.
    server = TestApp.startServer();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  private static String stored(String key) {
    // Reads from the config store that parseConfig writes. Null means the key was never written,
    // which is how a skipped save shows.
    return WelcomeActivity.appPreferences.preferences.getString(key, null);
  }

  /** The content server's config, as it comes in its data folder. */
  private static JSONObject serverConfig() throws Exception {
    // Parsed fresh on each call, so a test can remove a key from the result and put it back
    // without changing the file the server serves.
    return new JSONObject(
        new String(Files.readAllBytes(Paths.get("stubs/contentserver/config.json")), "UTF-8"));
  }

  private static String className(Intent intent) {
    // Only for intents that name an explicit component; getComponent is null for an intent given
    // only an action and data.
    return intent.getComponent().getClassName();
  }

  @Test
  public void splashSendsTheTokenStoresTheConfigAndOpensTheIntro() throws Exception {
    // Stored before the splash starts, so its first request can carry the token; server.tokens()
    // collects what the requests sent.
    WelcomeActivity.userPreferences.preferences.edit().putString("UserTokenID", "tok-1").apply();
    // Robolectric uptime only moves as the looper clock is advanced, so the later difference
    // measures the splash delay in looper time.
    long start = SystemClock.uptimeMillis();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // The reply is handled asynchronously. Waiting for both the stored config and a recorded token
    // keeps the assertions from running before the callbacks.
    idleUntil(() -> stored("appStore") != null && !server.tokens().isEmpty());
    // The server receives the device id and the stored token joined by a colon, for example a
    // device id followed by ":tok-1".
    assertEquals(MCMA.instance.deviceId + ":tok-1", server.tokens().get(0));
    assertEquals("https://example.com/store/mcpe-mods", stored("appStore"));
    assertEquals(2, SplashActivity.adsCountOne);

    // nextAfterDelay moves the clock in 500 ms steps, so the measured time is a multiple of 500.
    Intent opened = nextAfterDelay(splash);
    // The intro must not open before 3500 ms of looper time have passed.
    assertTrue(SystemClock.uptimeMillis() - start >= 3500);
    assertEquals(EBMM_IntroActivity.class.getName(), className(opened));
    assertTrue(splash.isFinishing());
  }

  @Test
  public void withoutAnAnswerTheSplashGoesOnWithTheStoredConfig() throws Exception {
    // With no server answering, the splash must still move on using whatever config is already
    // stored; introSeen set to true sends it to the dashboard rather than the intro.
    server.stop();
    WelcomeActivity.appPreferences.setIntroSeen(true);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertEquals(DashboardActivity.class.getName(), className(nextAfterDelay(splash)));
  }

  @Test
  public void aReplyLackingAKeyStillLetsTheSplashGoOn() throws Exception {
    server.stop();
    // The new data folder has the same catalogue, and a config whose version section lacks
    // review_count.
    Path data = Files.createTempDirectory("contentserver");
    Files.copy(Paths.get("stubs/contentserver/catalog.json"), data.resolve("catalog.json"));
    JSONObject config = serverConfig();
    config.getJSONObject("version").remove("review_count");
    Files.write(data.resolve("config.json"), config.toString().getBytes("UTF-8"));
    // Port 0 takes a free port, so the new server's address differs from the stopped one's.
    server = new ContentServer(data, 0);
    // Without repointing, the client would still call the stopped server's address.
    helpers.ApiClient.INSTANCE.setBaseUrl(server.url());
    WelcomeActivity.appPreferences.setIntroSeen(true);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertEquals(DashboardActivity.class.getName(), className(nextAfterDelay(splash)));
  }

  /** Lets time pass, half a second at a time, until the splash opens the next screen. */
  private static Intent nextAfterDelay(SplashActivity splash) throws InterruptedException {
    // Each poll adds 500 ms of looper time before it looks for a started screen; idleUntil fails
    // the test after 10 s of real time.
    idleUntil(() -> {
      advance(500);
      // Peek leaves the intent queued, so next() below can still take it.
      return shadowOf(splash).peekNextStartedActivity() != null;
    });
    return next(splash);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measures, so that a cut text shows
  public void anUpdateFlagShowsTheUpdateDialogInsteadOfGoingOn() throws Exception {
    // The server now answers with the update flag set.
    server.setAppUpdate(true);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    idleUntil(() -> ShadowDialog.getLatestDialog() != null);
    Dialog dialog = ShadowDialog.getLatestDialog();
    // The dialog cannot be cancelled, so the user cannot dismiss it to get past the splash.
    assertFalse(shadowOf(dialog).isCancelable());
    assertShowsWhole(dialog, R.id.dialogTitle, R.id.dialogDescription, R.id.updateNow);
    dialog.findViewById(R.id.updateNow).performClick();
    // The update button opens the store address from the served config.
    assertEquals("https://example.com/store/mcpe-mods", next(splash).getDataString());
    // Even 5 s of looper time later nothing else has started, so the update dialog takes the place
    // of the normal next screen.
    advance(5000);
    assertNull(next(splash));
  }

  @Test
  public void parseConfigStoresEachSectionAndNothingWhenOneIsMissing() throws Exception {
    // The server is stopped so that the splash's own request cannot write the config while the
    // test calls parseConfig directly.
    server.stop();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    JSONObject config = serverConfig();
    // Only the subscription section is removed, yet appStore from another section stays unwritten:
    // a missing section means nothing is stored.
    Object subscription = config.remove("subscription");
    SplashActivity.Companion.parseConfig(splash, config.toString());
    assertNull(stored("appStore"));

    config.put("subscription", subscription);
    // With every section present, each is stored; the assertions below check one value from each.
    SplashActivity.Companion.parseConfig(splash, config.toString());
    assertEquals("support@example.com", stored("AppEmail"));
    assertTrue(WelcomeActivity.appPreferences.isAdsEnabled());
    // Entries are kept as network#id#flag joined by @. openAdsID holds open-ad-one, the id in the
    // first entry, which is also the entry flagged true.
    assertEquals("admob#open-ad-one#true@facebook#open-ad-two#false", stored("openAdsOne"));
    assertEquals("open-ad-one", stored("openAdsID"));
    // This counter is kept in the user store as an int, not in the config store.
    assertEquals(4, WelcomeActivity.userPreferences.preferences.getInt("universalCounterFour", 0));
    assertTrue(WelcomeActivity.userPreferences.preferences.getString("appBanner", "")
        .contains("banner1.png"));
    assertTrue(WelcomeActivity.userPreferences.preferences.getString("appSubscription", "")
        .contains("premium_monthly"));
  }

  @Test
  public void introPagesLeadToTheDashboardAndMarkTheIntroSeen() {
    EBMM_IntroActivity intro = Robolectric.buildActivity(EBMM_IntroActivity.class).setup().get();
    // Three pages and one indicator dot for each page.
    assertEquals(3, intro.binding.introViewpager.getAdapter().getCount());
    assertEquals(3, intro.binding.indicatorReview.getChildCount());
    // Back is ignored on the intro, and the screen stays open.
    intro.onBackPressed();
    assertFalse(intro.isFinishing());

    intro.binding.imgDone.performClick();
    intro.binding.imgDone.performClick();
    // Two taps on done move from page 0 to page 2 and select the third dot, but the intro is not
    // yet marked seen.
    assertEquals(2, intro.binding.introViewpager.getCurrentItem());
    assertTrue(intro.binding.indicatorReview.getChildAt(2).isSelected());
    assertFalse(WelcomeActivity.appPreferences.isIntroSeen());
    // On the last page the same button opens the dashboard and marks the intro seen.
    intro.binding.imgDone.performClick();
    assertEquals(DashboardActivity.class.getName(), className(next(intro)));
    assertTrue(WelcomeActivity.appPreferences.isIntroSeen());

    // Reset, so the skip button is tested from an unseen intro.
    WelcomeActivity.appPreferences.setIntroSeen(false);
    EBMM_IntroActivity skipped = Robolectric.buildActivity(EBMM_IntroActivity.class).setup().get();
    skipped.binding.txtSkip.performClick();
    assertEquals(DashboardActivity.class.getName(), className(next(skipped)));
    assertTrue(WelcomeActivity.appPreferences.isIntroSeen());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measures, so that a cut text shows
  public void dashboardTilesOpenTheirTypeAndBackAsksBeforeLeaving() {
    DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    dashboard.binding.btnCategory2.performClick();
    Intent type = next(dashboard);
    assertEquals(EBMM_MainActivity.class.getName(), className(type));
    // The second category tile opens the list screen for the "Maps" type.
    assertEquals("Maps", type.getStringExtra("dataType"));
    dashboard.binding.btnSetting.performClick();
    assertEquals(SettingActivity.class.getName(), className(next(dashboard)));

    // Back does not finish straight away: it shows an exit dialog, and continue only dismisses it.
    dashboard.onBackPressed();
    Dialog exit = ShadowDialog.getLatestDialog();
    assertShowsWhole(exit, R.id.dialogTitle, R.id.dialogDescription, R.id.continueNow, R.id.exitNow);
    exit.findViewById(R.id.continueNow).performClick();
    assertFalse(exit.isShowing());
    assertFalse(dashboard.isFinishing());
    // A second back shows a new dialog, so the latest one is fetched again; exit finishes the
    // dashboard.
    dashboard.onBackPressed();
    ShadowDialog.getLatestDialog().findViewById(R.id.exitNow).performClick();
    assertTrue(dashboard.isFinishing());
  }

  @Test
  public void serverBannersSlideByThemselvesAndOpenTheirAddress() {
    // Banners are only shown when isAppBanner is set. The banner list is JSON in the user store,
    // and its images are fetched from the server.
    config("isAppBanner", true);
    WelcomeActivity.userPreferences.preferences.edit().putString("appBanner", new Gson().toJson(
        Arrays.asList(new BannerItem(server.url() + "/images/banner1.png", "https://example.com/a"),
            new BannerItem(server.url() + "/images/banner2.png", "https://example.com/b"))))
        .apply();
    DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    ViewPager pager = dashboard.binding.bannerViewPager;
    assertEquals(2, pager.getAdapter().getCount());
    // The pager slides every 3000 ms and wraps from the last page, 1, back to 0.
    advance(3000);
    assertEquals(1, pager.getCurrentItem());
    advance(3000);
    assertEquals(0, pager.getCurrentItem());
    // Clicking the pager's second child opens banner2's link.
    pager.getChildAt(1).performClick();
    assertEquals("https://example.com/b", next(dashboard).getDataString());
  }

  @Test
  public void purchaseScreenEveryFewVisitsAndEveryVisitWhenOffline() {
    config("isAppSubscription", true);
    // With universalCounterFour at 2, visits 1 and 2 do not open the premium screen and visit 3
    // does. Afterwards purchasingCounter reads 0, so the count starts again.
    WelcomeActivity.userPreferences.preferences.edit().putInt("universalCounterFour", 2).apply();
    for (int visit = 1; visit <= 3; visit++) {
      DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
      Intent opened = next(dashboard);
      assertEquals("visit " + visit, visit == 3, opened != null
          && className(opened).equals(EBMM_PremiumActivity.class.getName()));
    }
    assertEquals(0, WelcomeActivity.appPreferences.preferences.getInt("purchasingCounter", -1));

    ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network, the premium screen opens on every visit, whatever the counter.
    shadowOf(network).setActiveNetworkInfo(null);
    for (int visit = 1; visit <= 2; visit++) {
      DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
      assertEquals(EBMM_PremiumActivity.class.getName(), className(next(dashboard)));
    }
  }
}
