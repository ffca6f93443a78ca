/*
 * Builds a browsing screen for one data type, which comes from the launching intent's "dataType"
 * extra. onCreate inflates the binding and then runs, in order, the ad setup, the header, a random
 * top banner and the network load. The load's success callback saves the parsed lists to user
 * preferences and builds the category grid and the trending and featured rows from them. A delayed
 * post then swaps the shimmer placeholder for the data layout. The ad managers, the interstitial
 * flag and the counters are static fields on WelcomeActivity, shared with other screens, and every
 * item or "see all" tap passes the same dataType on to the next screen.
 */
package com.lorridor.mcpe.mods.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorridor.mcpe.mods.R;

import fa.BannerAd;
import fa.InterstitialAdManager;
import fa.NativeAdManager;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r2.DownloadException;

import v3.CategoryAdapter;
import v3.ContentAdapter;

import app.ui.binding.MainBinding;

import x3.BannerModel;
import x3.CategoryModel;
import x3.ContentModel;

import z3.ApiClient;
import z3.EventLogger;

public class EBMM_MainActivity extends AppCompatActivity {

    /**
     * Index into the banner list, set by setupBanner; onTopBannerClick reads it again, so it must
     * not change while the banner is clickable.
     */
    public int randomIndex;
    MainBinding binding;
    public BannerModel bannerModel = new BannerModel();
    /**
     * loadData replaces this with a fresh list and its success callback fills it; onCategoryClick
     * indexes it by adapter position.
     */
    ArrayList<CategoryModel> categories = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    /**
     * Holds whichever row adapter was built last: setupTrendingRow and setupFeaturedRow both
     * assign it, so after a load it refers to the featured row's adapter.
     */
    ContentAdapter listAdapter;
    /**
     * Scratch list for parsed content. It first collects trending items and is then replaced
     * before featured items are added, so the two saved lists are separate objects.
     */
    private ArrayList<ContentModel> dataItems = new ArrayList<>();

    /**
     * Chooses one of three ad modes. With ads enabled and no subscription, it takes either the ad
     * network path (an interstitial if one is due, plus native and banner ads) or the in-house
     * path of static cards that open BrowserActivity. In every other case the native section and
     * the in-house banner are hidden.
     */
    private void setupAds() {

        if (WelcomeActivity.appPreferences.isAdsEnabled() && !WelcomeActivity.userPreferences.isSubscribed()) {

            if (WelcomeActivity.appPreferences.isAdNetworkEnabled()) {

                //Interstitial Ads
                if (WelcomeActivity.interstitialDue) {
                    // The interstitial manager is created lazily and stored on WelcomeActivity, so
                    // the same instance is reused by every screen that shows ads.
                    if (WelcomeActivity.interstitialAds == null) {
                        WelcomeActivity.interstitialAds = new InterstitialAdManager();
                    }

                    WelcomeActivity.interstitialAds.show(this, R.raw.icon_box, new InterstitialAdManager.InterstitialShowListener() {

                        @Override
                        public void onAdShowed(String message) {
                            // Clearing the flag and the counter after a show means no further
                            // interstitial is shown until other code marks one due again. The
                            // replacement ad is requested here with the main screen's unit id.
                            WelcomeActivity.interstitialDue = false;
                            WelcomeActivity.interstitialCounter = 0;
                            // Load the next interstitial ad after the current one is shown
                            Log.e("MainActivity", "onAdShowed: ");
                            WelcomeActivity.interstitialAds.load(EBMM_MainActivity.this, WelcomeActivity.appPreferences.getMainInterstitialId(), new InterstitialAdManager.InterstitialLoadListener() {
                                @Override
                                public void onAdFailed(String message) {
                                    Log.e("MainActivity", "onAdFailed: " + message);
                                }

                                @Override
                                public void onAdLoaded(String message) {
                                    Log.e("MainActivity", "onAdLoaded: ");

                                }
                            });
                        }

                        @Override
                        public void onAdFailedToShow(String message) {
                            // Handle the failure to show the ad
                            Log.e("MainActivity", "onAdFailedToShow: " + message);
                        }

                    });
                }

                //Native Ads
                if (WelcomeActivity.nativeAdManager == null) {
                    WelcomeActivity.nativeAdManager = new NativeAdManager();
                }
                // While loading, the network container is shown and the in-house native card is
                // hidden; the load call gets the nativeAds container and a large shimmer layout.
                binding.nativeAds.setVisibility(android.view.View.VISIBLE);
                binding.nativeAd.container.setVisibility(android.view.View.GONE);
                WelcomeActivity.nativeAdManager.load(this, WelcomeActivity.appPreferences.getNativeAdId(), binding.nativeAds, R.layout.ad_shimmer_layout_large, new NativeAdManager.NativeAdLoadListener() {
                    @Override
                    public void onAdFailed(String adError) {
                        Log.e("MainActivity", "onAdFailed: " + adError);
                    }

                    @Override
                    public void onAdLoaded(String adLoaded) {
                        // Showing is attempted only after a load succeeds, and the manager gets
                        // one large template for each ad network, Google and Facebook.
                        Log.e("MainActivity", "onAdLoaded: " + adLoaded);
                        // Show the loaded ad
                        WelcomeActivity.nativeAdManager.show(EBMM_MainActivity.this, binding.nativeAds, R.layout.ad_native_google_large, R.layout.ad_native_facebook_large, new NativeAdManager.NativeAdShowListener() {
                            @Override
                            public void onAdShowed(String adShowed) {
                                Log.e("MainActivity", "onAdShowed: " + adShowed);

                            }

                            @Override
                            public void onAdFailedToShow(String adFailedToShow) {
                                Log.e("MainActivity", "onAdFailedToShow: " + adFailedToShow);
                            }
                        });
                    }
                });

                //Banner Ads
                if (WelcomeActivity.bannerAd == null) {
                    WelcomeActivity.bannerAd = new BannerAd();
                }
                // The banner gets the same swap: the in-house banner card is hidden, the network
                // banner area is shown, and the load gets both shimmerLayout and adsFrameLayout.
                binding.bannerAd.container.setVisibility(android.view.View.GONE);
                binding.layoutOFBannerAds.setVisibility(android.view.View.VISIBLE);
                WelcomeActivity.bannerAd.load(this, WelcomeActivity.appPreferences.getBannerAdId(), binding.shimmerLayout, binding.adsFrameLayout, R.layout.ad_banner_shimmer, new BannerAd.BannerAdListener() {
                    @Override
                    public void onAdFailed(String error) {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLoaded(String success) {

                    }
                });

            } else {
                // Without an ad network, the stored counter counts visits to ad-bearing screens.
                // When it equals SplashActivity.adsCountOne, the browser screen opens and the
                // counter resets to 0; otherwise it goes up by one. For example, with adsCountOne
                // at 2 the counter goes 0, 1, 2, and the third visit opens the browser and stores
                // 0.
                int backCount = WelcomeActivity.userPreferences.getAdCounter();
                if (backCount == SplashActivity.adsCountOne) {
                    Intent i = new Intent(this, BrowserActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // This launch passes "true" under "inter", while the card taps below pass
                    // "false".
                    i.putExtra("inter", "true");
                    startActivity(i);
                    EventLogger.logger.logEventValue(this, "custom_interstitial", "direct_url_open");
                    backCount = 0;
                } else {
                    backCount++;
                }
                WelcomeActivity.userPreferences.setAdCounter(backCount);

                // In-house mode shows the static banner and native cards and wires their taps to
                // open the browser screen.
                binding.bannerAd.container.setVisibility(android.view.View.VISIBLE);
                binding.layoutOFBannerAds.setVisibility(android.view.View.GONE);
                binding.bannerAd.getRoot().setOnClickListener(this::onBannerClick);

                binding.nativeAds.setVisibility(android.view.View.GONE);
                binding.nativeAd.container.setVisibility(android.view.View.VISIBLE);
                binding.nativeAd.getRoot().setOnClickListener(this::onNativeClick);
            }
        } else {
            // With ads off or an active subscription, only the native section and the in-house
            // banner card are hidden here.
            binding.layoutOfNative.setVisibility(android.view.View.GONE);
            binding.bannerAd.getRoot().setVisibility(android.view.View.GONE);
        }

    }

    /**
     * Picks a random banner whose data type differs from this screen's, comparing trimmed and
     * case-insensitive, so the top banner leads to a different section. The draw repeats until
     * such a banner comes up.
     */
    private void setupBanner() {

        do {
            randomIndex = new Random().nextInt(bannerModel.getBannerList().size());
        } while (bannerModel.getBannerList().get(randomIndex).getDataType().trim().equalsIgnoreCase(getIntent().getStringExtra("dataType")));

        binding.bannerImage.setImageResource(bannerModel.getBannerList().get(randomIndex).getImageRes());
        // The click handler reads randomIndex again, so the banner that opens is the one shown.
        binding.topBanner.setOnClickListener(this::onTopBannerClick);
    }

    /**
     * Builds a two-column grid over categories. It is called only from the load callback, after
     * that list has been filled.
     */
    private void setupCategoryGrid() {
        binding.categoryRecyclerView.setLayoutManager(
                new GridLayoutManager(this, 2));
        categoryAdapter = new CategoryAdapter(this, categories, this::onCategoryClick);
        binding.categoryRecyclerView.setAdapter(categoryAdapter);
        binding.categoryRecyclerView.setVisibility(android.view.View.VISIBLE);
    }

    private void setupFeaturedRow() {
        binding.featureLayout.themeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The featured list is read back from user preferences, where loadData has just saved it;
        // this row passes -1 as the third adapter argument, where the trending row passes 0.
        listAdapter = new ContentAdapter(this, WelcomeActivity.userPreferences.getFeaturedList(this), -1, this::onFeaturedItemClick);
        binding.featureLayout.themeRecyclerView.setAdapter(listAdapter);
        binding.featureLayout.categoryName.setText("Featured");
        binding.featureLayout.seeAllBtn.setOnClickListener(this::onFeaturedMoreClick);
        // The shimmer is hidden 1.5 seconds after the last row is built, not when the response
        // arrives, so the content layout appears only after a successful parse.
        new Handler().postDelayed(this::showContent, 1500);
    }

    private void setupHeader() {
        binding.btnSearch.setOnClickListener(this::onSearchClick);
        // The title shows the raw dataType extra, and loadData lowercases the same string to key
        // its request.
        binding.txtTitle.setText(getIntent().getStringExtra("dataType"));
        // For a dataType of "Maps" the logged event is "Maps_screen_open".
        EventLogger.logger.logEvent(this, getIntent().getStringExtra("dataType") + "_screen_open");
    }

    private void setupTrendingRow() {
        binding.trendingLayout.themeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listAdapter = new ContentAdapter(this, WelcomeActivity.userPreferences.getTrendingList(this), 0, this::onTrendingItemClick);
        binding.trendingLayout.themeRecyclerView.setAdapter(listAdapter);
        binding.trendingLayout.categoryName.setText("Trending");
        binding.trendingLayout.seeAllBtn.setOnClickListener(this::onTrendingMoreClick);
    }

    private void onBannerClick(android.view.View view) {
        Intent i = new Intent(this, BrowserActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("inter", "false");
        startActivity(i);
        EventLogger.logger.logEventValue(this, "custom_banner", "on_click_open");
    }

    private void onNativeClick(android.view.View view) {
        Intent i = new Intent(this, BrowserActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("inter", "false");
        startActivity(i);
        EventLogger.logger.logEventValue(this, "custom_native", "on_click_open");
    }

    private void onTopBannerClick(android.view.View view) {
        // Starts a new instance of this activity for the banner's data type, so each tap adds
        // another main screen to the stack.
        EventLogger.logger.logEvent(this, bannerModel.getBannerList().get(randomIndex).getDataType() + "_top_banner_click");
        Intent i = new Intent(this, EBMM_MainActivity.class);
        i.putExtra("dataType", bannerModel.getBannerList().get(randomIndex).getDataType());
        startActivity(i);
    }

    private void onCategoryClick(int pos) {
        Intent i = new Intent(this, CategoryActivity.class);
        // The whole CategoryModel goes into the intent, with the empty item list it was created
        // with in loadData.
        i.putExtra("categoryTitle", categories.get(pos).getCategoryName());
        i.putExtra("categoryList", categories.get(pos));
        i.putExtra("dataType", getIntent().getStringExtra("dataType"));
        startActivity(i);
    }

    private void onFeaturedItemClick(int pos) {
        Intent i = new Intent(this, EBMM_NextActivity.class);
        // The featured list is read again from preferences, so pos points at the right item only
        // while the stored order matches the order the adapter was given.
        ArrayList<ContentModel> contentModel = WelcomeActivity.userPreferences.getFeaturedList(this);
        i.putExtra("dataModel", contentModel.get(pos));
        i.putExtra("dataType", getIntent().getStringExtra("dataType"));
        startActivity(i);
    }

    private void onFeaturedMoreClick(android.view.View view) {
        Intent i = new Intent(this, CategoryActivity.class);
        i.putExtra("categoryTitle", "Featured");
        // The whole ArrayList goes under the same "categoryList" key that onCategoryClick fills
        // with a single CategoryModel.
        i.putExtra("categoryList", WelcomeActivity.userPreferences.getFeaturedList(this));
        i.putExtra("dataType", getIntent().getStringExtra("dataType"));
        startActivity(i);
    }

    private void showContent() {
        binding.layoutShimmer.setVisibility(android.view.View.GONE);
        binding.layoutData.setVisibility(android.view.View.VISIBLE);
    }

    private void onSearchClick(android.view.View view) {
        Intent i = new Intent(this, EBMM_SearchActivity.class);
        i.putExtra("dataType", getIntent().getStringExtra("dataType"));
        startActivity(i);
    }

    private void onTrendingItemClick(int pos) {
        Intent i = new Intent(this, EBMM_NextActivity.class);
        ArrayList<ContentModel> contentModel = WelcomeActivity.userPreferences.getTrendingList(this);
        i.putExtra("dataModel", contentModel.get(pos));
        i.putExtra("dataType", getIntent().getStringExtra("dataType"));
        startActivity(i);
    }

    private void onTrendingMoreClick(android.view.View view) {
        Intent i = new Intent(this, CategoryActivity.class);
        i.putExtra("categoryTitle", "Trending");
        i.putExtra("categoryList", WelcomeActivity.userPreferences.getTrendingList(this));
        i.putExtra("dataType", getIntent().getStringExtra("dataType"));
        startActivity(i);
    }

    /**
     * Stores an empty category list first, so the saved categories stay empty until this load
     * succeeds. It then requests data for the lowercased dataType.
     */
    private void loadData() {

        categories = new ArrayList<>();
        WelcomeActivity.userPreferences.saveCategoryList(this, categories);

        WelcomeActivity.apiClient.fetchCategoryData(this,
                getIntent().getStringExtra("dataType").toLowerCase(),
                new ApiClient.DownloadCallback() {

                    @Override
                    public void onSuccess(String response) {

                        try {
                            // The response must be a JSON object with "data", "trending" and
                            // "featured" arrays. If any is missing, getJSONArray throws before
                            // anything is saved, and the shimmer stays visible because showContent
                            // is never scheduled.
                            JSONObject dataObject = new JSONObject(response);
                            JSONArray categoriesArray = dataObject.getJSONArray("data");
                            JSONArray trendingArray = dataObject.getJSONArray("trending");
                            JSONArray featuredArray = dataObject.getJSONArray("featured");

                            // Trending items are appended to dataItems, which is empty on a fresh
                            // activity.
                            for (int i = 0; i < trendingArray.length(); i++) {
                                dataItems.add(ContentModel.fromJson(trendingArray.getJSONObject(i)));
                            }

                            WelcomeActivity.userPreferences.saveTrendingList(EBMM_MainActivity.this, dataItems);

                            // Each category gets only its id and name, plus an empty item list.
                            for (int i = 0; i < categoriesArray.length(); i++) {
                                JSONObject category = categoriesArray.getJSONObject(i);
                                String catID = category.getString("category_id");
                                String name = category.getString("category_name");
                                ArrayList<ContentModel> allItems = new ArrayList<>();
                                categories.add(new CategoryModel(catID, name, allItems));
                            }


                            dataItems = new ArrayList<>();

                            for (int i = 0; i < featuredArray.length(); i++) {
                                dataItems.add(ContentModel.fromJson(featuredArray.getJSONObject(i)));
                            }

                            WelcomeActivity.userPreferences.saveFeaturedList(EBMM_MainActivity.this, dataItems);


                            // The trending and featured rows read their lists back from
                            // preferences, so the two saves above must come before these calls.
                            setupCategoryGrid();
                            setupTrendingRow();
                            setupFeaturedRow();
                            WelcomeActivity.userPreferences.saveCategoryList(EBMM_MainActivity.this, categories);

                        } catch (JSONException e) {
                            Log.e("MainActivity", "JSONException: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(DownloadException e) {
                        Log.e("MainActivity", "failure: " + e.getMessage());
                    }

                });

    }

    /**
     * setupHeader, setupBanner and loadData all read the dataType extra, and loadData calls
     * toLowerCase on it, so the launching intent must supply it.
     */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupAds();
        setupHeader();
        setupBanner();
        loadData();
    }

}
