/*
 * Shows one item's full details, passed as a serialized "dataModel" extra, with ad slots chosen
 * from the stored configuration. onCreate finishes at once without an item. Otherwise it binds the
 * image, title and HTML description, then picks the ads. Ads are hidden when they are disabled or
 * the user is subscribed. Otherwise the native slot shows either a network ad or the in-house one.
 */
package com.lorridor.mcpe.mods.activity;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;

import app.ui.binding.ReadBinding;
import ui.BaseActivity;
import x3.ContentModel;
import z3.EventLogger;

/**
 * The full description of one item ("dataModel" extra, from the details screen), with an
 * in-house banner and a native ad slot.
 */
public class EBMM_ReadActivity extends BaseActivity {
    public ReadBinding binding;
    public ContentModel dataModel;

    private void bindDetails() {
        Glide.with(this).load(dataModel.getImage()).into(binding.imageThumbnail);
        binding.txtTitle.setText(dataModel.getName());
        // A null description is rendered as empty text rather than passed to fromHtml.
        String description = dataModel.getDescription() == null ? "" : dataModel.getDescription();
        binding.txtDescription.setText(
                HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // LinkMovementMethod makes links in the HTML description respond to taps.
        binding.txtDescription.setMovementMethod(LinkMovementMethod.getInstance());
        binding.btnBack.setOnClickListener(v -> finish());
    }

    private void setupAds() {
        if (!WelcomeActivity.appPreferences.isAdsEnabled()
                || WelcomeActivity.userPreferences.isSubscribed()) {
            binding.bannerAd.getRoot().setVisibility(View.GONE);
            binding.layoutOfNative.setVisibility(View.GONE);
            return;
        }
        // This screen has no frame for a network banner: the banner is always the in-house one.
        binding.bannerAd.getRoot().setVisibility(View.VISIBLE);
        binding.bannerAd.getRoot().setOnClickListener(v -> openBrowser("custom_banner"));
        binding.layoutOfNative.setVisibility(View.VISIBLE);
        // Network ads load into nativeAds and the in-house native view is hidden. Without the
        // network, the in-house view is shown and opens the browser with the custom_native key.
        if (WelcomeActivity.appPreferences.isAdNetworkEnabled()) {
            binding.nativeAds.setVisibility(View.VISIBLE);
            binding.nativeAd.container.setVisibility(View.GONE);
            loadNativeAd(binding.nativeAds);
        } else {
            binding.nativeAds.setVisibility(View.GONE);
            binding.nativeAd.container.setVisibility(View.VISIBLE);
            binding.nativeAd.container.setOnClickListener(v -> openBrowser("custom_native"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The extra must be a ContentModel. Without it the screen closes before binding or logging
        // anything.
        dataModel = (ContentModel) getIntent().getSerializableExtra("dataModel");
        if (dataModel == null) {
            finish();
            return;
        }
        EventLogger.logger.logEvent(this, "read_screen_open");
        bindDetails();
        setupAds();
    }
}
