/*
 * Holds an activity reference, a Play Billing client and a JSON array as fields.
 */
package custom;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;

import org.json.JSONArray;

public class PurchaseUpdatedListenerJava {
    public Activity Activity_;

    BillingClient mBillingClient;
    public JSONArray JSONArray_;

    public void getData(){
    }

}
