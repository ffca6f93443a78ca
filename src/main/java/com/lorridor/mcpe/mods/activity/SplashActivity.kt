/*
 * Shows a splash screen that sends a stored user token and requests the app config, then sends the
 * user onward. onCreate binds the layout and queues both network requests without waiting for
 * them. parseConfig turns a config answer into this activity's banner and subscription lists, the
 * in-memory counters, and the preferences held by WelcomeActivity, and then calls
 * checkUpdateAndProceed. checkUpdateAndProceed reads only those stored preferences. It either
 * shows a blocking update dialog, or animates the progress bar, prepares ads and opens the next
 * screen after 3500 ms. The binding set in onCreate must exist before checkUpdateAndProceed
 * reaches its non-update branch.
 */
package com.lorridor.mcpe.mods.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ProgressBar

import androidx.viewbinding.ViewBindings

import app.ui.binding.SplashBinding

import callbacks.TokenResponseListener

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.volley.Response
import com.lorridor.mcpe.mods.R
import com.lorridor.mcpe.mods.ads.OpenAds
import com.lorridor.mcpe.mods.utils.MCMA
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson

import helpers.ApiClient
import helpers.AppsErrorListener
import helpers.AppsRequest
import helpers.TokenSender
import helpers.UpdateClickListener

import model.BannerItem
import model.SubscriptionItem

import netutil.NetworkQueueFactory

import network.NetworkRetryPolicy

import org.json.JSONException
import org.json.JSONObject

import purchases.PurchasesUpdateListener

import ui.BaseActivity
import ui.PurchasesQueryListener
import ui.SplashConfigCallback

/**
 * Holds the parsed banners and subscriptions, the layout binding and the billing client for one
 * splash run. The static counters in the companion outlive the instance and are shared by every
 * SplashActivity.
 */
@SuppressLint("MissingInflatedId")
class SplashActivity : BaseActivity() {

    /**
     * Both requests are only queued here. The token post goes out only when a non-blank token is
     * stored. The apps config request goes out on every create, and what follows depends on the
     * callbacks given to that request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null parent with attach false yields a detached root, which is bound and then set as
        // the content view.
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // The progress bar is the one child checked by hand. When it is absent, creation fails at
        // once with its resource name, instead of failing later in checkUpdateAndProceed.
        val bar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
        if (bar == null) {
            val resourceName = view.resources.getResourceName(R.id.progressBar)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The layout's root must be a CircularRevealLinearLayout; any other root type throws
        // ClassCastException here.
        val layout = view as CircularRevealLinearLayout
        binding = SplashBinding.bind(layout)
        setContentView(layout)
        // The trimmed value only decides whether to send, so a token of spaces counts as absent.
        // The token actually sent is read again below without trimming.
        val userTokenID =
            WelcomeActivity.userPreferences.preferences.getString("UserTokenID", "")!!.trim()
        if (userTokenID.isNotEmpty()) {
            // Sends the stored user token to the server together with the device id
            val mcma = synchronized(MCMA.lock) { MCMA.instance }
            val deviceId = mcma.deviceId
            val tokenId = WelcomeActivity.userPreferences.preferences.getString("UserTokenID", "")!!
            // ApiClient.requestQueue is replaced with a fresh queue built on the application
            // context each time this branch runs.
            ApiClient.requestQueue = NetworkQueueFactory.create(applicationContext)
            val tokenUrl = ApiClient.tokenBaseUrl + "/json/send-token/"
            // A failed token post is only logged; nothing else in the splash flow depends on its
            // outcome.
            val tokenErrorListener = Response.ErrorListener { Log.e("SplashActivity", "token: $it") }
            val tokenResponseListener = TokenResponseListener()
            val tokenRequest = TokenSender(
                tokenResponseListener,
                tokenErrorListener,
                ApiClient,
                deviceId,
                tokenId,
                tokenUrl
            )
            // The queue call two lines below adds ApiClient.tokenRequest rather than the local
            // value, so this assignment has to come first.
            ApiClient.tokenRequest = tokenRequest
            // The retry policy is set before the request is queued, so it is already in place when
            // the request is first dispatched.
            tokenRequest.retryPolicy = NetworkRetryPolicy(0)
            ApiClient.requestQueue!!.add(ApiClient.tokenRequest)
        }
        // The same callback object goes to the request directly and through AppsErrorListener, so
        // both the success and the error path report to it.
        val callback = SplashConfigCallback(this)
        // This queue is separate from ApiClient.requestQueue and is built from the activity
        // context.
        val requestQueue = NetworkQueueFactory.create(this)
        val appsUrl = ApiClient.appsBaseUrl + "/apps"
        val errorListener = AppsErrorListener(callback)
        val appsRequest = AppsRequest(ApiClient, appsUrl, callback, errorListener)
        appsRequest.retryPolicy = NetworkRetryPolicy(0)
        requestQueue.add(appsRequest)
    }

    /**
     * Only parseConfig adds to these lists, and nothing clears them. A second parse on the same
     * instance appends to the first, and the combined list is what gets saved.
     */
    val subscriptions = ArrayList<SubscriptionItem>()
    val banners = ArrayList<BannerItem>()
    /**
     * Set in onCreate. Reading it earlier, as the progress animation in checkUpdateAndProceed
     * does, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SplashBinding

    /**
     * The counters keep the last parsed ads_count_* and review_count values and stay 0 until a
     * parse reaches them. They belong to the process, not to one activity.
     */
    companion object {
        @JvmField
        var adsCountOne = 0
        var adsCountTwo = 0
        var adsCountThree = 0
        var adsCountFour = 0
        var reviewCount = 0

        /**
         * Every key read below is required. org.json's getString and getInt throw JSONException on
         * a missing key or an unconvertible value. That exception is caught at the end, and the
         * splash then goes on with what is stored, as when no answer came.
         */
        fun parseConfig(activity: SplashActivity, response: String) {
            try {
                // Text that is not a JSON object also throws JSONException here, so a malformed
                // body takes the same catch path as a missing key.
                val jsonObject = JSONObject(response)

                val jsonObjectApps = jsonObject.getJSONObject("apps")
                val jsonObjectVersion = jsonObject.getJSONObject("version")
                val jsonObjectAds = jsonObject.getJSONObject("ads")
                val jsonArrayBanner = jsonObject.getJSONArray("banner")
                val jsonArraySubscription = jsonObject.getJSONArray("subscription")

                val appPackage = jsonObjectApps.getString("app_package")
                val appEmail = jsonObjectApps.getString("app_email")
                val appStore = jsonObjectApps.getString("app_store")
                val appPrivacy = jsonObjectApps.getString("app_privacy")
                val appTerms = jsonObjectApps.getString("app_terms")

                // These flags are kept as strings and turned into booleans only when written to
                // preferences further down.
                val appAds = jsonObjectVersion.getString("app_ads")
                val appOpen = jsonObjectVersion.getString("app_open")
                val appSubscription = jsonObjectVersion.getString("app_subscription")
                val splashAds = jsonObjectVersion.getString("splash_ads")
                val screenAds = jsonObjectVersion.getString("screen_ads")
                val appReview = jsonObjectVersion.getString("app_review")
                val appBanner = jsonObjectVersion.getString("app_banner")

                // The counters are assigned as they are read. If a later key such as update_url is
                // missing, the counters already read keep their new values in memory, but none of
                // the preference writes below happen.
                adsCountOne = jsonObjectVersion.getInt("ads_count_one")
                adsCountTwo = jsonObjectVersion.getInt("ads_count_two")
                adsCountThree = jsonObjectVersion.getInt("ads_count_three")
                adsCountFour = jsonObjectVersion.getInt("ads_count_four")
                reviewCount = jsonObjectVersion.getInt("review_count")
                val isVPN = jsonObjectVersion.getString("is_vpn")
                val isCrawler = jsonObjectVersion.getString("is_crawler")

                val appUpdate = jsonObjectVersion.getString("app_update")
                val appUpdateTitle = jsonObjectVersion.getString("update_title")
                val appUpdateDescription = jsonObjectVersion.getString("update_description")
                val appUpdateButton = jsonObjectVersion.getString("update_button")
                val appUpdateUrl = jsonObjectVersion.getString("update_url")

                val bannerAdsOne = jsonObjectAds.getString("banner_ads_one")
                val bannerAdsTwo = jsonObjectAds.getString("banner_ads_two")
                val bannerAdsThree = jsonObjectAds.getString("banner_ads_three")
                val bannerAdsFour = jsonObjectAds.getString("banner_ads_four")
                val bannerAdsFive = jsonObjectAds.getString("banner_ads_five")
                val nativeAdsOne = jsonObjectAds.getString("native_ads_one")
                val nativeAdsTwo = jsonObjectAds.getString("native_ads_two")
                val nativeAdsThree = jsonObjectAds.getString("native_ads_three")
                val nativeAdsFour = jsonObjectAds.getString("native_ads_four")
                val nativeAdsFive = jsonObjectAds.getString("native_ads_five")
                val nativeAdsSix = jsonObjectAds.getString("native_ads_six")
                val nativeAdsSeven = jsonObjectAds.getString("native_ads_seven")
                val nativeAdsEight = jsonObjectAds.getString("native_ads_eight")
                val nativeAdsNine = jsonObjectAds.getString("native_ads_nine")
                val nativeAdsTen = jsonObjectAds.getString("native_ads_ten")
                val interstitialAdsOne = jsonObjectAds.getString("interstitial_ads_one")
                val interstitialAdsTwo = jsonObjectAds.getString("interstitial_ads_two")
                val interstitialAdsThree = jsonObjectAds.getString("interstitial_ads_three")
                val interstitialAdsFour = jsonObjectAds.getString("interstitial_ads_four")
                val interstitialAdsFive = jsonObjectAds.getString("interstitial_ads_five")
                val interstitialAdsSix = jsonObjectAds.getString("interstitial_ads_six")
                val interstitialAdsSeven = jsonObjectAds.getString("interstitial_ads_seven")
                val interstitialAdsEight = jsonObjectAds.getString("interstitial_ads_eight")
                val interstitialAdsNine = jsonObjectAds.getString("interstitial_ads_nine")
                val interstitialAdsTen = jsonObjectAds.getString("interstitial_ads_ten")
                val openAdsOne = jsonObjectAds.getString("open_ads_one")
                val rewardsAdsOne = jsonObjectAds.getString("rewards_ads_one")

                // Every banner entry needs all five keys, though only image and url reach
                // BannerItem. For example, with three entries where the third lacks banner_status,
                // two items are added, the third throws, and the list is never saved.
                for (i in 0 until jsonArrayBanner.length()) {
                    val jsonObjectTemp = jsonArrayBanner.getJSONObject(i)
                    val bannerID = jsonObjectTemp.getInt("banner_id")
                    val bannerTitle = jsonObjectTemp.getString("banner_title")
                    val bannerImage = jsonObjectTemp.getString("banner_image")
                    val bannerUrl = jsonObjectTemp.getString("banner_url")
                    val bannerStatus = jsonObjectTemp.getString("banner_status")
                    activity.banners.add(BannerItem(bannerImage, bannerUrl))
                }
                // The banner list is saved as Gson JSON under appBanner and includes any items
                // added by an earlier parse on this instance.
                WelcomeActivity.userPreferences.preferences.edit()
                    .putString("appBanner", Gson().toJson(activity.banners)).apply()

                // Each subscription needs all nine keys. Only the code and the four titles go into
                // SubscriptionItem, in that order.
                for (i in 0 until jsonArraySubscription.length()) {
                    val jsonObjectTemp = jsonArraySubscription.getJSONObject(i)
                    val subscriptionID = jsonObjectTemp.getInt("subscription_id")
                    val appID = jsonObjectTemp.getString("app_id")
                    val subscriptionCode = jsonObjectTemp.getString("subscription_code")
                    val subscriptionTitleOne = jsonObjectTemp.getString("subscription_title_one")
                    val subscriptionTitleTwo = jsonObjectTemp.getString("subscription_title_two")
                    val subscriptionTitleThree =
                        jsonObjectTemp.getString("subscription_title_three")
                    val subscriptionTitleFour = jsonObjectTemp.getString("subscription_title_four")
                    val subscriptionPrimary = jsonObjectTemp.getString("subscription_primary")
                    val subscriptionStatus = jsonObjectTemp.getString("subscription_status")
                    activity.subscriptions.add(
                        SubscriptionItem(
                            subscriptionCode,
                            subscriptionTitleOne,
                            subscriptionTitleTwo,
                            subscriptionTitleThree,
                            subscriptionTitleFour
                        )
                    )
                }
                WelcomeActivity.userPreferences.preferences.edit().putString(
                    "appSubscription",
                    Gson().toJson(activity.subscriptions)
                ).apply()
                // Counter one is written through setUniversalCounterOne, while the other counters
                // go straight to their keys. Code that reads them back must use the same key
                // names.
                WelcomeActivity.userPreferences.setUniversalCounterOne(adsCountOne)
                // Each write opens its own editor and calls apply(). The values are visible in
                // memory at once and reach disk asynchronously, so checkUpdateAndProceed already
                // reads them.
                WelcomeActivity.userPreferences.preferences.edit().putInt("universalCounterTwo", adsCountTwo).apply()
                WelcomeActivity.userPreferences.preferences.edit().putInt("universalCounterThree", adsCountThree).apply()
                WelcomeActivity.userPreferences.preferences.edit().putInt("universalCounterFour", adsCountFour).apply()
                WelcomeActivity.userPreferences.preferences.edit().putInt("reviewCounter", reviewCount).apply()

                WelcomeActivity.appPreferences.preferences.edit().putString("appPackage", appPackage).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("appStore", appStore).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("AppEmail", appEmail).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("appPrivacy", appPrivacy).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("appTerms", appTerms).apply()

                // String.toBoolean() ignores case and is true only for "true". So "True" stores
                // true, while "1" or "yes" store false.
                WelcomeActivity.appPreferences.preferences.edit().putBoolean("isAppAds", appAds.toBoolean()).apply()
                WelcomeActivity.appPreferences.preferences.edit().putBoolean("isAppOpen", appOpen.toBoolean()).apply()
                WelcomeActivity.appPreferences.preferences.edit()
                    .putBoolean("isAppSubscription", appSubscription.toBoolean()).apply()
                WelcomeActivity.appPreferences.preferences.edit().putBoolean("isSplashAds", splashAds.toBoolean()).apply()
                WelcomeActivity.appPreferences.preferences.edit().putBoolean("isScreenAds", screenAds.toBoolean()).apply()
                WelcomeActivity.appPreferences.preferences.edit().putBoolean("isAppBanner", appBanner.toBoolean()).apply()
                WelcomeActivity.appPreferences.preferences.edit().putBoolean("isAppReview", appReview.toBoolean()).apply()
                // isActiveReview and isAppReview both take the same app_review value.
                WelcomeActivity.appPreferences.preferences.edit().putBoolean("isActiveReview", appReview.toBoolean())
                    .apply()

                // Unlike the flags above, app_update is compared exactly: "TRUE" stores false
                // here, although toBoolean would give true.
                WelcomeActivity.appPreferences.preferences.edit().putBoolean("isAppUpdate", appUpdate == "true").apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("appUpdateTitle", appUpdateTitle).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("appUpdateDescription", appUpdateDescription)
                    .apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("appUpdateButton", appUpdateButton).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("appUpdateUrl", appUpdateUrl).apply()

                WelcomeActivity.appPreferences.preferences.edit().putString("bannerAdsOne", bannerAdsOne).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("bannerAdsTwo", bannerAdsTwo).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("bannerAdsThree", bannerAdsThree).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("bannerAdsFour", bannerAdsFour).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("bannerAdsFive", bannerAdsFive).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("nativeAdsOne", nativeAdsOne).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("nativeAdsTwo", nativeAdsTwo).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("nativeAdsThree", nativeAdsThree).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("nativeAdsFour", nativeAdsFour).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("nativeAdsFive", nativeAdsFive).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("nativeAdsSix", nativeAdsSix).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("nativeAdsSeven", nativeAdsSeven).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("nativeAdsEight", nativeAdsEight).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("nativeAdsNine", nativeAdsNine).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("nativeAdsTen", nativeAdsTen).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("interstitialAdsOne", interstitialAdsOne)
                    .apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("interstitialAdsTwo", interstitialAdsTwo)
                    .apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("interstitialAdsThree", interstitialAdsThree)
                    .apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("interstitialAdsFour", interstitialAdsFour)
                    .apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("interstitialAdsFive", interstitialAdsFive)
                    .apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("interstitialAdsSix", interstitialAdsSix)
                    .apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("interstitialAdsSeven", interstitialAdsSeven)
                    .apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("interstitialAdsEight", interstitialAdsEight)
                    .apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("interstitialAdsNine", interstitialAdsNine)
                    .apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("interstitialAdsTen", interstitialAdsTen)
                    .apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("openAdsOne", openAdsOne).apply()
                WelcomeActivity.appPreferences.preferences.edit().putString("rewardsAdsOne", rewardsAdsOne).apply()

                // This call comes after every preference write has been applied, so the update
                // check and the ad setup read the values just parsed.
                activity.checkUpdateAndProceed()
            } catch (err: JSONException) {
                err.printStackTrace()
                // After a failure the flow goes on with whatever an earlier run stored, or with
                // the defaults used by checkUpdateAndProceed.
                activity.checkUpdateAndProceed()
            }
        }
    }

    /**
     * Replaced on each checkUpdateAndProceed call; the setup callback reads this property, so it
     * queries through the latest client.
     */
    lateinit var billingClient: BillingClient

    /**
     * Starts the billing connection and moves on without waiting for it. Screen, ad and navigation
     * choices come only from stored preferences.
     */
    fun checkUpdateAndProceed() {
        val listener = PurchasesUpdateListener()
        billingClient = BillingClient.newBuilder(this).setListener(listener).enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Active subscriptions are queried only after an OK setup result; any other
                // response code leads to nothing further here.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    val queryPurchasesBuilder = QueryPurchasesParams.newBuilder()
                    // Only subscription purchases, not one-time products, are asked for and
                    // delivered to PurchasesQueryListener.
                    queryPurchasesBuilder.setProductType(BillingClient.ProductType.SUBS)
                    billingClient.queryPurchasesAsync(queryPurchasesBuilder.build(), PurchasesQueryListener())
                }

            }

            override fun onBillingServiceDisconnected() {

            }
        })
        // When isAppUpdate is set, the method ends at the dialog. No progress animation runs, no
        // ads load and no next screen is scheduled. The dialog cannot be cancelled, so its button
        // is the only control offered.
        if (WelcomeActivity.appPreferences.preferences.getBoolean("isAppUpdate", false)) {
            // getString returns a nullable value, and toString() on it turns a stored null into
            // the text "null".
            val appUpdateUrl =
                WelcomeActivity.appPreferences.preferences.getString("appUpdateUrl", "AppUpdateUrl").toString()
            val appUpdateTitle =
                WelcomeActivity.appPreferences.preferences.getString("appUpdateTitle", "AppUpdateTitle").toString()
            val appUpdateDescription =
                WelcomeActivity.appPreferences.preferences.getString("appUpdateDescription", "AppUpdateDescription")
                    .toString()
            val appUpdateButton =
                WelcomeActivity.appPreferences.preferences.getString("appUpdateButton", "AppUpdateButton").toString()
                val dialog = Dialog(this)
                // The transparent window background lets the dialog layout's own background and
                // shape show.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.dailog_update)
                dialog.setCancelable(false)

                // Each of these ids must exist in dailog_update with the cast type; a missing id
                // makes findViewById return null and the cast throws.
                val imageView = dialog.findViewById<View>(R.id.dialogImage) as ShapeableImageView
                val titleView = dialog.findViewById<View>(R.id.dialogTitle) as MaterialTextView
                val descriptionView = dialog.findViewById<View>(R.id.dialogDescription) as MaterialTextView
                val updateNow = dialog.findViewById<View>(R.id.updateNow) as MaterialTextView

                imageView.setBackgroundResource(R.drawable.icon_update)
                titleView.text = appUpdateTitle
                descriptionView.text = appUpdateDescription

                updateNow.text = appUpdateButton
                // The click handler receives this activity and the stored update URL.
                updateNow.setOnClickListener(UpdateClickListener(this, appUpdateUrl))

                dialog.show()
        } else {
            // With a single value, ofInt animates from the bar's current progress up to 100. It
            // runs over 3500 ms, the same length as the navigation delay below.
            val progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", 100)
            progressAnimator.duration = 3500
            progressAnimator.start()
            // Ads are prepared only when ads are enabled and the user is not subscribed.
            // Navigation is scheduled in either case.
            if (WelcomeActivity.appPreferences.isAdsEnabled() && !WelcomeActivity.userPreferences.isSubscribed()) {
                if (WelcomeActivity.appPreferences.preferences.getBoolean("isAppOpen", false)) {
                    val openAdsOne =
                        WelcomeActivity.appPreferences.preferences.getString("openAdsOne", "openAdsOne").toString()
                    // Only the text before the first '@' is used, split on '#'. For example,
                    // "x#code#true@y" gives segments x, code and true, so adsCode is "code" and
                    // the status is true. The default "openAdsOne" has no '#', so segments[1]
                    // throws IndexOutOfBoundsException, which nothing here catches.
                    val parts = openAdsOne.split("@")
                    val segments = parts[0].split("#")
                    val adsCode = segments[1]
                    val adsStatus = segments[2].toBoolean()
                    // The code is stored as openAdsID before the status is checked, so it is saved
                    // even when the status is false.
                    WelcomeActivity.appPreferences.preferences.edit().putString("openAdsID", adsCode).apply()
                    if (adsStatus) {
                        MCMA.isOpenAdDisplayed = false
                        // MCMA.openAds must already be set, as MCMA.onCreate does, or the next line
                        // throws.
                        val appOpenManager = MCMA.openAds!!
                        // A load is requested when no ad is available, or when an open ad is
                        // currently showing.
                        if (OpenAds.isShowingAd || !appOpenManager.isAdAvailable()) {
                            appOpenManager.loadAd(adsCode)
                        }
                    }
                }
                // The interstitial value is passed whole, unlike the open-ad value above, which is
                // split before use.
                WelcomeActivity.interstitialAds.loadAd(
                    this,
                    WelcomeActivity.appPreferences.preferences.getString("interstitialAdsOne", "interstitialAdsOne")
                        .toString()
                )
            }
            // The no-argument Handler posts to the looper of the calling thread. After 3500 ms it
            // opens the dashboard when the intro has been seen and the intro screen otherwise. It
            // then finishes this activity so Back does not return to the splash.
            Handler().postDelayed({
                val next = if (WelcomeActivity.appPreferences.isIntroSeen()) DashboardActivity::class.java
                else EBMM_IntroActivity::class.java
                startActivity(Intent(this, next))
                finish()
            }, 3500)
        }
    }
}
