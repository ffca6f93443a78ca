/*
 * Runs when the application starts. It records the instance and device id, sets the API base url,
 * and creates the preferences, API client and ad managers that screens reach through
 * WelcomeActivity's static fields. openAds is created last, from this application.
 */
package com.lorridor.mcpe.mods.utils

import android.app.Application
import android.provider.Settings
import com.lorridor.mcpe.mods.R
import com.lorridor.mcpe.mods.activity.WelcomeActivity
import com.lorridor.mcpe.mods.ads.OpenAds
import fa.BannerAd
import fa.InterstitialAdManager
import fa.NativeAdManager
import helper.AdPrefs
import helper.AppPreferences
import helpers.ApiClient

/**
 * The application: creates the objects the screens share before any screen or service starts.
 */
class MCMA : Application() {

    lateinit var deviceId: String

    override fun onCreate() {
        super.onCreate()
        // The instance is written under the shared lock.
        synchronized(lock) {
            instance = this
        }
        // Falls back to an empty string when the system returns no ANDROID_ID.
        deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // The base url is read from the server_url string resource.
        ApiClient.baseUrl = getString(R.string.server_url)
        WelcomeActivity.appPreferences = AppPreferences(this)
        WelcomeActivity.userPreferences = AdPrefs(this)
        WelcomeActivity.apiClient = z3.ApiClient()
        WelcomeActivity.nativeAdManager = NativeAdManager()
        WelcomeActivity.bannerAd = BannerAd()
        WelcomeActivity.interstitialAds = InterstitialAdManager()
        openAds = OpenAds(this)
    }

    companion object {
        @JvmField
        val lock = Any()
        lateinit var instance: MCMA
        @JvmField
        var openAds: OpenAds? = null
        @JvmField
        var isOpenAdDisplayed = false
    }
}
