/*
 * Runs the intro pager and tracks the selected page. It leaves either through Next on the last
 * page or through Skip, and both paths mark the intro as seen and replace this screen with
 * DashboardActivity. The bottom area shows a network banner, a house banner that opens
 * BrowserActivity, or nothing, depending on the ad and subscription flags. Back presses are
 * swallowed, so those two buttons are the only way out.
 */
package com.lorridor.mcpe.mods.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorridor.mcpe.mods.R;

import fa.BannerAd;

import java.util.Objects;

import adapters.IntroPagerAdapter;
import app.ui.binding.IntroBinding;

import z3.EventLogger;

public class EBMM_IntroActivity extends AppCompatActivity {
    public IntroBinding binding;
    /**
     * Updated only by the pager's onPageSelected callback and read by onNextClick.
     */
    public int currentPage = 0;
    public Intent dashboardIntent;

    private void openBanner(View view) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("inter", "false");
        startActivity(intent);
        EventLogger.logger.logEventValue(this, "custom_banner", "on_click_open");
    }

    /**
     * On earlier pages setCurrentItem fires onPageSelected, which updates currentPage. For
     * example, a tap on page 0 moves the pager to item 1, and currentPage becomes 1.
     */
    private void onNextClick(View view) {
        // Index 2 is the last intro page
        if (currentPage == 2) {
            WelcomeActivity.appPreferences.setIntroSeen(true);

            dashboardIntent = new Intent(this, DashboardActivity.class);
            dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(dashboardIntent);
            finish();
        } else {
            binding.introViewpager.setCurrentItem(currentPage + 1);
        }
    }

    /**
     * Follows the same exit steps as the last-page branch of onNextClick. The intro flag is saved
     * before finishing, so the intro is recorded as seen.
     */
    private void onSkipClick(View view) {
        WelcomeActivity.appPreferences.setIntroSeen(true);

        dashboardIntent = new Intent(this, DashboardActivity.class);
        dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(dashboardIntent);
        finish();
    }

    /**
     * Mirrors the install screen's ad logic. A banner is loaded lazily into a static shared
     * instance, a house banner is shown when the network is disabled, and the whole bottom layout
     * is hidden for subscribers or when ads are off.
     */
    private void loadBannerAd() {
        if (WelcomeActivity.appPreferences.isAdsEnabled() && !WelcomeActivity.userPreferences.isSubscribed()) {
            if (WelcomeActivity.appPreferences.isAdNetworkEnabled()) {
                binding.bannerAd.getRoot().setVisibility(View.GONE);
                binding.bannerLayouts.setVisibility(View.VISIBLE);
                if (WelcomeActivity.bannerAd == null) {
                    WelcomeActivity.bannerAd = new BannerAd();
                }
                // Every listener callback is empty, so load results do not change any view state
                // here.
                WelcomeActivity.bannerAd.load(this, Objects.requireNonNull(WelcomeActivity.appPreferences.getBannerAdId()), binding.shimmerLayout, binding.adsFrameLayout, R.layout.ad_banner_shimmer, new BannerAd.BannerAdListener() {
                    @Override
                    public void onAdFailed(String error) {

                    }

                    @Override
                    public void onAdLoaded(String success) {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
            } else {
                binding.bannerAd.getRoot().setVisibility(View.VISIBLE);
                binding.bannerLayouts.setVisibility(View.GONE);
                binding.bannerAd.getRoot().setOnClickListener(this::openBanner);
            }
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.bannerAd.getRoot().setVisibility(View.GONE);
            binding.bannerLayouts.setVisibility(View.GONE);
        }

    }

    private void setupClickListeners() {
        binding.imgDone.setOnClickListener(this::onNextClick);
        binding.txtSkip.setOnClickListener(this::onSkipClick);
    }

    /**
     * The page indicator is bound after the adapter is set so it can read the page count.
     */
    private void setupPager() {
        IntroPagerAdapter adapter = new IntroPagerAdapter(this);
        binding.introViewpager.setAdapter(adapter);
        binding.introViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });

        binding.indicatorReview.setWithViewPager(binding.introViewpager);
    }

    /**
     * The override does not call super, so the back key does nothing on this screen.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
    }


    /**
     * The binding is inflated first because the ad, pager and click setup all use its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Log event and load ads
        EventLogger.logger.logEvent(this, "intro_screen_open");
        loadBannerAd();
        setupPager();
        setupClickListeners();
    }
}
