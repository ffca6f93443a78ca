/*
 * Shows a subscription offer and drives Play Billing for buying or restoring it. onCreate builds
 * the billing client and fills the feature texts from the first stored offer. Continue and Restore
 * both go through connect, which runs their store query once the client is ready. Continue queries
 * the offer's product details and then launches the purchase flow on the UI thread. Restore
 * queries the owned subscriptions, hands them to PurchasesQueryListener, and then reports the
 * stored subscription state. All user messages go through tell, which posts a toast to the UI
 * thread.
 */
package com.lorridor.mcpe.mods.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

import app.ui.binding.PurchasingBinding;
import model.SubscriptionItem;
import purchases.PurchasesUpdateListener;
import ui.PurchasesQueryListener;
import z3.EventLogger;

/**
 * The subscription offer stored by the splash ("appSubscription"). Continue buys its product
 * through the store; Restore asks the store again for the user's subscriptions.
 */
public class EBMM_PremiumActivity extends AppCompatActivity {
    public PurchasingBinding binding;
    public BillingClient billingClient;
    public SubscriptionItem offer;

    private void showOffer() {
        // The default "[]" parses to an empty list. With nothing stored, the method returns early
        // and offer stays null.
        String json = WelcomeActivity.userPreferences.preferences.getString("appSubscription", "[]");
        List<SubscriptionItem> items =
                new Gson().fromJson(json, new TypeToken<List<SubscriptionItem>>() {}.getType());
        if (items == null || items.isEmpty()) {
            return;
        }
        // Only the first offer in the list is shown and bought.
        offer = items.get(0);
        binding.featureOne.setText(offer.titleOne);
        binding.featureTwo.setText(offer.titleTwo);
        binding.featureThree.setText(offer.titleThree);
        binding.featureFour.setText(offer.titleFour);
    }

    private void tell(String message) {
        // Posting to the UI thread lets billing callbacks call this from any thread.
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
    }

    private void fail(BillingResult result, String message) {
        // The response code and debug message are logged. The user sees only the plain message.
        Log.w("PremiumActivity", result.getResponseCode() + " " + result.getDebugMessage());
        tell(message);
    }

    /** Runs onReady once the client is connected to the store; else tells the user failure. */
    private void connect(Runnable onReady, String failure) {
        // An already connected client skips the handshake, and onReady runs on the caller's
        // thread.
        if (billingClient.isReady()) {
            onReady.run();
            return;
        }
        // onReady and failure messages come from the listener callbacks, not from this call.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    onReady.run();
                } else {
                    fail(result, failure);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A lost connection is reported with the same message as a failed setup.
                tell(failure);
            }
        });
    }

    private void onContinueClick(View view) {
        EventLogger.logger.logEvent(this, "premium_screen_continue");
        // Without an offer there is no product id to query, so the store is never contacted.
        if (offer == null) {
            tell("No subscription is offered, you are not subscribed");
            return;
        }
        connect(() -> {
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                    .setProductList(Collections.singletonList(
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(offer.code)
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build()))
                    .build();
            billingClient.queryProductDetailsAsync(params, (result, details) -> {
                // Any of four conditions fails the purchase: a non-OK result, no product, a null
                // offer list, or an empty offer list. The checks run left to right, so get(0) is
                // reached only when the list is non-empty.
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK
                        || details.isEmpty()
                        || details.get(0).getSubscriptionOfferDetails() == null
                        || details.get(0).getSubscriptionOfferDetails().isEmpty()) {
                    fail(result, "The subscription is not in the store: you are not subscribed");
                    return;
                }
                ProductDetails product = details.get(0);
                // The first subscription offer's token is used. If the product has two offers, the
                // second is never bought.
                BillingFlowParams flow = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(Collections.singletonList(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(product)
                                        .setOfferToken(product.getSubscriptionOfferDetails()
                                                .get(0).getOfferToken())
                                        .build()))
                        .build();
                runOnUiThread(() -> {
                    // launchBillingFlow is called from the UI thread with this activity. The
                    // purchase result itself arrives at the PurchasesUpdateListener set in
                    // onCreate.
                    BillingResult launched = billingClient.launchBillingFlow(this, flow);
                    if (launched.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        fail(launched, "The purchase could not start: you are not subscribed");
                    }
                });
            });
        }, "The store is not available: you are not subscribed");
    }

    private void onRestoreClick(View view) {
        EventLogger.logger.logEvent(this, "premium_screen_restore");
        connect(() -> billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (result, purchases) -> {
                    // The listener runs first, so the check that follows reads whatever
                    // subscription state it leaves behind.
                    new PurchasesQueryListener().onQueryPurchasesResponse(result, purchases);
                    tell(WelcomeActivity.userPreferences.isSubscribed()
                            ? "Your subscription is restored" : "No subscription to restore");
                }), "The store is not available: nothing was restored");
    }

    private void openUrl(String key) {
        String url = WelcomeActivity.appPreferences.preferences.getString(key, "");
        try {
            // A key with no stored value gives an empty Uri. A missing handler shows a toast
            // instead of crashing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            tell("No app can open this link");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PurchasingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        EventLogger.logger.logEvent(this, "premium_screen_open");
        // The listener receives purchase updates. Pending purchases are enabled for one-time
        // products.
        billingClient = BillingClient.newBuilder(this)
                .setListener(new PurchasesUpdateListener())
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // The offer is read after the binding exists, because showOffer writes to its views.
        showOffer();
        binding.btnClose.setOnClickListener(v -> finish());
        binding.btnContinue.setOnClickListener(this::onContinueClick);
        binding.btnTxtRestore.setOnClickListener(this::onRestoreClick);
        binding.privacyText.setOnClickListener(v -> openUrl("appPrivacy"));
        binding.termText.setOnClickListener(v -> openUrl("appTerms"));
    }

    @Override
    protected void onDestroy() {
        // The store connection is closed together with the screen.
        billingClient.endConnection();
        super.onDestroy();
    }
}
