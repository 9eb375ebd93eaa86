/*
 * Implements the wallet manager's listener callbacks for billing setup, purchase updates and
 * consumption; each handler returns without using its arguments.
 */
package custom;

import com.android.billingclient.api.Purchase;
import com.garvitia.android.manager.util.GoogleWalletManager;

import java.util.List;

public class PurchaseUpdatedListenerJavaV2 implements GoogleWalletManager.GoogleWalletManagerListener {

    @Override
    public void onBillingClientSetupFinished() {

    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {

    }

    public void onConsumeFinished(String token, int responseCode) {

    }

}
