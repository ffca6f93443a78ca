/*
 * Shows the details of one content item passed as the "dataModel" extra, with buttons to read
 * more, download or buy premium, and a grid of shuffled trending items below. onCreate logs the
 * screen, then sets up ads, binds the item, requests its details, sets the back button and builds
 * the grid, in that order. The download button first checks the runtime permissions for the
 * device's Android version and opens the download screen only once they are granted. The ad
 * managers and the interstitial flag are static fields on WelcomeActivity, and onResume passes the
 * current subscription state to the grid adapter.
 */
package com.lorridor.mcpe.mods.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.lorridor.mcpe.mods.R;

import fa.InterstitialAdManager;
import fa.NativeAdManager;

import java.util.ArrayList;
import java.util.Collections;

import r2.DownloadException;

import ui.BaseActivity;

import v3.GridAdapter;

import app.ui.binding.NextBinding;

import x3.ContentModel;

import z3.ApiClient;
import z3.EventLogger;

/**
 * Suppresses the lint API-level check. setKeyboardNavigationCluster needs API 26, so it goes
 * through ViewCompat, which does nothing on older versions.
 */
@SuppressLint("NewApi")
public class EBMM_NextActivity extends BaseActivity {

    /**
     * Created in setupGrid during onCreate; onResume relies on it having been set there.
     */
    GridAdapter gridAdapter;
    private NextBinding binding;
    /**
     * Set from the intent in bindDetails, then used by the details request and by the read and
     * download taps, so bindDetails must run before loadRelatedData.
     */
    private ContentModel dataModel;
    private String[] permissions;

    /**
     * Receives the same shuffled list the adapter was given, so pos maps to the tapped item; each
     * tap stacks a new details screen on top of this one.
     */
    private void onItemClick(ArrayList<ContentModel> dataItems, int pos) {
        Intent i = new Intent(this, EBMM_NextActivity.class);
        i.putExtra("dataModel", dataItems.get(pos));
        i.putExtra("dataType", getIntent().getStringExtra("dataType"));
        startActivity(i);
    }

    private void onNativeClick(android.view.View view) {
        Intent i = new Intent(this, BrowserActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("inter", "false");
        startActivity(i);
        EventLogger.logger.logEventValue(this, "custom_native", "on_click_open");
    }

    /**
     * Opens the premium screen; this listener is attached only when the remove-ads button is
     * shown.
     */
    private void onPremiumClick(android.view.View view) {
        startActivity(new Intent(this, EBMM_PremiumActivity.class));
    }

    /**
     * Every entry of permissions must be granted before the download screen opens. Otherwise a
     * request is made and the user has to tap again.
     */
    private void onDownloadClick(android.view.View view) {
        if (hasStoragePermissions()) {
            Intent i = new Intent(this, DownloadActivity.class);
            i.putExtra("dataModel", dataModel);
            i.putExtra("dataType", getIntent().getStringExtra("dataType"));
            startActivity(i);
        } else {
            requestStoragePermissions();
        }
    }

    private void onBackClick(android.view.View view) {
        onBackPressed();
    }

    private void onReadClick(android.view.View view) {
        Intent i = new Intent(this, EBMM_ReadActivity.class);
        i.putExtra("dataModel", dataModel);
        i.putExtra("dataType", getIntent().getStringExtra("dataType"));
        startActivity(i);
    }

    private void onCloseClick(android.view.View view) {
        onBackPressed();
    }

    private void loadRelatedData() {
        // The details request is keyed by the item's unique id and the lowercased dataType extra;
        // a failure is only logged.
        WelcomeActivity.apiClient.fetchDataDetails(
                this,
                dataModel.getUniqueId(),
                getIntent().getStringExtra("dataType").toLowerCase(),
                new ApiClient.DownloadCallback() {
                    @Override
                    public void onSuccess(String response) {

                    }

                    @Override
                    public void onFailure(DownloadException e) {
                        Log.e("TAG", "failure: " + e.getMessage());
                    }
                }
        );
    }

    /**
     * Also fills the permissions field, which requestStoragePermissions passes on. From Android 13
     * the system never grants the legacy storage permissions, and downloads go to the app's own
     * folder, so only notifications are asked for there; the first and the last entry are checked.
     */
    private boolean hasStoragePermissions() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    android.Manifest.permission.POST_NOTIFICATIONS
            };
        } else {
            permissions = new String[]{
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }

        // On API 33 and up the array has one entry, so both checks test POST_NOTIFICATIONS; below
        // API 33 they test read storage and then write storage.
        return ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, permissions[permissions.length - 1]) == PackageManager.PERMISSION_GRANTED;
    }

    private void setupGrid() {
        ArrayList<ContentModel> dataItems = WelcomeActivity.userPreferences.getTrendingList(this);
        // Shuffling the list read from preferences gives a new order on each visit, and the click
        // lambda captures this same shuffled list.
        Collections.shuffle(dataItems);

        ViewCompat.setKeyboardNavigationCluster(binding.recyclerViewTrending, false);
        binding.recyclerViewTrending.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        gridAdapter = new GridAdapter(this, dataItems, pos -> onItemClick(dataItems, pos));
        binding.recyclerViewTrending.setAdapter(gridAdapter);
    }

    /**
     * Makes the same three-way ad choice as the main screen, but the replacement interstitial uses
     * the next-screen unit id and no banner is set up.
     */
    private void setupAds() {

        if (WelcomeActivity.appPreferences.isAdsEnabled() && !WelcomeActivity.userPreferences.isSubscribed()) {

            if (WelcomeActivity.appPreferences.isAdNetworkEnabled()) {

                //Interstitial Ads
                if (WelcomeActivity.interstitialDue) {
                    if (WelcomeActivity.interstitialAds == null) {
                        WelcomeActivity.interstitialAds = new InterstitialAdManager();
                    }

                    WelcomeActivity.interstitialAds.show(this, R.raw.icon_box, new InterstitialAdManager.InterstitialShowListener() {

                        @Override
                        public void onAdShowed(String message) {
                            WelcomeActivity.interstitialDue = false;
                            WelcomeActivity.interstitialCounter = 0;
                            // Load the next interstitial ad after the current one is shown
                            Log.e("NextActivity", "onAdShowed: ");
                            WelcomeActivity.interstitialAds.load(EBMM_NextActivity.this, WelcomeActivity.appPreferences.getNextInterstitialId(), new InterstitialAdManager.InterstitialLoadListener() {
                                @Override
                                public void onAdFailed(String message) {
                                    Log.e("NextActivity", "onAdFailed: " + message);
                                }

                                @Override
                                public void onAdLoaded(String message) {
                                    Log.e("NextActivity", "onAdLoaded: ");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToShow(String message) {
                            // Handle the failure to show the ad
                            Log.e("NextActivity", "onAdFailedToShow: " + message);
                        }

                    });
                }

                //Native Ads
                if (WelcomeActivity.nativeAdManager == null) {
                    WelcomeActivity.nativeAdManager = new NativeAdManager();
                }
                binding.nativeAds.setVisibility(android.view.View.VISIBLE);
                binding.nativeAd.container.setVisibility(android.view.View.GONE);
                WelcomeActivity.nativeAdManager.load(this, WelcomeActivity.appPreferences.getNativeAdId(), binding.nativeAds, R.layout.ad_shimmer_layout_large, new NativeAdManager.NativeAdLoadListener() {
                    @Override
                    public void onAdFailed(String adError) {
                        Log.e("NextActivity", "onAdFailed: " + adError);
                    }

                    @Override
                    public void onAdLoaded(String adLoaded) {
                        Log.e("NextActivity", "onAdLoaded: " + adLoaded);
                        // Show the loaded ad
                        WelcomeActivity.nativeAdManager.show(EBMM_NextActivity.this, binding.nativeAds, R.layout.ad_native_google_large, R.layout.ad_native_facebook_large, new NativeAdManager.NativeAdShowListener() {
                            @Override
                            public void onAdShowed(String adShowed) {
                                Log.e("NextActivity", "onAdShowed: " + adShowed);

                            }

                            @Override
                            public void onAdFailedToShow(String adFailedToShow) {
                                Log.e("NextActivity", "onAdFailedToShow: " + adFailedToShow);
                            }
                        });
                    }
                });

            } else {
                // This is the same stored counter the main screen uses, so visits to either screen
                // move it toward SplashActivity.adsCountOne.
                int backCount = WelcomeActivity.userPreferences.getAdCounter();
                if (backCount == SplashActivity.adsCountOne) {
                    Intent i = new Intent(this, BrowserActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra("inter", "true");
                    startActivity(i);
                    EventLogger.logger.logEventValue(this, "custom_interstitial", "direct_url_open");
                    backCount = 0;
                } else {
                    backCount++;
                }
                WelcomeActivity.userPreferences.setAdCounter(backCount);

                binding.nativeAds.setVisibility(android.view.View.GONE);
                binding.nativeAd.container.setVisibility(android.view.View.VISIBLE);
                binding.nativeAd.getRoot().setOnClickListener(this::onNativeClick);
            }
        } else {
            // Only the native section is hidden, because this screen sets up no banner.
            binding.layoutOfNative.setVisibility(android.view.View.GONE);
        }

    }

    private void bindDetails() {
        // The extra must be present and hold a ContentModel, because the lines below call its
        // getters straight away.
        dataModel = (ContentModel) getIntent().getSerializableExtra("dataModel");

        Glide.with(this)
                .load(dataModel.getImage())
                .into(binding.imageThumbnail);
        binding.txtTitle.setText(dataModel.getName());
        binding.downloadSize.setText(dataModel.getSize());
        binding.txtVersion.setText(dataModel.getSupportVersion());
        binding.txtDescription.setText(dataModel.getDescription());

        // The remove-ads button appears only for users without a subscription, and only when the
        // premium offer is turned on.
        if (!WelcomeActivity.userPreferences.isSubscribed()) {
            if (WelcomeActivity.appPreferences.isPremiumOfferEnabled()) {
                binding.btnRemoveAds.setVisibility(android.view.View.VISIBLE);
                binding.btnRemoveAds.setOnClickListener(this::onPremiumClick);
            } else {
                binding.btnRemoveAds.setVisibility(android.view.View.GONE);
            }
        } else {
            binding.btnRemoveAds.setVisibility(android.view.View.GONE);
        }

        binding.btnNext.setOnClickListener(this::onDownloadClick);
        // setupBackButton replaces this listener later in onCreate; both handlers end in
        // onBackPressed.
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.txtReadMore.setOnClickListener(this::onReadClick);
    }

    private void requestStoragePermissions() {
        // Checking again first also rebuilds the permissions array that is passed to the request.
        if (!hasStoragePermissions()) {
            // Request code 100 is never compared in onRequestPermissionsResult, which reacts to
            // every result.
            ActivityCompat.requestPermissions(this, permissions, 100);
        }
    }

    private void setupBackButton() {
        binding.btnBack.setOnClickListener(this::onCloseClick);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logger.logEvent(this, "next_screen_open");
        setupAds();
        bindDetails();
        loadRelatedData();
        setupBackButton();
        setupGrid();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String message;
        // Only the first result is read: below API 33 that is the read-storage grant, and from API
        // 33 it is the notification grant. An empty result array, as when the request is
        // cancelled, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            EventLogger.logger.logEvent(this, "next_screen_permission_allow");
            message = "Storage Permission Granted";
        } else {
            EventLogger.logger.logEvent(this, "next_screen_permission_denied");
            message = "Storage Permission Denied";
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a subscription change made while another screen
        // was on top reaches the grid.
        gridAdapter.updateState(WelcomeActivity.userPreferences.isSubscribed());
    }
}
