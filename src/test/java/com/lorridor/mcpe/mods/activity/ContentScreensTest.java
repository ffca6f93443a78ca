/*
 * Robolectric tests that build the app's content activities from intents like those the app sends
 * and run them against a local ContentServer, which is started fresh for each test. Each test
 * checks what the screen shows and which activity it starts next. TestApp provides the server, the
 * config switches, the looper helpers and the next started intent. The expected names and counts
 * are those of the test server's Mods catalogue.
 */
package com.lorridor.mcpe.mods.activity;

import static com.lorridor.mcpe.mods.activity.TestApp.advance;
import static com.lorridor.mcpe.mods.activity.TestApp.assertShowsWhole;
import static com.lorridor.mcpe.mods.activity.TestApp.config;
import static com.lorridor.mcpe.mods.activity.TestApp.idleUntil;
import static com.lorridor.mcpe.mods.activity.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorridor.mcpe.mods.R;

import contentserver.ContentServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.StorageUtil;
import x3.CategoryModel;
import x3.ContentModel;

/** The content screens against the content server, as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private ContentServer server;

  @Before
  public void startServer() throws Exception {
    server = TestApp.startServer();
    // Sets the ad threshold to 2 before every test; the counter test below expects the counter to
    // wrap once it reaches 2.
    SplashActivity.adsCountOne = 2;
  }

  @After
  public void stopServer() {
    server.stop();
  }

  private ContentModel item(String id, String name, String price) {
    // Example: "Laser Sword" gives laser-sword, used for the item's image URL and its .mcaddon
    // file URL on the test server.
    String file = name.toLowerCase().replace(' ', '-');
    // Category "1", support version "1.20+" and size "4 MB" are fixed; only id, name and price
    // vary between test items.
    return new ContentModel(id, "1", name, "<b>" + name + "</b>", server.url() + "/images/" + file
        + ".png", server.url() + "/files/" + file + ".mcaddon", "1.20+", price, "4 MB");
  }

  /**
   * Every screen is opened for the Mods type; tests pass a null title when they need none.
   */
  private static Intent screen(Class<?> activity, String categoryTitle) {
    return new Intent(RuntimeEnvironment.getApplication(), activity)
        .putExtra("dataType", "Mods").putExtra("categoryTitle", categoryTitle);
  }

  private static void tap(RecyclerView list, int position) {
    // Lays the list out at 1000 by 4000 pixels so its holders exist; without a layout,
    // findViewHolderForAdapterPosition finds no holder.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 4000);
    // Clicks layoutOfData, the view on which GridAdapter.bindItem sets the listener, not the
    // item's root.
    list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layoutOfData)
        .performClick();
  }

  private static List<String> names(List<ContentModel> items) {
    List<String> names = new ArrayList<>();
    for (ContentModel item : items) {
      names.add(item.getName());
    }
    return names;
  }

  @Test
  public void dataTypeScreenShowsTheTypesCatalogueAndOpensWhatIsTapped() throws Exception {
    EBMM_MainActivity activity = Robolectric.buildActivity(EBMM_MainActivity.class,
        screen(EBMM_MainActivity.class, null)).setup().get();
    // Waits until the categories answer has filled the list, then runs 1500 ms of looper time
    // before layoutData is checked.
    idleUntil(() -> activity.binding.categoryRecyclerView.getAdapter() != null);
    advance(1500);
    assertEquals(View.VISIBLE, activity.binding.layoutData.getVisibility());
    assertEquals(2, activity.binding.categoryRecyclerView.getAdapter().getItemCount());
    assertEquals(Arrays.asList("Laser Sword", "Diamond Sword Pack"),
        names(WelcomeActivity.userPreferences.getTrendingList(activity)));
    assertEquals(2, activity.binding.featureLayout.themeRecyclerView.getAdapter().getItemCount());

    // Position 1 is the second category, which the server names Vehicles; its title must reach the
    // category screen.
    activity.binding.categoryRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent category = next(activity);
    assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
    assertEquals("Vehicles", category.getStringExtra("categoryTitle"));
    // The second trending card must open its own item, passed as the "dataModel" extra.
    tap(activity.binding.trendingLayout.themeRecyclerView, 1);
    assertEquals("Diamond Sword Pack",
        ((ContentModel) next(activity).getSerializableExtra("dataModel")).getName());
    // See All on the featured row opens a list titled Featured.
    activity.binding.featureLayout.seeAllBtn.performClick();
    assertEquals("Featured", next(activity).getStringExtra("categoryTitle"));
    activity.binding.topBanner.performClick();
    // The top banner leads to a data type other than the current Mods screen.
    assertNotEquals("Mods", next(activity).getStringExtra("dataType"));
    activity.binding.btnSearch.performClick();
    assertEquals(EBMM_SearchActivity.class.getName(), next(activity).getComponent().getClassName());
  }

  @Test
  public void categoryPagesAppendInOrderAndStopAtTheLast() throws Exception {
    // The category is passed as a serializable extra with an empty item list, so every item shown
    // comes from the server.
    CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class,
        screen(CategoryActivity.class, "Weapons").putExtra("categoryList",
            new CategoryModel("1", "Weapons", new ArrayList<>()))).setup().get();
    // The first page holds four items.
    idleUntil(() -> activity.categoryItems.size() == 4);
    // Scrolling by 100,000 pixels reaches the end whatever the card height, so the scroll listener
    // asks for the next page; waiting for the bottom bar to hide lets each request finish before
    // the next scroll.
    for (int i = 0; i < 3; i++) {
      activity.binding.recyclerView.scrollBy(0, 100_000);
      idleUntil(() -> activity.binding.progressBarBottom.getVisibility() == View.GONE);
    }
    // Six items in server order: the later pages add two more, appended after the first four, and
    // the remaining scrolls add nothing.
    assertEquals(Arrays.asList("Laser Sword", "Dragon Bow", "Magic Wands", "Throwing Spears",
        "Diamond Sword Pack", "Crossbow Plus"), names(activity.adapter.items));
    assertEquals(View.GONE, activity.binding.shimmerFrameLayout.getVisibility());

    // Tapping position 2 of the merged list must open the third item.
    tap(activity.binding.recyclerView, 2);
    assertEquals("Magic Wands",
        ((ContentModel) next(activity).getSerializableExtra("dataModel")).getName());
    // The search opened from a category keeps the screen's Mods type.
    activity.binding.btnSearch.performClick();
    assertEquals("Mods", next(activity).getStringExtra("dataType"));
  }

  @Test
  public void withAdsOneAdSlotFollowsTheFirstItemAndTheInterstitialCounterCycles() {
    // With ads on, each visit inserts one "nativeAd" placeholder after the first item and moves
    // the shared ad counter on.
    config("isAppAds", true);
    ArrayList<ContentModel> trending = new ArrayList<>(Arrays.asList(item("1", "A", "0"),
        item("2", "B", "0"), item("3", "C", "0")));
    int[] counters = new int[3];
    for (int visit = 0; visit < 3; visit++) {
      CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class,
          screen(CategoryActivity.class, "Trending").putExtra("categoryList", trending))
          .setup().get();
      assertEquals(Arrays.asList("A", "nativeAd", "B", "C"), names(activity.adapter.items));
      // The counter is read from the shared user preferences, so it carries over from one visit to
      // the next.
      counters[visit] = WelcomeActivity.userPreferences.getAdCounter();
    }
    // adsCountOne 2: the third screen matches, shows the interstitial and starts over.
    assertEquals("[1, 2, 0]", Arrays.toString(counters));
  }

  @Test
  public void customAdBranchOpensTheBrowserWhenTheCounterMatches() throws Exception {
    config("isAppAds", true);
    // A counter preset to 2, equal to adsCountOne, makes the first screen's ad check fire at once.
    WelcomeActivity.userPreferences.setAdCounter(2);
    EBMM_MainActivity activity = Robolectric.buildActivity(EBMM_MainActivity.class,
        screen(EBMM_MainActivity.class, null)).setup().get();
    // Here the match opens BrowserActivity and resets the counter to 0.
    assertEquals(BrowserActivity.class.getName(), next(activity).getComponent().getClassName());
    assertEquals(0, WelcomeActivity.userPreferences.getAdCounter());
    // Tapping the native ad slot starts an activity whose "inter" extra is "false".
    activity.binding.nativeAd.getRoot().performClick();
    assertEquals("false", next(activity).getStringExtra("inter"));
  }

  @Test
  public void detailsAskForStorageBeforeTheDownloadScreen() {
    // Saves a two-item trending list first, because the details screen's trending grid is checked
    // at the end.
    WelcomeActivity.userPreferences.saveTrendingList(app,
        new ArrayList<>(Arrays.asList(item("1", "A", "0"), item("2", "B", "1"))));
    config("isAppSubscription", true);
    EBMM_NextActivity activity = Robolectric.buildActivity(EBMM_NextActivity.class,
        screen(EBMM_NextActivity.class, null).putExtra("dataModel", item("105", "Dragon", "1")))
        .setup().get();
    assertEquals("Dragon", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());

    // The first tap requests permissions, notifications among them.
    activity.findViewById(R.id.btnNext).performClick();
    assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(activity).getAction());
    String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
    assertTrue(Arrays.asList(asked).contains(Manifest.permission.POST_NOTIFICATIONS));
    // Both results are -1, which is PackageManager.PERMISSION_DENIED, so the denial toast must
    // show.
    activity.onRequestPermissionsResult(100, asked, new int[] {-1, -1});
    assertEquals("Storage Permission Denied", ShadowToast.getTextOfLatestToast());

    // Android 13 and later never grant the legacy storage permissions, whatever the user taps.
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    // Once notifications are granted, the tap must open the download screen with the same item.
    activity.findViewById(R.id.btnNext).performClick();
    Intent download = next(activity);
    assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
    assertEquals("Dragon", ((ContentModel) download.getSerializableExtra("dataModel")).getName());
    // Read More opens the full-description screen, and Remove Ads opens the premium screen.
    activity.findViewById(R.id.txtReadMore).performClick();
    assertEquals(EBMM_ReadActivity.class.getName(), next(activity).getComponent().getClassName());
    activity.findViewById(R.id.btnRemoveAds).performClick();
    assertEquals(EBMM_PremiumActivity.class.getName(), next(activity).getComponent().getClassName());
    // The grid shows the two saved trending items.
    RecyclerView grid = activity.findViewById(R.id.recyclerViewTrending);
    assertEquals(2, grid.getAdapter().getItemCount());
  }

  @Test
  public void downloadButtonDownloadsAFreeItemThenShowsDownloaded() throws Exception {
    // A free item is used so the download is not locked.
    ContentModel free = item("101", "Laser Sword", "0");
    org.robolectric.android.controller.ActivityController<DownloadActivity> controller =
        Robolectric.buildActivity(DownloadActivity.class,
            screen(DownloadActivity.class, null).putExtra("dataModel", free)).setup();
    DownloadActivity activity = controller.get();
    activity.binding.downloadLayout.performClick();
    // Waits until the download has finished and the next screen has been started.
    idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

    Intent install = next(activity);
    assertEquals(EBMM_InstallActivity.class.getName(), install.getComponent().getClassName());
    // The install screen receives the file name derived from the item's name.
    assertEquals("laser-sword.mcaddon", install.getStringExtra("name"));
    // The file must exist in the app's downloads folder and hold data, and the bar must show 100.
    assertTrue(new File(StorageUtil.getAppDirectory(app), "laser-sword.mcaddon").length() > 0);
    assertEquals(100, activity.binding.downloadSeekBar.getProgress());

    // After a pause and resume the button reads Downloaded, and a second tap opens the install
    // screen again.
    controller.pause().resume();
    assertEquals("Downloaded", activity.binding.btnDownloadText.getText().toString());
    activity.binding.downloadLayout.performClick();
    assertEquals(EBMM_InstallActivity.class.getName(), next(activity).getComponent().getClassName());
  }

  @Test
  public void premiumItemIsLockedWhileAdsAreOnAndTheUserIsNotSubscribed() {
    // With ads on and no subscription, a price "1" item must show the lock text and open the
    // premium screen on tap.
    config("isAppAds", true);
    DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class,
        screen(DownloadActivity.class, null).putExtra("dataModel", item("102", "Dragon Bow", "1")))
        .setup().get();
    assertEquals("Unlock to Download", activity.binding.btnDownloadText.getText().toString());
    activity.binding.downloadLayout.performClick();
    assertEquals(EBMM_PremiumActivity.class.getName(), next(activity).getComponent().getClassName());
    // Back closes the download screen.
    activity.binding.btnBack.performClick();
    assertTrue(activity.isFinishing());
  }

  /**
   * Optionally registers the game's package with the shadow package manager, then opens the
   * install screen for laser-sword.mcaddon, taps Install and returns the dialog that appears.
   */
  private Dialog installDialog(boolean minecraftInstalled) {
    if (minecraftInstalled) {
      PackageInfo minecraft = new PackageInfo();
      minecraft.packageName = "com.mojang.minecraftpe";
      shadowOf(app.getPackageManager()).installPackage(minecraft);
    }
    EBMM_InstallActivity activity = Robolectric.buildActivity(EBMM_InstallActivity.class,
        screen(EBMM_InstallActivity.class, null).putExtra("dataModel", item("101", "Laser Sword", "0"))
            .putExtra("name", "laser-sword.mcaddon")).setup().get();
    activity.binding.btnInstall.performClick();
    return ShadowDialog.getLatestDialog();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measures, so that a cut text shows
  public void installRunsTheFileWhenMinecraftIsThereElseOffersTheStore() {
    // Without the game, every dialog text must show uncut, and the button offers the store page
    // for the game.
    Dialog dialog = installDialog(false);
    assertShowsWhole(dialog, R.id.dialogTitle, R.id.dialogDescription, R.id.btnInstall);
    TextView button = dialog.findViewById(R.id.btnInstall);
    assertEquals("Install", button.getText().toString());
    button.performClick();
    assertEquals("market://details?id=com.mojang.minecraftpe",
        shadowOf(app).getNextStartedActivity().getDataString());

    // installDialog(true) now registers the package, so the second dialog finds the game
    // installed.
    dialog = installDialog(true);
    button = dialog.findViewById(R.id.btnInstall);
    assertEquals("Run", button.getText().toString());
    button.performClick();
    Intent run = shadowOf(app).getNextStartedActivity();
    // Run opens the downloaded file as a content URI from the app's provider under downloads.
    assertEquals("content://com.lorridor.mcpe.mods.provider/downloads/laser-sword.mcaddon",
        run.getDataString());
    // The read grant lets the receiving app open that URI.
    assertTrue((run.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
  }

  @Test
  public void searchShowsMatchesOrTheNoDataLayout() throws Exception {
    EBMM_SearchActivity activity = Robolectric.buildActivity(EBMM_SearchActivity.class,
        screen(EBMM_SearchActivity.class, null)).setup().get();
    // A query with no matches must end with the empty-results layout shown.
    activity.binding.searchView.setQuery("zeppelin", true);
    idleUntil(() -> activity.binding.progressBarLayout.getVisibility() == View.GONE);
    assertEquals(View.VISIBLE, activity.binding.noDataLayout.getVisibility());

    // The uppercase query still finds two items, so matching does not depend on case, and the
    // empty layout hides again.
    activity.binding.searchView.setQuery("SWORD", true);
    idleUntil(() -> activity.binding.progressBarLayout.getVisibility() == View.GONE);
    assertEquals(View.GONE, activity.binding.noDataLayout.getVisibility());
    assertEquals(2, activity.binding.recyclerviewSearch.getAdapter().getItemCount());
    // The second result must open its own item.
    tap(activity.binding.recyclerviewSearch, 1);
    assertEquals("Diamond Sword Pack",
        ((ContentModel) next(activity).getSerializableExtra("dataModel")).getName());
  }
}
