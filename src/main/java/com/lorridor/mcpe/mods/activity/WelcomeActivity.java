package com.lorridor.mcpe.mods.activity;

import fa.BannerAd;
import fa.InterstitialAdManager;
import fa.NativeAdManager;

import helper.AdPrefs;
import helper.AppPreferences;

import z3.ApiClient;

/**
 * Holds the objects that every screen shares. MCMA creates them when the application starts.
 */
public class WelcomeActivity {
    /** The configuration the server sent, as SplashActivity.parseConfig stored it. */
    public static AppPreferences appPreferences;
    /** The user's own state: token, counters, subscription and the content lists. */
    public static AdPrefs userPreferences;
    public static ApiClient apiClient;
    public static NativeAdManager nativeAdManager;
    public static BannerAd bannerAd;
    public static InterstitialAdManager interstitialAds;
    /** Set when a screen left an interstitial to be shown on the next one. */
    public static boolean interstitialDue;
    public static int interstitialCounter;
}
