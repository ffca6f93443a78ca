/*
 * Builds the dashboard screen and, on creation, decides which ads or premium screen to show. An
 * optional banner slider is filled from a JSON list kept in user preferences. Six category buttons
 * and a settings button share one click handler. Ad choice follows preference flags, subscription
 * state and connectivity. Two stored counters pace it: purchasingCounter against
 * universalCounterFour opens the premium screen, and the ad counter against
 * SplashActivity.adsCountOne shows an interstitial.
 */
package com.lorridor.mcpe.mods.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.lorridor.mcpe.mods.R
import com.lorridor.mcpe.mods.slider.MCAS
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import databinding.ActivityDashboardBinding
import model.BannerItem
import utils.DialogExitListener
import ui.AdListener
import ui.BaseActivity
import common.DialogDismissListener
import adapter.BannerAdapter

/**
 * The activity is its own View.OnClickListener, so all seven buttons route through onClick and are
 * told apart by view id.
 */
class DashboardActivity : BaseActivity(),View.OnClickListener {

    /**
     * Loaded from appPreferences only when the subscription feature is on, the user is
     * unsubscribed and online. It is then reset or incremented and saved back, so it counts
     * dashboard openings along that path.
     */
    var purchasingCounter = initialCounter

    companion object {
        const val initialCounter = 0
    }
    lateinit var binding: ActivityDashboardBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The banner area is shown only when the isAppBanner flag is true and is hidden otherwise.
        if (WelcomeActivity.appPreferences.preferences.getBoolean("isAppBanner", false)) {
            binding.bannerLayouts.visibility = View.VISIBLE
            // Stays null when user preferences hold no appBanner entry, and BannerAdapter then
            // receives null rather than an empty list.
            var adsList: ArrayList<BannerItem>? = null

            if (WelcomeActivity.userPreferences.preferences.contains("appBanner")) {
                val jsonString = WelcomeActivity.userPreferences.preferences.getString("appBanner", null)
                val gson = Gson()
                // Gson parses the stored JSON array into BannerItem objects, which are copied into
                // a mutable ArrayList for the adapter.
                val itemArray = gson.fromJson(jsonString, Array<BannerItem>::class.java)
                adsList = ArrayList(listOf(*itemArray))
            }

            val adapter = BannerAdapter(this, adsList)
            binding.bannerViewPager.adapter = adapter

            // Start the banner auto slide
            val autoSlider = MCAS(binding.bannerViewPager, lifecycle)
            autoSlider.isRunning = true
            // Clearing pending callbacks before posting leaves at most one queued slide runnable
            // on this handler, so slides are not advanced twice per delay.
            autoSlider.handler.removeCallbacks(autoSlider.runnable)
            autoSlider.handler.postDelayed(autoSlider.runnable, autoSlider.delayMillis)
        } else {
            binding.bannerLayouts.visibility = View.GONE
        }
        binding.btnCategory1.setOnClickListener(this)
        binding.btnCategory2.setOnClickListener(this)
        binding.btnCategory3.setOnClickListener(this)
        binding.btnCategory4.setOnClickListener(this)
        binding.btnCategory5.setOnClickListener(this)
        binding.btnCategory6.setOnClickListener(this)
        binding.btnSetting.setOnClickListener(this)
        // With subscriptions enabled, an unsubscribed user gets ads or the premium screen, and a
        // subscribed user gets neither.
        if (WelcomeActivity.appPreferences.preferences.getBoolean("isAppSubscription", false)) {
            if (!WelcomeActivity.userPreferences.isSubscribed()) {
                if (WelcomeActivity.appPreferences.isOnline()) {
                    purchasingCounter = WelcomeActivity.appPreferences.preferences.getInt("purchasingCounter", initialCounter)
                    // When the stored count equals universalCounterFour the premium screen opens
                    // and the count restarts. With universalCounterFour 3, stored values 0, 1 and
                    // 2 become 1, 2 and 3, and a stored 3 opens premium and saves 0. That gives
                    // one premium screen every fourth opening.
                    if (purchasingCounter == WelcomeActivity.userPreferences.preferences.getInt("universalCounterFour", initialCounter)) {
                        purchasingCounter = initialCounter
                        WelcomeActivity.nativeAdManager.loadNativeAd(
                            this@DashboardActivity,
                            WelcomeActivity.appPreferences.preferences.getString("nativeAdsTwo", "nativeAdsTwo"),
                            binding.nativeAds.nativeContainer,
                            binding.nativeAds.nativeHolder,
                            R.layout.container_facebook_native,
                            R.layout.container_google_native
                        )
                        // The native ad load is requested before the premium screen is started
                        // over this activity.
                        startActivity(Intent(this@DashboardActivity, EBMM_PremiumActivity::class.java))
                    } else {
                        // App Open Ads
                        if (WelcomeActivity.appPreferences.preferences.getBoolean("isAppOpen", false)) {
                            if (WelcomeActivity.appPreferences.preferences.getBoolean("isSplashAds", false)) {
                                if (WelcomeActivity.appPreferences.preferences.getBoolean("prefFirstTime", false)) {
                                    showOpenAd(
                                        this@DashboardActivity,
                                        WelcomeActivity.appPreferences.preferences.getString("openAdsOne", "openAdsOne")
                                    )
                                } else {
                                    updateAdCounter()
                                }
                            } else {
                                updateAdCounter()
                            }
                        } else {
                            updateAdCounter()
                        }
                        WelcomeActivity.nativeAdManager.loadNativeAd(
                            this@DashboardActivity,
                            WelcomeActivity.appPreferences.preferences.getString("nativeAdsTwo", "nativeAdsTwo"),
                            binding.nativeAds.nativeContainer,
                            binding.nativeAds.nativeHolder,
                            R.layout.container_facebook_native,
                            R.layout.container_google_native
                        )
                        purchasingCounter++
                    }
                    // The counter is saved only on the online path, so opening the dashboard
                    // offline leaves it unchanged.
                    val editor = WelcomeActivity.appPreferences.preferences.edit()
                    editor.putInt("purchasingCounter", purchasingCounter)
                    editor.apply()
                } else {
                    // Offline and unsubscribed, the premium screen opens on every creation and the
                    // native ad area is hidden.
                    startActivity(Intent(this@DashboardActivity, EBMM_PremiumActivity::class.java))
                    binding.nativeAds.nativeLayout.visibility = View.GONE
                }
            } else {
                // Subscribed users see no native ad area and no open or interstitial ads from this
                // screen.
                binding.nativeAds.nativeLayout.visibility = View.GONE
            }
        } else {
            // With subscriptions disabled, the same open-ad and interstitial choice applies
            // whenever online, without the premium counter.
            if (WelcomeActivity.appPreferences.isOnline()) {
                if (WelcomeActivity.appPreferences.preferences.getBoolean("isAppOpen", false)) {
                    if (WelcomeActivity.appPreferences.preferences.getBoolean("isSplashAds", false)) {
                        if (WelcomeActivity.appPreferences.preferences.getBoolean("prefFirstTime", false)) {
                            showOpenAd(
                                this@DashboardActivity,
                                WelcomeActivity.appPreferences.preferences.getString("openAdsOne", "openAdsOne")
                            )
                        } else {
                            updateAdCounter()
                        }
                    } else {
                        updateAdCounter()
                    }
                } else {
                    updateAdCounter()
                }
                WelcomeActivity.nativeAdManager.loadNativeAd(
                    this@DashboardActivity,
                    WelcomeActivity.appPreferences.preferences.getString("nativeAdsTwo", "nativeAdsTwo"),
                    binding.nativeAds.nativeContainer,
                    binding.nativeAds.nativeHolder,
                    R.layout.container_facebook_native,
                    R.layout.container_google_native
                )
            } else {
                binding.nativeAds.nativeLayout.visibility = View.GONE
            }
        }
        // Written only after all the checks above, so the prefFirstTime read earlier in onCreate
        // sees the value stored by an earlier run.
        val editor = WelcomeActivity.appPreferences.preferences.edit()
        editor.putBoolean("prefFirstTime", true)
        editor.apply()
    }

    /**
     * Shows an interstitial when the stored count equals SplashActivity.adsCountOne and resets the
     * count to 0, and otherwise adds one. With adsCountOne 2, calls move the count 0→1, 1→2, then
     * show the ad and store 0. That gives one interstitial every third call.
     */
    fun updateAdCounter() {
        var adCounter: Int = WelcomeActivity.userPreferences.getAdCounter()
        if (adCounter == SplashActivity.adsCountOne) {
            adCounter = 0
            WelcomeActivity.interstitialAds.show(this@DashboardActivity, AdListener(this@DashboardActivity))
        } else {
            adCounter += 1
        }
        WelcomeActivity.userPreferences.setAdCounter(adCounter)
    }
    /**
     * Back is replaced by an exit confirmation dialog and super.onBackPressed is not called.
     * Leaving is wired to DialogExitListener on the Exit text, and Continue only dismisses the
     * dialog.
     */
    override fun onBackPressed() {
        val exitDialog = Dialog(this@DashboardActivity)
        // The transparent window background removes the default dialog frame, so only what
        // dialog_exit draws is visible.
        exitDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        exitDialog.setContentView(R.layout.dialog_exit)
        // Each view lookup is forced non-null, so a dialog_exit layout missing any of these ids
        // throws here.
        val exitNow = exitDialog.findViewById<MaterialTextView>(R.id.exitNow)!!
        val dialogImage = exitDialog.findViewById<ShapeableImageView>(R.id.dialogImage)!!
        val dialogTitle = exitDialog.findViewById<MaterialTextView>(R.id.dialogTitle)!!
        val dialogDescription = exitDialog.findViewById<MaterialTextView>(R.id.dialogDescription)!!
        val continueNow = exitDialog.findViewById<MaterialTextView>(R.id.continueNow)!!
        dialogImage.setBackgroundResource(R.mipmap.ic_launcher_round)
        dialogTitle.text = "You want to exit?"
        dialogDescription.text = "Are you sure, do you want to exit the app?"
        continueNow.text = "Continue"
        exitNow.setOnClickListener(DialogExitListener(exitDialog, this@DashboardActivity))
        continueNow.setOnClickListener(DialogDismissListener(exitDialog))
        exitDialog.show()
    }
    /**
     * Every category button opens EBMM_MainActivity with a dataType extra taken from the title
     * text shown for that button. Settings opens SettingActivity instead, and the prebuilt intent
     * is left unused. Any other id does nothing.
     */
    override fun onClick(v: View?) {
        val intent = Intent(this@DashboardActivity, EBMM_MainActivity::class.java)
        when (v!!.id) {
            R.id.btnCategory1 -> {
                intent.putExtra("dataType", binding.txtTitle1.text)
                startActivity(intent)
            }
            R.id.btnCategory2 -> {
                intent.putExtra("dataType", binding.txtTitle2.text)
                startActivity(intent)
            }
            R.id.btnCategory3 -> {
                intent.putExtra("dataType", binding.txtTitle3.text)
                startActivity(intent)
            }
            R.id.btnCategory4 -> {
                intent.putExtra("dataType", binding.txtTitle4.text)
                startActivity(intent)
            }
            R.id.btnCategory5 -> {
                intent.putExtra("dataType", binding.txtTitle5.text)
                startActivity(intent)
            }
            R.id.btnCategory6 -> {
                intent.putExtra("dataType", binding.txtTitle6.text)
                startActivity(intent)
            }
            R.id.btnSetting -> startActivity(Intent(this@DashboardActivity, SettingActivity::class.java))
        }
    }
}
