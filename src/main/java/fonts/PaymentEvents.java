/*
 * Emits analytics events for three payment paths, which appear in event names as Ppe, GPay and
 * Upi. Most methods turn the request string into an AuthModel with ExtensionsKt.asAuthModel, while
 * the two landed events take an AuthModel directly. Each sending method then asks
 * EventBridge.Sender.buildParams for a map holding merchant key, account key, customer id, order
 * number and amount. It adds its own entries and passes the map to EventBridge.Sender.send under a
 * fixed event name. The methods keep nothing between calls, and the two $default methods only fill
 * in defaults before delegating.
 */
package fonts;

import android.text.TextUtils;

import com.alralin.commons.AuthModel;
import com.alralin.commons.ExtensionsKt;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import o.AnalyticsTracker;
import o.BaseAnalytics;

/**
 * Static senders under a singleton holder: INSTANCE is set once in the static initializer and the
 * private constructor blocks other instances, though no sender reads INSTANCE.
 */
public final class PaymentEvents implements BaseAnalytics {
   public static final PaymentEvents INSTANCE;

   /**
    * Sends the Ppe init event with only the common fields. If getCustomer() returns null, the
    * getId call throws and no event is sent; the same holds for every method built this way.
    */
   public static void sendPpePaymentInit(String base64Request) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      sender = EventBridge.Sender;
      sender.send("PpePaymentInit", params);
   }

   /**
    * Maps the flag to "result", so success=false gives result=failed next to the common fields.
    */
   public static void sendPpePaymentInitStatus(String base64Request, boolean success) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      String outcome;
      if (success) {
         outcome = "success";
         params.put("result", outcome);
      } else {
         outcome = "failed";
         params.put("result", outcome);
      }

      sender = EventBridge.Sender;
      sender.send("PpePaymentInitStatus", params);
   }

   /**
    * Ppe start event with the common fields only.
    */
   public static void sendPpePaymentStart(String base64Request) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      sender = EventBridge.Sender;
      sender.send("PpePaymentStart", params);
   }

   /**
    * Puts the response text under paymentResponse and the result code as given, with no empty
    * check, unlike the Upi end event.
    */
   public static void sendPpePaymentEnd(String base64Request, String responseData, String resultCode) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      params.put("paymentResponse", responseData);
      params.put("resultCode", resultCode);
      sender = EventBridge.Sender;
      sender.send("PpePaymentEnd", params);
   }

   /**
    * Writes the same outcome to both result and status, so success gives result=success and
    * status=success. The branches only differ in put order, which leaves the same two keys.
    */
   public static void sendPpePaymentStatus(String base64Request, boolean success) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      String outcome;
      if (success) {
         outcome = "success";
         params.put("result", outcome);
         outcome = "success";
         params.put("status", outcome);
      } else {
         outcome = "failed";
         params.put("status", outcome);
         outcome = "failed";
         params.put("result", outcome);
      }

      sender = EventBridge.Sender;
      sender.send("PpePaymentStatus", params);
   }

   /**
    * The flag is stored as a boxed Boolean under shouldShow.
    */
   public static void sendPpeShouldShow(String base64Request, boolean shouldShow) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      params.put("shouldShow", shouldShow);
      AnalyticsTracker.Companion gateway = AnalyticsTracker.Companion;
      sender.send("PpeShouldShow", params);
   }

   /**
    * The code string is stored under availabilityMessage, not under a key named after the code.
    */
   public static void sendPpeIsAvailable(String base64Request, boolean isAvailable, String code) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      params.put("isAvailable", isAvailable);
      params.put("availabilityMessage", code);
      AnalyticsTracker.Companion gateway = AnalyticsTracker.Companion;
      sender.send("PpeIsAvailable", params);
   }

   /**
    * GPay init event with the common fields only.
    */
   public static void sendGPayPaymentInit(String base64Request) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      sender = EventBridge.Sender;
      sender.send("GPayPaymentInit", params);
   }

   // Bit 2 of the mask drops the transaction reference.
   public static void sendGpayPaymentInitStatus$default(String base64Request, boolean success, String txnRefNo, int mask) {
      // Example: mask 4 sets bit 2, so txnRefNo becomes null and the event leaves out the txnRefNo
      // key. Mask 0 keeps the caller's value.
      if ((mask & 4) != 0) {
         txnRefNo = null;
      }

      sendGpayPaymentInitStatus(base64Request, success, txnRefNo);
   }

   /**
    * Same result mapping as the Ppe init status, plus an optional transaction reference.
    */
   public static void sendGpayPaymentInitStatus(String base64Request, boolean success, String txnRefNo) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      String outcome;
      if (success) {
         outcome = "success";
         params.put("result", outcome);
      } else {
         outcome = "failed";
         params.put("result", outcome);
      }

      // A null reference means the key is left out entirely, not stored as null.
      if (txnRefNo != null) {
         params.put("txnRefNo", txnRefNo);
      }

      sender = EventBridge.Sender;
      sender.send("GpayPaymentInitStatus", params);
   }

   /**
    * GPay start event with the common fields only.
    */
   public static void sendGPayPaymentStart(String base64Request) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      sender = EventBridge.Sender;
      sender.send("GPayPaymentStart", params);
   }

   /**
    * Same shape as the Ppe end event, but the response goes under gpayResponse.
    */
   public static void sendGPayPaymentEnd(String base64Request, String responseData, String resultCode) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      params.put("gpayResponse", responseData);
      params.put("resultCode", resultCode);
      sender = EventBridge.Sender;
      sender.send("GPayPaymentEnd", params);
   }

   /**
    * Like the Ppe status event, the outcome goes into both result and status.
    */
   public static void sendGPayPaymentStatus(String base64Request, boolean success) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      String outcome;
      if (success) {
         outcome = "success";
         params.put("result", outcome);
         outcome = "success";
         params.put("status", outcome);
      } else {
         outcome = "failed";
         params.put("status", outcome);
         outcome = "failed";
         params.put("result", outcome);
      }

      sender = EventBridge.Sender;
      sender.send("GPayPaymentStatus", params);
   }

   /**
    * The flag is stored as a boxed Boolean under shouldShow, as in the Ppe variant.
    */
   public static void sendGPayShouldShow(String base64Request, boolean shouldShow) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      params.put("shouldShow", shouldShow);
      AnalyticsTracker.Companion gateway = AnalyticsTracker.Companion;
      sender.send("GPayShouldShow", params);
   }

   /**
    * Reports which UPI apps were found as one joined string.
    */
   public static void sendUpiAppsAvailable(String base64Request, List<String> appsList) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      // Joins the app names with all join options left at their defaults (mask 63).
      String joinedApps = CollectionsKt.joinToString(appsList, ", ", "", "", -1, "...", null);
      // Example: apps [X, Y] give PSPs = "X, Y". An empty list gives an empty string, because
      // prefix and postfix are empty.
      params.put("PSPs", joinedApps);
      sender = EventBridge.Sender;
      sender.send("UpiAppsAvailable", params);
   }

   /**
    * Start of the blacklist fetch, with the common fields only.
    */
   public static void sendUpiFetchBlacklistAppsInit(String base64Request) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      sender = EventBridge.Sender;
      sender.send("UpiFetchBlacklistAppsInit", params);
   }

   /**
    * Maps the flag to result as success or failed.
    */
   public static void sendUpiFetchBlacklistAppsInitStatus(String base64Request, boolean success) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      String outcome;
      if (success) {
         outcome = "success";
         params.put("result", outcome);
      } else {
         outcome = "failed";
         params.put("result", outcome);
      }

      sender = EventBridge.Sender;
      sender.send("UpiFetchBlacklistAppsInitStatus", params);
   }

   // Bits 2 and 3 of the mask replace the selected app and health with empty strings.
   public static void sendUpiPaymentInit$default(String base64Request, String upiPaymentType, String upiAppSelected, String upiHealth, boolean isPrimaryAttempt, int mask) {
      // Example: mask 12 sets both bits, so both values become "" and sendUpiPaymentInit then
      // leaves out both keys. Mask 4 clears only the selected app.
      if ((mask & 4) != 0) {
         upiAppSelected = "";
      }

      if ((mask & 8) != 0) {
         upiHealth = "";
      }

      sendUpiPaymentInit(base64Request, upiPaymentType, upiAppSelected, upiHealth, isPrimaryAttempt);
   }

   /**
    * upiPaymentType and isPrimaryAttempt are always put. The selected app and health are added
    * only when non-empty.
    */
   public static void sendUpiPaymentInit(String base64Request, String upiPaymentType, String upiAppSelected, String upiHealth, boolean isPrimaryAttempt) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      params.put("upiPaymentType", upiPaymentType);
      params.put("isPrimaryAttempt", isPrimaryAttempt);
      // TextUtils.isEmpty is true for null or zero length, so either kind of missing value is
      // skipped.
      if (!TextUtils.isEmpty(upiAppSelected)) {
         params.put("upiAppSelected", upiAppSelected);
      }

      if (!TextUtils.isEmpty(upiHealth)) {
         params.put("upiHealth", upiHealth);
      }

      sender = EventBridge.Sender;
      sender.send("UpiPaymentInit", params);
   }

   /**
    * All three extras are put without checks, and result is a caller-given string rather than the
    * success/failed mapping used by the boolean variants.
    */
   public static void sendUpiPaymentInitStatus(String base64Request, String txnRefNo, String upiPaymentType, String result) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      params.put("txnRefNo", txnRefNo);
      params.put("upiPaymentType", upiPaymentType);
      params.put("result", result);
      sender = EventBridge.Sender;
      sender.send("UpiPaymentInitStatus", params);
   }

   /**
    * Beyond the common fields, txnRefNo is always put, and resultCode and paymentResponse are
    * added only when non-empty.
    */
   public static void sendUpiPaymentEnd(String base64Request, String txnRefNo, String upiPaymentType, String resultCode, String paymentResponse) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      params.put("txnRefNo", txnRefNo);
      // Example: resultCode "" with a non-empty response gives txnRefNo and paymentResponse but no
      // resultCode key.
      if (!TextUtils.isEmpty(resultCode)) {
         params.put("resultCode", resultCode);
      }

      if (!TextUtils.isEmpty(paymentResponse)) {
         params.put("paymentResponse", paymentResponse);
      }

      sender = EventBridge.Sender;
      sender.send("UpiPaymentEnd", params);
   }

   /**
    * status is optional and skipped when empty, while upiPaymentType and result are always put.
    */
   public static void sendUpiPaymentStatus(String base64Request, String upiPaymentType, String result, String status) {
      AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      params.put("upiPaymentType", upiPaymentType);
      if (!TextUtils.isEmpty(status)) {
         params.put("status", status);
      }

      params.put("result", result);
      sender = EventBridge.Sender;
      sender.send("UpiPaymentStatus", params);
   }

   /**
    * Takes an AuthModel that is already built, so there is no string conversion; sends only the
    * common fields.
    */
   public static void sendUpiLanded(AuthModel authModel) {
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      sender = EventBridge.Sender;
      sender.send("UpiLanded", params);
   }

   /**
    * Same as the landed event but under UpiCollectLanded.
    */
   public static void sendUpiCollectLanded(AuthModel authModel) {
      EventBridge.Sender sender = EventBridge.Sender;
      Map<String, Object> params = sender.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
      sender = EventBridge.Sender;
      sender.send("UpiCollectLanded", params);
   }

   /**
    * Private so INSTANCE stays the only instance.
    */
   private PaymentEvents() {
   }

   static {
      // Runs once, when the class is initialised.
      PaymentEvents instance = new PaymentEvents();
      INSTANCE = instance;
   }
}
