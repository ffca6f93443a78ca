/*
 * Sets the stored subscription flag to true when the billing client reports a successful update
 * with at least one purchased item. Nothing in this listener ever sets the flag back to false.
 */
package purchases;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.lorridor.mcpe.mods.activity.WelcomeActivity;

import java.util.List;

/** Records a finished purchase flow: subscribed once the store reports a purchased item. */
public class PurchasesUpdateListener implements PurchasesUpdatedListener {
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A non-OK response code, such as a user cancel, or a null list leaves the stored flag as
        // it was.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Pending purchases are skipped, so the flag is set only once a purchase reaches
                // the PURCHASED state.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    WelcomeActivity.userPreferences.setSubscribed(true);
                }
            }
        }
    }
}
