/*
 * Shows the details and download button for one ContentModel, together with a shuffled two-column
 * grid of trending items and a native ad when ads apply. onCreate binds the layout by hand, builds
 * the grid, advances the shared interstitial counter, and either starts the native-ad load or
 * hides its block. onResume reads the "dataModel" extra again and checks the app directory for a
 * file named like the last segment of its bundle path. It then styles the download button as
 * Downloaded or Unlock to Download, or leaves it as it is, before filling in the details and
 * deciding whether the remove-ads button shows. Click handling goes to listener classes that
 * receive this activity.
 */
package com.lorridor.mcpe.mods.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.NativeAdBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorridor.mcpe.mods.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ui.BaseActivity;
import ui.DownloadBackClickListener;
import ui.DownloadButtonClickListener;
import ui.DownloadItemClickListener;
import ui.AdListener;
import ui.RemoveAdsClickListener;

import utils.StorageUtil;
import v3.GridAdapter;

/**
 * Shows one item with its download button, a shuffled grid of other items and a native ad. The
 * class-level annotation silences lint's API-level check; setKeyboardNavigationCluster, getColor
 * and getColorStateList go through ViewCompat and ContextCompat, which also run on older versions.
 */
@SuppressLint("NewApi")
public class DownloadActivity extends BaseActivity {

    /**
     * Set in onCreate. onResume and resetDownloadViews both read it, so onCreate must have
     * finished binding before they run.
     */
    public databinding.DownloadBinding binding;
    public GridAdapter adapter;
    /**
     * Reassigned from the intent on every onResume, before isFileDownloaded reads its bundle path.
     */
    public x3.ContentModel dataModel;
    /**
     * Static, so it holds the name last computed by any DownloadActivity instance and outlives
     * this activity. isFileDownloaded sets it again on every resume.
     */
    public static String fileName;
    /**
     * Starts true and only ever turns false, on back press, pause or restart. Nothing sets it
     * back, so after the first pause it stays false for the rest of this instance.
     */
    public boolean adPending = true;

    /**
     * A snapshot of the app directory, taken at the latest isFileDownloaded call.
     */
    public List<File> downloadedFiles;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_download, null, false);
        // reported when a required view is missing
        int viewId = R.id.btnBack;
        ShapeableImageView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            viewId = R.id.btnDownload;
            CircularRevealLinearLayout btnDownload = ViewBindings.findChildViewById(view, R.id.btnDownload);
            if (btnDownload != null) {
                viewId = R.id.btnDownloadText;
                MaterialTextView btnDownloadText = ViewBindings.findChildViewById(view, R.id.btnDownloadText);
                if (btnDownloadText != null) {
                    viewId = R.id.btnRemoveAds;
                    CircularRevealRelativeLayout btnRemoveAds = ViewBindings.findChildViewById(view, R.id.btnRemoveAds);
                    if (btnRemoveAds != null) {
                        viewId = R.id.downloadLayout;
                        CircularRevealLinearLayout downloadLayout = ViewBindings.findChildViewById(view,
                                R.id.downloadLayout);
                        if (downloadLayout != null) {
                            viewId = R.id.downloadSeekBar;
                            SeekBar downloadSeekBar = ViewBindings.findChildViewById(view, R.id.downloadSeekBar);
                            if (downloadSeekBar != null) {
                                viewId = R.id.imageThumbnail;
                                ShapeableImageView imageThumbnail = ViewBindings.findChildViewById(view, R.id.imageThumbnail);
                                if (imageThumbnail != null) {
                                    viewId = R.id.layoutDownloadProgress;
                                    CircularRevealLinearLayout layoutDownloadProgress = ViewBindings.findChildViewById(view,
                                            R.id.layoutDownloadProgress);
                                    if (layoutDownloadProgress != null) {
                                        viewId = R.id.layoutDownloadWait;
                                        CircularRevealLinearLayout layoutDownloadWait = ViewBindings.findChildViewById(view,
                                                R.id.layoutDownloadWait);
                                        if (layoutDownloadWait != null) {
                                            viewId = R.id.nativeAds;
                                            // This ID is an included layout, so its children are
                                            // bound through NativeAdBinding rather than looked up
                                            // one by one here.
                                            View nativeAdsView = ViewBindings.findChildViewById(view, R.id.nativeAds);
                                            if (nativeAdsView != null) {
                                                NativeAdBinding nativeAds = NativeAdBinding.bind(nativeAdsView);
                                                viewId = R.id.premium;
                                                LottieAnimationView premium = ViewBindings.findChildViewById(view,
                                                        R.id.premium);
                                                if (premium != null) {
                                                    viewId = R.id.recyclerViewFeatured;
                                                    RecyclerView recyclerViewFeatured = ViewBindings.findChildViewById(view,
                                                            R.id.recyclerViewFeatured);
                                                    if (recyclerViewFeatured != null) {
                                                        viewId = R.id.txtSeekBarProgress;
                                                        MaterialTextView txtSeekBarProgress = ViewBindings.findChildViewById(view,
                                                                R.id.txtSeekBarProgress);
                                                        if (txtSeekBarProgress != null) {
                                                            viewId = R.id.txtSize;
                                                            MaterialTextView txtSize = ViewBindings.findChildViewById(view,
                                                                    R.id.txtSize);
                                                            if (txtSize != null) {
                                                                viewId = R.id.txtTitle;
                                                                MaterialTextView txtTitle = ViewBindings.findChildViewById(view,
                                                                        R.id.txtTitle);
                                                                if (txtTitle != null) {
                                                                    viewId = R.id.txtVersion;
                                                                    MaterialTextView txtVersion = ViewBindings.findChildViewById(view,
                                                                            R.id.txtVersion);
                                                                    if (txtVersion != null) {
                                                                        // The layout's root must be a NestedScrollView, or
                                                                        // this cast throws.
                                                                        NestedScrollView root = (NestedScrollView) view;
                                                                        binding = new databinding.DownloadBinding(root, btnBack,
                                                                                btnDownload, btnDownloadText, btnRemoveAds,
                                                                                downloadLayout, downloadSeekBar, imageThumbnail,
                                                                                layoutDownloadProgress, layoutDownloadWait,
                                                                                nativeAds, premium, recyclerViewFeatured,
                                                                                txtSeekBarProgress, txtSize, txtTitle, txtVersion);
                                                                        setContentView(root);
                                                                        binding.btnBack.setOnClickListener(new DownloadBackClickListener(this));

                                                                        // Shuffled in place, so the order differs on each
                                                                        // creation. The same list object then goes to both
                                                                        // the click listener and the adapter, which
                                                                        // therefore see the same order.
                                                                        ArrayList<x3.ContentModel> list = WelcomeActivity.userPreferences.getTrendingList(this);
                                                                        Collections.shuffle(list);

                                                                        // Marks the grid as not being a keyboard navigation
                                                                        // cluster. ViewCompat does nothing on API levels
                                                                        // that lack this call.
                                                                        ViewCompat.setKeyboardNavigationCluster(binding.recyclerViewFeatured, false);

                                                                        binding.recyclerViewFeatured.setLayoutManager(new GridLayoutManager(this, 2));
                                                                        DownloadItemClickListener itemClickListener = new DownloadItemClickListener(this, list);

                                                                        adapter = new GridAdapter(this, list, itemClickListener);

                                                                        binding.recyclerViewFeatured.setAdapter(adapter);

                                                                        if (WelcomeActivity.appPreferences.isAdsEnabled()) {
                                                                            if (!WelcomeActivity.userPreferences.isSubscribed()) {
                                                                                // Uses the same counter and threshold as
                                                                                // CategoryActivity, so openings of either screen
                                                                                // count toward one interstitial. It shows when the
                                                                                // stored count equals SplashActivity.adsCountOne,
                                                                                // and the count then restarts at 0.
                                                                                int adCount = WelcomeActivity.userPreferences.getAdCounter();
                                                                                if (adCount == SplashActivity.adsCountOne) {
                                                                                    WelcomeActivity.interstitialAds.show(this,
                                                                                            new AdListener(this));
                                                                                    WelcomeActivity.userPreferences.setAdCounter(0);
                                                                                } else {
                                                                                    WelcomeActivity.userPreferences.setAdCounter(adCount + 1);
                                                                                }
                                                                                // The ad unit ID is read from app preferences under
                                                                                // "nativeAdsSix"; when that key is absent, the key
                                                                                // name itself is passed. The two layout IDs are the
                                                                                // small native containers used for each ad source.
                                                                                WelcomeActivity.nativeAdManager.loadNativeAd(this, WelcomeActivity.appPreferences.preferences.getString("nativeAdsSix", "nativeAdsSix"),
                                                                                        binding.nativeAds.nativeContainer,
                                                                                        binding.nativeAds.nativeHolder,
                                                                                        R.layout.container_facebook_native_small,
                                                                                        R.layout.container_google_native_small);
                                                                            } else {
                                                                                // Set to GONE for subscribers and whenever ads are
                                                                                // off, so the ad block takes no space in the layout.
                                                                                binding.nativeAds.nativeLayout.setVisibility(View.GONE);
                                                                            }
                                                                        } else {
                                                                            binding.nativeAds.nativeLayout.setVisibility(View.GONE);
                                                                        }
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName gives the full resource
        // name of that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs first, so that on every return the button is enabled and visible and the progress
        // views are hidden, whatever state earlier download handling left behind.
        resetDownloadViews();

        // A "dataModel" extra is required. The intent stays the one that started the activity
        // unless it is replaced.
        dataModel = (x3.ContentModel) getIntent().getSerializableExtra("dataModel");

        // When the file exists, the button turns green with white text and the premium animation
        // hides, whatever the price or subscription state.
        if (isFileDownloaded()) {
            binding.downloadLayout.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.green_bg));
            binding.btnDownloadText.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.btnDownloadText.setText("Downloaded");
            binding.premium.setVisibility(View.GONE);
            binding.downloadLayout.setBackground(getResources().getDrawable(R.drawable.bg_default));
        } else {
            if (WelcomeActivity.appPreferences.isAdsEnabled()) {
                if (!WelcomeActivity.userPreferences.isSubscribed()) {
                    // A price of "1" gets Unlock to Download and the premium animation only when
                    // ads are on and the user is not subscribed. In every other case the button
                    // keeps the look it already had, from the layout or from an earlier resume.
                    if (dataModel.getPrice().equals("1")) {
                        binding.btnDownloadText.setTextColor(ContextCompat.getColor(this, R.color.white));
                        binding.premium.setVisibility(View.VISIBLE);
                        binding.btnDownloadText.setText("Unlock to Download");
                        binding.downloadLayout.setBackground(getResources().getDrawable(R.drawable.button_premium));
                    }
                }
            }
        }

        // Glide.with(this) ties the image request to this activity's lifecycle, so the request is
        // dropped when the activity is destroyed.
        com.bumptech.glide.Glide.with(this)
                .load(dataModel.getImage()).into(binding.imageThumbnail);
        binding.txtTitle.setText(dataModel.getName());
        binding.txtSize.setText(dataModel.getSize());
        binding.txtVersion.setText(dataModel.getSupportVersion());


        // A new listener is attached on every resume and replaces the one before it.
        binding.downloadLayout.setOnClickListener(new DownloadButtonClickListener(this));

        // Remove-ads shows only for a non-subscriber when the "isAppSubscription" preference is
        // true and the item's price is "0"; every other case hides it. For example, a free item
        // with that preference off, or any paid item, hides the button.
        if (!WelcomeActivity.userPreferences.isSubscribed()) {
            if (WelcomeActivity.appPreferences.preferences.getBoolean("isAppSubscription", false)) {
                if (dataModel.getPrice().equals("0")) {
                    binding.btnRemoveAds.setVisibility(View.VISIBLE);
                    binding.btnRemoveAds.setOnClickListener(new RemoveAdsClickListener(this));
                } else {
                    binding.btnRemoveAds.setVisibility(View.GONE);
                }
            } else {
                binding.btnRemoveAds.setVisibility(View.GONE);
            }
        } else {
            binding.btnRemoveAds.setVisibility(View.GONE);
        }

        // Passes the current subscription flag to the grid each time the screen returns.
        adapter.updateState(WelcomeActivity.userPreferences.isSubscribed());
    }

    /**
     * Makes the download button usable and visible again, and hides the progress layout and its
     * text.
     */
    public final void resetDownloadViews() {
        binding.btnDownload.setEnabled(true);
        binding.btnDownload.setVisibility(View.VISIBLE);
        binding.layoutDownloadProgress.setVisibility(View.GONE);
        binding.txtSeekBarProgress.setVisibility(View.GONE);
    }

    /**
     * Also sets the static fileName. Compares the last path segment of fileUrl, ignoring case,
     * with the names of the files listed under StorageUtil.getAppDirectory. Example:
     * "mods/maps/castle.mcworld" gives "castle.mcworld". Because split drops trailing empty
     * strings, "mods/maps/" gives "maps".
     */
    public final boolean isFileDownloaded() {
        // The directory is listed fresh on every call, so a file saved while the activity was
        // paused is found at the next resume. Arrays.asList wraps the array in a fixed-size list.
        downloadedFiles = Arrays.asList(new File(StorageUtil.getAppDirectory(this).getAbsolutePath()).listFiles());

        // A bundle path with no "/" makes the whole string the fileName.
        String[] splitUrl = dataModel.getBundle().split("/");
        fileName = splitUrl[splitUrl.length - 1];

        // Returns at the first name that matches. An empty directory gives false, so the button
        // keeps its download look.
        for (int i = 0; i < downloadedFiles.size(); i++) {
            if (downloadedFiles.get(i).getName().equalsIgnoreCase(fileName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onBackPressed() {
        // A back press is followed by onPause as the activity finishes, so adPending ends up false
        // either way.
        super.onBackPressed();
        adPending = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        adPending = false;
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        adPending = false;
    }
}
