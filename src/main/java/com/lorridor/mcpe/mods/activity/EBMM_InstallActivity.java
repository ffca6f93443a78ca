/*
 * Shows the detail screen for one content item passed in the launching intent, with its thumbnail,
 * title, HTML description, a two-column category grid, and a native ad, a house ad, or no ad.
 * onCreate inflates the binding and then fills each section in turn. populateContent stores the
 * "name" extra in fileName, which the install dialog later uses to open the downloaded file. The
 * install button checks whether the game package is present and opens one shared dialog. Its
 * confirm action depends on the button label: "Run" opens the file, and any other label opens the
 * Play Store. Ad and premium visibility come from preference objects held in static fields of
 * WelcomeActivity.
 */
package com.lorridor.mcpe.mods.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.lorridor.mcpe.mods.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.io.File;
import java.util.Objects;

import fa.NativeAdManager;
import ui.BaseActivity;
import app.ui.binding.InstallBinding;
import utils.StorageUtil;
import v3.CategoryAdapter;
import x3.ContentModel;
import z3.EventLogger;

public class EBMM_InstallActivity extends BaseActivity {

    InstallBinding binding;
    private ContentModel dataModel;
    String fileName;

    /**
     * Click target for the in-house native placeholder, used only when the ad network is disabled;
     * it opens BrowserActivity with the string extra "inter" set to "false" and logs the click.
     */
    private void openBrowser(View view) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("inter", "false");
        startActivity(intent);
        EventLogger.logger.logEventValue(this, "custom_native", "on_click_open");
    }

    /**
     * Looks up the clicked category again by the adapter position, which matches because
     * setupCategoryGrid hands the adapter the same category list. The dataType extra is forwarded
     * from this screen's own intent, so a missing value arrives as null.
     */
    private void openCategory(int position) {
        Intent intent = new Intent(this, CategoryActivity.class);
        intent.putExtra("categoryTitle", Objects.requireNonNull(WelcomeActivity.userPreferences.getCategories(this)).get(position).getCategoryName());
        intent.putExtra("categoryList", Objects.requireNonNull(WelcomeActivity.userPreferences.getCategories(this)).get(position));
        intent.putExtra("dataType", getIntent().getStringExtra("dataType"));
        startActivity(intent);
    }

    private void openPremium(View view) {
        startActivity(new Intent(EBMM_InstallActivity.this, EBMM_PremiumActivity.class));
    }

    /**
     * The package check picks the dialog label. showInstallDialog then uses that label to route
     * the confirm button, so the label must stay "Run" for the open-file path.
     */
    private void onOpenOrInstallClick(View view) {
        if (isMinecraftInstalled(getPackageManager())) {
            showInstallDialog(
                    "Run",
                    "Open Minecraft",
                    "Are you sure you want to open minecraft"
            );
            EventLogger.logger.logEvent(this, "run_dialog_open");
        } else {
            showInstallDialog(
                    "Install",
                    "App Requires Minecraft PE",
                    "Are you sure you want to install minecraft from google play store?"
            );
            EventLogger.logger.logEvent(this, "install_app_dialog_open");
        }

    }

    /**
     * The path is the app directory plus the fileName taken from the "name" extra. The
     * FileProvider authority must equal the package name plus ".provider", or getUriForFile
     * throws. The read grant lets the receiving app open the content URI. Every exception lands in
     * the catch and shows a toast, including a missing handler for ACTION_VIEW.
     */
    private void openDownloadedFile(Dialog dialog, View v) {
        dialog.dismiss();
        try {
            String path = StorageUtil.getAppDirectory(this).getAbsolutePath() + "/" + fileName;
            File file = new File(path);
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            ContentResolver contentResolver = getContentResolver();
            String mimeType = contentResolver.getType(contentUri);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(contentUri, mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            Log.e("InstallActivity", "setDialog: " + e.getMessage());
            Toast.makeText(this, "Could not open " + fileName, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tries the market: scheme first. If no app handles it, startActivity throws and the code
     * retries with the https store page, which is not itself guarded.
     */
    private void openPlayStore(Dialog dialog, View v) {
        dialog.dismiss();
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.mojang.minecraftpe"));
            startActivity(intent);
        } catch (Exception exception) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + "com.mojang.minecraftpe"));
            startActivity(intent);
        }
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so reaching the
     * return means it is installed. Flag 0 asks for no extra package details.
     */
    private boolean isMinecraftInstalled(PackageManager packageManager) {
        try {
            packageManager.getPackageInfo("com.mojang.minecraftpe", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Handles three cases. When ads are off or the user is subscribed, the whole native area is
     * hidden. When the ad network is enabled, a real ad is loaded through a manager that is
     * created lazily and kept in a static field, so other screens reuse it. Otherwise a house
     * placeholder that opens the browser is shown.
     */
    private void showNativeAd() {
        if (WelcomeActivity.appPreferences.isAdsEnabled() && !WelcomeActivity.userPreferences.isSubscribed()) {
            if (WelcomeActivity.appPreferences.isAdNetworkEnabled()) {
                if (WelcomeActivity.nativeAdManager == null) {
                    WelcomeActivity.nativeAdManager = new NativeAdManager();
                }
                binding.nativeAds.setVisibility(View.VISIBLE);
                // The placeholder is hidden while the ad container shows the shimmer layout during
                // loading.
                binding.nativeAd.container.setVisibility(View.GONE);

                WelcomeActivity.nativeAdManager.load(this, Objects.requireNonNull(WelcomeActivity.appPreferences.getNativeAdId()), binding.nativeAds, R.layout.ad_shimmer_layout_large, new NativeAdManager.NativeAdLoadListener() {
                    @Override
                    public void onAdFailed(String error) {
                        Log.e("InstallActivity", "onAdFailed: " + error);
                    }

                    @Override
                    public void onAdLoaded(String success) {
                        Log.e("InstallActivity", "onAdLoaded: " + success);
                        // Show is called only after a successful load, and it is passed one layout
                        // for each ad network.
                        WelcomeActivity.nativeAdManager.show(EBMM_InstallActivity.this, binding.nativeAds, R.layout.ad_native_google_large, R.layout.ad_native_facebook_large, new NativeAdManager.NativeAdShowListener() {
                            @Override
                            public void onAdShowed(String success) {
                                Log.e("InstallActivity", "onAdShowed: " + success);
                            }

                            @Override
                            public void onAdFailedToShow(String error) {
                                Log.e("InstallActivity", "onAdFailedToShow: " + error);
                            }
                        });
                    }
                });
            } else {
                binding.nativeAds.setVisibility(View.GONE);
                binding.nativeAd.container.setVisibility(View.VISIBLE);
                binding.nativeAd.getRoot().setOnClickListener(this::openBrowser);

            }

        } else {
            binding.layoutOfNative.setVisibility(View.GONE);
        }

    }

    private void setupCategoryGrid() {
        binding.categoryRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        CategoryAdapter categoryAdapter = new CategoryAdapter(this, WelcomeActivity.userPreferences.getCategories(this), this::openCategory);
        binding.categoryRecyclerView.setAdapter(categoryAdapter);
        binding.categoryRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The dataModel extra must be present, because its getters are called without a null check.
     * fileName is set here before any click can reach openDownloadedFile.
     */
    private void populateContent() {
        dataModel = (ContentModel) getIntent().getSerializableExtra("dataModel");
        fileName = getIntent().getStringExtra("name");

        Glide.with(this).load(dataModel.getImage()).into(binding.imageThumbnail);

        binding.txtTitle.setText(dataModel.getName());

        binding.txtDescription.setText(Html.fromHtml(dataModel.getDescription()));

        // The remove-ads button appears only for users who are not subscribed while the premium
        // offer flag is on.
        if (!WelcomeActivity.userPreferences.isSubscribed() && WelcomeActivity.appPreferences.isPremiumOfferEnabled()) {
            binding.btnRemoveAds.setVisibility(View.VISIBLE);
            binding.btnRemoveAds.setOnClickListener(this::openPremium);
        } else {
            binding.btnRemoveAds.setVisibility(View.GONE);
        }

        binding.btnInstall.setOnClickListener(this::onOpenOrInstallClick);
    }


    /**
     * Builds a fresh dialog on every call. The transparent window background lets the layout's own
     * shape show instead of the default dialog frame.
     */
    private void showInstallDialog(String buttonText, String dialogTitle, String dialogDescription) {


        Dialog dialog = new Dialog(this);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_install_check);
        MaterialTextView title, description;
        MaterialTextView btnDialog;
        ShapeableImageView btnCancel;

        title = dialog.findViewById(R.id.dialogTitle);
        description = dialog.findViewById(R.id.dialogDescription);
        btnDialog = dialog.findViewById(R.id.btnInstall);
        btnCancel = dialog.findViewById(R.id.btnCancel);

        btnDialog.setText(buttonText);
        title.setText(dialogTitle);
        description.setText(dialogDescription);

        // The label match ignores case, so "run" also routes to openDownloadedFile. Any other
        // label routes to openPlayStore.
        btnDialog.setOnClickListener(buttonText.equalsIgnoreCase("Run") ? v -> openDownloadedFile(dialog, v) : v -> openPlayStore(dialog, v));
        btnCancel.setOnClickListener(v -> dismissDialog(dialog, v));

        dialog.show();

    }

    private void setupBackListener() {
        binding.btnBack.setOnClickListener(this::goBack);
    }

    /**
     * The binding is inflated before the helpers run because each of them touches binding views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InstallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Log event
        EventLogger.logger.logEvent(this, "install_screen_open");
        showNativeAd();
        setupBackListener();
        populateContent();
        setupCategoryGrid();

    }
}
