/*
 * Wires the settings buttons to links and intents built from the stored server configuration, and
 * sets up the screen's ads. Each intent goes through open, which turns a missing handler into a
 * toast. Rate and share use the store link built from appPackage. Feedback mails AppEmail.
 * Privacy, terms and more apps view their stored urls. setupAds shows network ads, in-house ads,
 * or none, depending on the ad switches and the subscription.
 */
package com.lorridor.mcpe.mods.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lorridor.mcpe.mods.R;

import app.ui.binding.SettingBinding;
import fa.BannerAd;
import ui.BaseActivity;
import z3.EventLogger;

/** Rate, share, feedback, privacy, terms and more apps, each from the stored server config. */
public class SettingActivity extends BaseActivity {
    public SettingBinding binding;

    private String config(String key) {
        // A missing key yields an empty string, never null.
        return WelcomeActivity.appPreferences.preferences.getString(key, "");
    }

    private String storeLink() {
        return "market://details?id=" + config("appPackage");
    }

    /**
     * Every launch on this screen passes through here, so a missing handler never crashes the
     * screen.
     */
    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app can open this", Toast.LENGTH_SHORT).show();
        }
    }

    private void view(String url) {
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void share(View view) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The shared text is the app name followed by the store link on a new line.
        send.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "\n" + storeLink());
        // The chooser lets the user pick the app to share with.
        open(Intent.createChooser(send, getString(R.string.share)));
    }

    private void feedback(View view) {
        // The key is read as AppEmail, with a capital A, unlike the other keys.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + config("AppEmail")));
        mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        open(mail);
    }

    private void setupClickListeners() {
        binding.toolBar.btnBack.setOnClickListener(v -> finish());
        binding.btnRate.setOnClickListener(v -> view(storeLink()));
        binding.btnShare.setOnClickListener(this::share);
        binding.btnFeedback.setOnClickListener(this::feedback);
        binding.btnPrivacy.setOnClickListener(v -> view(config("appPrivacy")));
        binding.btnTerms.setOnClickListener(v -> view(config("appTerms")));
        // More apps opens the stored appStore url.
        binding.btnApps.setOnClickListener(v -> view(config("appStore")));
    }

    private void setupAds() {
        if (!WelcomeActivity.appPreferences.isAdsEnabled()
                || WelcomeActivity.userPreferences.isSubscribed()) {
            // With ads off or premium, the whole bottom bar and the native slot are hidden.
            binding.bottomLayout.setVisibility(View.GONE);
            binding.bannerAd.getRoot().setVisibility(View.GONE);
            binding.bannerLayouts.setVisibility(View.GONE);
            binding.layoutOfNative.setVisibility(View.GONE);
            return;
        }
        // The network path shows the banner frame and loads a network banner with a shimmer
        // placeholder. It also loads a network native ad into frameLayout.
        if (WelcomeActivity.appPreferences.isAdNetworkEnabled()) {
            binding.bannerAd.getRoot().setVisibility(View.GONE);
            binding.bannerLayouts.setVisibility(View.VISIBLE);
            WelcomeActivity.bannerAd.load(this, WelcomeActivity.appPreferences.getBannerAdId(),
                    binding.shimmerLayout, binding.adsFrameLayout, R.layout.ad_banner_shimmer,
                    new BannerAd.BannerAdListener() {
                        // Only a failed banner is acted on, and only by logging. Loaded, clicked
                        // and closed events are ignored.
                        @Override
                        public void onAdFailed(String error) {
                            Log.e("SettingActivity", "banner onAdFailed: " + error);
                        }

                        @Override
                        public void onAdLoaded(String loaded) {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdClosed() {
                        }
                    });

            binding.frameLayout.setVisibility(View.VISIBLE);
            binding.nativeAd.container.setVisibility(View.GONE);
            loadNativeAd(binding.frameLayout);
        } else {
            // The in-house path shows the in-house banner and native views. Their taps call
            // openBrowser with custom_banner and custom_native.
            binding.bannerAd.getRoot().setVisibility(View.VISIBLE);
            binding.bannerLayouts.setVisibility(View.GONE);
            binding.bannerAd.getRoot().setOnClickListener(v -> openBrowser("custom_banner"));
            binding.frameLayout.setVisibility(View.GONE);
            binding.nativeAd.container.setVisibility(View.VISIBLE);
            binding.nativeAd.container.setOnClickListener(v -> openBrowser("custom_native"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        EventLogger.logger.logEvent(this, "setting_screen_open");
        setupClickListeners();
        setupAds();
    }
}
