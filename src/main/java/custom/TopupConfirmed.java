/*
 * Handles the HTTP reply that confirms a store purchase with the server and turns it into a
 * TopupListener result. A 200 reply whose body passes ApiParse.isS gives result 1, with a Payment
 * built from the public order and purchase fields. Failures can reach errorPayment, which reports
 * -1, and non-200 replies and crashes also send an error report through
 * BoilerplateMain.doSendErrorReport_Maker. Callers fill Activity_, the listener, BoilerplatePay_
 * and the order fields before the reply arrives. setHuawei and huawei_reset bracket the _huawei
 * confirm step that follows a success.
 */
package custom;

import android.app.Activity;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.controller.listener.TopupListener;
import com.garvitia.android.manager.net.RequestFactory;
import com.garvitia.android.model.Payment;

public class TopupConfirmed implements RequestFactory.MOkHttpListener{

	
	public Activity Activity_;
	public TopupListener TopupListener_;
	
	public BoilerplatePay BoilerplatePay_;
	


    public boolean isMulti = false;

    public String userId = "";
	
	public String aOrderId = "";
	public String aServerId = "";
	public String aServerName = "";
	public String aCharacterLevel = "";
	public String aCharacterId = "";
	public String aCharacterName = "";
	public String aGoodsId = "";
	public String aGoodsName = "";
	public String aCustomParameters = "";
	public String purchaseGoogleOrderId = "";


	
	public String purchaseToken = "";
	public String purchaseDate = "";

    public String reference = "";


    public String inAppPurchaseData_huawei = "";
    public String inAppPurchaseDataSignature_huawei = "";


	private boolean isHuawei_stuck = false;
	private boolean isHuawei = false;
	 
	/**
	 * Always sets isHuawei to true; the argument only sets the stuck flag, which is later passed
	 * to paymentConfirm.
	 */
	public void setHuawei(boolean stuck) {
		isHuawei = true;
		isHuawei_stuck = stuck;
	}

	/**
	 * Leaves isHuawei_stuck unchanged, and the next setHuawei overwrites it anyway.
	 */
	public void huawei_reset() {
		isHuawei = false;
		inAppPurchaseData_huawei = "";
		inAppPurchaseDataSignature_huawei = "";
	}

	/**
	 * Does nothing without a listener or when the indosdk_isshow_topupfailed resource is false; a
	 * null BoilerplatePay_ only leaves the vendor id and sku unset.
	 */
	public void errorPayment(String response_message_) {



		if(TopupListener_ != null ){
			boolean isShow = CfgIsdk.getXMLBool(R.bool.indosdk_isshow_topupfailed, Activity_);
			if (isShow) {
				Payment payment = new Payment();
				if (BoilerplatePay_ != null) {
					payment.setVendorId(BoilerplatePay_.getCode());
					payment.setSku(BoilerplatePay_.getSku());
				}
				payment.setUserId(userId);
				payment.setGameOrderId(aOrderId);
				payment.setServerId(aServerId);
				payment.setServerName(aServerName);
				payment.setCharacterLevel(aCharacterLevel);
				payment.setCharacterId(aCharacterId);
				payment.setInGameName(aCharacterName);
				payment.setGoodsId(aGoodsId);
				payment.setGoodsName(aGoodsName);
				payment.setCustomParameters(aCustomParameters);
				payment.setOrderId(purchaseGoogleOrderId);
				payment.setPurchaseToken(purchaseToken);
				payment.setPurchaseDate(purchaseDate);
				payment.setReference(reference);


				TopupListener_.onTopupComplete(-1, payment);

			}
		}

	}

	/**
	 * Sends a report tagged "BPBIL". A missing BoilerplatePay_ sends empty reference, vendor, and
	 * sku, and any exception is swallowed so reporting never reaches the caller.
	 */
	public void errorPaymentBefore(String response_message_2) {



		try{
BoilerplateMain boiler_parce_error = BoilerplateMain.init();
String response_message_report = "TopupConfirmed errorPaymentBefore response_message  "+response_message_2;
String reference_ = "";
String vendor_id = "";
String sku = "";
if (BoilerplatePay_ != null) {
    reference_ = BoilerplatePay_.getReference();
    vendor_id = BoilerplatePay_.getVendor_id();
    sku = BoilerplatePay_.getSku();
}
boiler_parce_error.doSendErrorReport_Maker(Activity_, response_message_report, aGoodsId, vendor_id, userId, aOrderId, aServerId, aServerName, aCharacterLevel, aCharacterId, aCharacterName, aGoodsId, aGoodsName, aCustomParameters, reference_, purchaseGoogleOrderId, sku, purchaseDate, purchaseToken, "BPBIL");


}catch(Exception Ex){
	

}

	}

	/**
	 * Chooses a report tag from the billing response code, which arrives as text and is compared
	 * by exact string match. For example, "5" gives APDEV, while "05" or any unlisted value gives
	 * APUNK, and a null code throws at equals, so the catch below sends no report.
	 */
	public void errorPaymentGoogleReport(String message_, String google_billingclient) {





		try{
BoilerplateMain boiler_parce_error = BoilerplateMain.init();
String response_message_report = "TopupConfirmed errorPaymentGoogleReport response_message  "+message_;


String response_ise = "";

// map the billing response code to a report code
if(google_billingclient.equals(String.valueOf(4))){

	response_ise = "APIUN";


} else if(google_billingclient.equals(String.valueOf(5))){

	response_ise = "APDEV";

} else if(google_billingclient.equals(String.valueOf(7))){

	response_ise = "APIAO";

} else if(google_billingclient.equals(String.valueOf(6))){

	response_ise = "APINHA";

} else {

	response_ise = "APUNK";
}


String reference_ = "";
String vendor_id = "";
String sku = "";
if (BoilerplatePay_ != null) {
    reference_ = BoilerplatePay_.getReference();
    vendor_id = BoilerplatePay_.getVendor_id();
    sku = BoilerplatePay_.getSku();
}
boiler_parce_error.doSendErrorReport_Maker(Activity_, response_message_report, aGoodsId, vendor_id, userId, aOrderId, aServerId, aServerName, aCharacterLevel, aCharacterId, aCharacterName, aGoodsId, aGoodsName, aCustomParameters, reference_, purchaseGoogleOrderId, sku, purchaseDate, purchaseToken, response_ise);


}catch(Exception Ex){
	

}

	}



	//-------------------- Override Http Method Callback --------------------//


	@Override
    public void OnOkComplete(int statusCode, byte[] body) { 

		
		try{
			
			// Decodes the body with the platform default charset, and a null body throws here,
			// which leads to the crash report below.
			String bodyParse = new String(body);
			boolean issuccess = ApiParse.isS(bodyParse);
		 
			if (statusCode == 200) { 

				if(TopupListener_ != null ){
						
					if(issuccess){	
						Payment payment_ = new Payment();
						// BoilerplatePay_ is read here without a null check; if it is null, the
						// crash path below reads it again, its own catch swallows that exception,
						// and no listener result is sent.
						payment_.setVendorId(BoilerplatePay_.getCode());
			        	payment_.setUserId(userId);
			        	payment_.setGameOrderId(aOrderId);
			        	payment_.setServerId(aServerId);
			        	payment_.setServerName(aServerName);
			        	payment_.setCharacterLevel(aCharacterLevel);
			        	payment_.setCharacterId(aCharacterId);
			        	payment_.setInGameName(aCharacterName);
			        	payment_.setGoodsId(aGoodsId);
			        	payment_.setGoodsName(aGoodsName);
			        	payment_.setCustomParameters(aCustomParameters);
			        	payment_.setSku(BoilerplatePay_.getSku());
			        	payment_.setOrderId(purchaseGoogleOrderId);	
			        	payment_.setPurchaseToken(purchaseToken);	
			        	payment_.setPurchaseDate(purchaseDate);
                        payment_.setReference(reference);
			        	
			        	String toast = Activity_.getString(R.string.topup_successful);

			        	CfgIsdk.Toast(Activity_, toast, 1);
			        	
			        	
			        	CfgIsdk.LogCfgIsdk("TopupConfirmed OnOkComplete isMulti ECSuccess " +isMulti);
			        	
				    	// If this callback already runs on the UI thread, runOnUiThread executes
				    	// at once, so the 200 ms sleep and the back press happen before
				    	// onTopupComplete. From another thread the task is queued instead.
				    	if(isMulti) { 
				    		
				    		
				    		CfgIsdk.LogCfgIsdk("TopupConfirmed OnOkComplete isMulti BP  Activity_ "+Activity_);
					    	Activity_.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									
									try{

										CfgIsdk.LogCfgIsdk("TopupConfirmed OnOkComplete isMulti BP ");
										Thread.sleep(200);
										Activity_.onBackPressed();
									
									}catch(Exception ex){}
									
								}});
				    		
				    	}


			        	TopupListener_.onTopupComplete(1, payment_ );
			        	
			        	
			        	

						// The _huawei confirmation runs only after the listener has been told
						// about the success.
						if(isHuawei) {

							Garvitia.getInstance(Activity_).LibHuawei_.paymentConfirm(inAppPurchaseData_huawei, inAppPurchaseDataSignature_huawei, isHuawei_stuck);

                        }


						// Clears the _huawei state after each success, so the next confirmation is
						// not treated as _huawei unless setHuawei is called again.
						huawei_reset();  




						return;
			        	
					} else {


						
						// When the status is 200 but the body is not a success, the error text is
						// taken from the body; with a null listener this branch is skipped
						// entirely.
						String errorMessage_ = ApiParse.doGetErrorMessage(bodyParse);

						errorPayment(errorMessage_);

						

					
					}
				}

			} else {

				// Non-200 replies produce nothing unless CfgIsdk enables error reporting. For
				// example, with reporting on, status 500 sends an "APHTE" report and then calls
				// errorPayment with "[500]Topup failed finish confirmation…". If the report
				// throws, errorPayment is skipped.
				if(CfgIsdk.isF_error_payment_report()){


					try{

BoilerplateMain boiler_parce_error = BoilerplateMain.init();
String response_message_ = "TopupConfirmed OnOkComplete StatusCode blocked "+statusCode;
String reference_ = BoilerplatePay_.getReference();
boiler_parce_error.doSendErrorReport_Maker(Activity_, response_message_, aGoodsId, BoilerplatePay_.getCode(), userId, aOrderId, aServerId, aServerName, aCharacterLevel, aCharacterId, aCharacterName, aGoodsId, aGoodsName, aCustomParameters, reference_, purchaseGoogleOrderId, BoilerplatePay_.getSku(), purchaseDate, purchaseToken, "APHTE");




				errorPayment("["+statusCode+"]Topup failed finish confirmation. Please contact to customer support");

					}catch(Exception Exx){}

				
				}
			}
		
		} catch(Exception Ex){
			


			// The crash path sends an "APNHA" report that includes the exception text, then
			// reports failure while still showing the original status code.
			try{
BoilerplateMain boiler_parce_error = BoilerplateMain.init();
String response_message_ = "TopupConfirmed OnOkComplete Crash  "+Ex.toString();
String reference_ = BoilerplatePay_.getReference();
boiler_parce_error.doSendErrorReport_Maker(Activity_, response_message_, aGoodsId, BoilerplatePay_.getCode(), userId, aOrderId, aServerId, aServerName, aCharacterLevel, aCharacterId, aCharacterName, aGoodsId, aGoodsName, aCustomParameters, reference_, purchaseGoogleOrderId, BoilerplatePay_.getSku(), purchaseDate, purchaseToken, "APNHA");




errorPayment("["+statusCode+"]Topup failed finish confirmation. Please contact to customer support");



}catch(Exception Exx123){}

		}
    }

	public void errorPaymentHuaweiReport(String message_, String huawei_code) {

	}



}
