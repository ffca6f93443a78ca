/*
 * Sets the stored subscription flag from the purchase list that the store query returns. The flag
 * becomes true if any purchase is in the PURCHASED state, and false otherwise, including for an
 * empty list.
 */
package ui;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.lorridor.mcpe.mods.activity.WelcomeActivity;

import java.util.List;

/** Records the subscription state that the store's purchase query answers. */
public class PurchasesQueryListener implements PurchasesResponseListener {
    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        // A failed query returns early and leaves the stored flag unchanged rather than clearing
        // it.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        boolean subscribed = false;
        for (Purchase purchase : purchases) {
            // The |= keeps the flag true once any purchase matches. For example, one pending
            // purchase and one purchased gives true.
            subscribed |= purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
        }
        WelcomeActivity.userPreferences.setSubscribed(subscribed);
    }
}
