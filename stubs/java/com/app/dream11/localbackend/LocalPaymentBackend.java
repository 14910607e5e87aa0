// Stand-in for the payments SDK's GraphQL backend, which can't be had: the payment operations that
// LocalGraphQlServer hands over (its handle() asks serves() first). It holds the wallets of each customer: a wallet is
// linked by sending an OTP (the server "sends" SENT_OTP and answers a validate token) and validating it with that
// token; a linked wallet starts with the balance that a test gave it (giveBalance; none given: zero) and can be unlinked.
// It answers unpaid: an order's page (below) reports no payment, as when the payer leaves it, unless a test's own call
// (settle) has marked that order paid or failed. Pay-later eligibility, UPI collect and the offered wallets are what a
// test set for the customer (none set: not eligible, collect disabled, no wallets). A wrong OTP or token, or a customer without a phone,
// gets a GraphQL error whose "error" object carries the code (INVALID_OTP, PHONE_REQUIRED), as the real server marks
// its errors. A wallet auto-debit debits a linked wallet whose balance covers the amount, else answers the wallet's
// charge page (an order's page, below); a wallet's add-money page (WalletAddMoney, an order's page too) adds the
// amount to the linked wallet when opened, once its order is paid. A UPI intent order gets a transaction reference and a upi://pay link; verifying the transaction reads
// the UPI app's answer the app sends (a UPI app order, operation "UPI", gets the Google Pay request JSON instead of the
// link, a PhonePe order its signed body, endpoint and headers; the PhonePe availability check gets a signed body).
// The UPI intent app list names the apps the server knows ("BadPay" is blacklisted). A UPI collect order gets the
// address of its collect page (page(), under /payments/page on the same server; refused while collect is off): a small page that reports the
// payment through window.JSInterface.onPaymentComplete(...), as the real collect page does: the order's result once
// it is paid or failed, else null (no payment). (RESULT_OK with Status=SUCCESS in its "response" is a payment, anything else a
// failed one; a Paytm order, which the wallet's app pays, is paid when its "response" has STATUS SUCCESS); an unknown
// reference gets TXN_NOT_FOUND. It also holds each customer's saved cards (saved by save, or by pay and save with the
// payer's explicit consent; each under its own token, listed with the expiry, name and nickname sent and the type of its
// BIN; deleted; card orders get their page), answers BIN details (4… is an up VISA, others are down and blocked RUPAY),
// pay later (eligibility, initiate with two resends, pay with PAY_LATER_OTP, which links
// the customer, auto-debit while linked, unlink) and net banking (the config of its one bank, HDFC, whose login page is
// the order's page with its three fields; another bank gets BANK_NOT_SUPPORTED). Amazon Pay links by its sign-in code
// (checked against the PKCE verifier), unlinks, and orders: debited from a covering balance, else paid on its charge
// page, whose answer ("status" SUCCESS) is verified like the others.
package com.app.dream11.localbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalPaymentBackend {
    /** The OTP the stand-in "sends" for every wallet link. */
    public static final String SENT_OTP = "123456";
    /** The pay-later provider's OTP: four digits, as its OTP screen takes. */
    public static final String PAY_LATER_OTP = "1234";
    /** What tests set: balances given by customer id + wallet name, outcomes of orders by reference (true paid, false
     *  failed), customers eligible for pay later, customers with UPI collect on, wallets offered by customer id. */
    private static final Map<String, Double> given = new LinkedHashMap<>();
    private static final Map<String, Boolean> settled = new LinkedHashMap<>();
    private static final java.util.Set<String> payLaterEligible = new java.util.HashSet<>();
    private static final java.util.Set<String> upiCollect = new java.util.HashSet<>();
    private static final Map<String, List<String>> offered = new LinkedHashMap<>();

    /** Linked wallets by customer id + wallet name; pending validate tokens the same way. */
    private static final Map<String, Double> linked = new LinkedHashMap<>();
    private static final Map<String, String> tokens = new LinkedHashMap<>();
    private static int tokenCount;
    /** Saved cards by customer id: token to the card as sent. Customers linked to pay later; its OTP attempts by reference. */
    private static final Map<String, Map<String, JsonObject>> cards = new LinkedHashMap<>();
    private static final java.util.Set<String> payLaterLinked = new java.util.HashSet<>();
    private static final Map<String, Integer> resends = new LinkedHashMap<>();
    /** UPI orders by transaction reference: order number and amount. */
    private static final Map<String, JsonObject> orders = new LinkedHashMap<>();

    private LocalPaymentBackend() {
    }

    /** A test's call: the customer's wallet (its GraphQL name, e.g. PAYTM) holds this balance once linked. */
    public static synchronized void giveBalance(String customerId, String wallet, double balance) {
        given.put(customerId + "/" + wallet, balance);
    }

    /** A test's call: the order under this reference (its page's "tr") is paid, or failed. */
    public static synchronized void settle(String reference, boolean paid) {
        settled.put(reference, paid);
    }

    public static synchronized void setPayLaterEligible(String customerId, boolean eligible) {
        if (eligible) payLaterEligible.add(customerId); else payLaterEligible.remove(customerId);
    }

    public static synchronized void setUpiCollect(String customerId, boolean enabled) {
        if (enabled) upiCollect.add(customerId); else upiCollect.remove(customerId);
    }

    public static synchronized void offerWallets(String customerId, String... wallets) {
        offered.put(customerId, List.of(wallets));
    }

    public static boolean serves(String operation) {
        switch (operation) {
            case "fetchWalletList":
            case "FetchWalletBalance":
            case "WalletSendOtpMutation":
            case "WalletOtpValidateMutation":
            case "WalletValidateOtpWithKyc":
            case "WalletCreateOrder":
            case "UnlinkWallet":
            case "WalletAutoDebitMutation":
            case "WalletAddMoney":
            case "createUPIIntentOrder":
            case "verifyAndUpdateTxn":
            case "UPI":
            case "phonePeOrder":
            case "PaytmOrder":
            case "LinkAmazonpayWallet":
            case "UnLinkAmazonpayWallet":
            case "AmazonpayOrder":
            case "CheckPhonePeAvailability":
            case "GetUpiIntentAppList":
            case "upiCollectAvailability":
            case "createUPICollectOrder":
            case "GetSavedCardsList":
            case "DeleteCard":
            case "CardBinEligibility":
            case "payAndSaveCardMutation":
            case "SaveCardMutation":
            case "PayWithCardMutation":
            case "bnplEligibility":
            case "bnplInitiatePayment":
            case "bnplInitiatePaymentResendOtp":
            case "bnplPayWithOtp":
            case "bnplAutoDebitPay":
            case "bnplUnlinkUser":
            case "getNetBankingConfig":
            case "CreateNetbankingOrder":
                return true;
            default:
                return false;
        }
    }

    /** The whole response body: {"data": …} or {"errors": […]}. */
    public static synchronized Map<String, Object> respond(String operation, JsonObject variables) {
        String wallet = string(variables, "walletName");
        String customerId = variables.has("customer")
                ? string(variables.getAsJsonObject("customer"), "id") : string(variables, "customerId");
        String key = customerId + "/" + wallet;
        switch (operation) {
            case "fetchWalletList": {
                List<Object> wallets = new ArrayList<>();
                for (String name : offered.getOrDefault(customerId, List.of())) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("__typename", "WalletListItem");
                    item.put("name", name);
                    item.put("code", name);
                    item.put("artwork", null);
                    item.put("isLinkable", true);
                    item.put("isRechargeable", false);
                    item.put("errorMessage", null);
                    item.put("isAvailable", true);
                    item.put("promotionText", null);
                    item.put("health", null);
                    wallets.add(item);
                }
                return data("walletList", wallets);
            }
            case "FetchWalletBalance":
                return data("walletFetchBalance", walletState(wallet, linked.get(key)));
            case "WalletSendOtpMutation": {
                JsonObject customer = variables.getAsJsonObject("customer");
                if (string(customer, "phone") == null) {
                    return error("PHONE_REQUIRED", "A phone number is needed to link the wallet");
                }
                String token = "vt-" + (++tokenCount);
                tokens.put(key, token);
                Map<String, Object> sent = new LinkedHashMap<>();
                sent.put("__typename", "WalletOtpSendResponse");
                sent.put("status", "OTP_SENT");
                sent.put("validateToken", token);
                return data("walletOtpSend", sent);
            }
            case "WalletOtpValidateMutation": {
                if (!SENT_OTP.equals(string(variables, "otp"))
                        || !string(variables, "validateToken").equals(tokens.get(key))) {
                    return error("INVALID_OTP", "The OTP entered is incorrect");
                }
                tokens.remove(key);
                linked.put(key, given.getOrDefault(key, 0.0));
                return data("walletOtpValidate", walletState(wallet, linked.get(key)));
            }
            case "WalletValidateOtpWithKyc": {
                // The in-house wallet's account is opened with the customer's KYC (a PAN is needed) and an empty
                // balance; the onboarding details (download links, benefits, the JIT amounts sent) come in its meta.
                if (!SENT_OTP.equals(string(variables, "otp"))
                        || !string(variables, "validateToken").equals(tokens.get(key))) {
                    return error("INVALID_OTP", "The OTP entered is incorrect");
                }
                if (string(variables.getAsJsonObject("kycInfo"), "panNumber") == null) {
                    return error("KYC_REJECTED", "A PAN is needed to open the wallet");
                }
                tokens.remove(key);
                linked.put(key, given.getOrDefault(key, 0.0));
                Map<String, Object> state = walletState(wallet, linked.get(key));
                JsonObject jit = variables.has("meta") && variables.get("meta").isJsonObject()
                        ? variables.getAsJsonObject("meta").getAsJsonObject("jit") : null;
                Map<String, Object> meta = new LinkedHashMap<>();
                meta.put("bonus", null);
                meta.put("availableAmount", jit == null ? null : jit.get("winningAmount").getAsDouble());
                meta.put("winningAmount", jit == null ? null : jit.get("winningAmount").getAsDouble());
                meta.put("download", Map.of("android", Map.of("store", "market://details?id=wallet.app")));
                meta.put("sections", List.of(Map.of("heading", "Wallet benefits",
                        "subSections", List.of(Map.of("heading", "Instant withdrawals")))));
                @SuppressWarnings("unchecked") Map<String, Object> partner = (Map<String, Object>) state.get("paymentPartnerMeta");
                partner.put("meta", meta);
                state.put("__typename", "WalletValidateOtpWithKycResponse");
                state.put("debitPossible", true);
                state.put("topupPossible", true);
                state.put("displayMessage", null);
                return data("walletValidateOtpWithKyc", state);
            }
            case "WalletCreateOrder": {
                // A credit order adds the amount to the linked wallet (onboarding's withdrawal); an unlinked wallet or an
                // order without its number is refused.
                Double balance = linked.get(key);
                if (balance == null) {
                    return error("WALLET_NOT_LINKED", "The wallet is not linked");
                }
                if (string(variables, "orderNumber") == null || string(variables, "orderNumber").isEmpty()) {
                    return error("ORDER_NUMBER_REQUIRED", "The order has no number");
                }
                double amount = variables.get("amount").getAsDouble();
                linked.put(key, "CREDIT".equals(string(variables, "orderType")) ? balance + amount : balance - amount);
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("__typename", "WalletCreateOrder");
                order.put("status", "SUCCESS");
                order.put("message", "Order placed");
                order.put("redirect", "");
                order.put("txnRefNo", "TXN" + (orders.size() + 1));
                order.put("chargeUrl", null);
                Map<String, Object> result = paymentResult(variables, "WALLET");
                result.put("device", null);
                order.put("paymentResult", result);
                return data("walletCreateOrder", order);
            }
            case "UnlinkWallet": {
                linked.remove(key);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("__typename", "UnlinkWalletResponse");
                result.put("message", wallet + " unlinked");
                return data("unlinkWallet", result);
            }
            case "WalletAutoDebitMutation": {
                // A linked wallet whose balance covers the amount is debited at once; otherwise the answer is the
                // wallet's charge page (an order under /payments/page), where the customer pays.
                double amount = variables.get("amount").getAsDouble();
                Double balance = linked.get(key);
                String reference = "TXN" + (orders.size() + 1);
                Map<String, Object> debit = new LinkedHashMap<>();
                debit.put("__typename", "WalletAutoDebit");
                debit.put("status", balance != null && balance >= amount ? "DEBITED" : "CHARGE_REQUIRED");
                debit.put("message", balance != null && balance >= amount ? "Debited" : "Pay on the wallet's page");
                debit.put("redirect", "");
                debit.put("txnRefNo", reference);
                if (balance != null && balance >= amount) {
                    linked.put(key, balance - amount);
                    debit.put("chargeUrl", null);
                    debit.put("paymentResult", paymentResult(variables, "WALLET"));
                } else {
                    JsonObject order = variables.deepCopy();
                    order.addProperty("paymentMode", "WALLET");
                    orders.put(reference, order);
                    debit.put("chargeUrl", LocalGraphQlServer.shared().baseUrl() + "/payments/page?tr=" + reference);
                    debit.put("paymentResult", null);
                }
                return data("walletAutoDebit", debit);
            }
            case "WalletAddMoney": {
                // The wallet's add-money page (an order under /payments/page): opening it adds the amount to the linked wallet.
                String reference = "TXN" + (orders.size() + 1);
                JsonObject order = variables.deepCopy();
                order.addProperty("paymentMode", "WALLET_TOPUP");
                order.addProperty("wallet", key);
                orders.put(reference, order);
                return data("walletAddMoney", Map.of("__typename", "WalletAddMoney",
                        "redirectUrl", LocalGraphQlServer.shared().baseUrl() + "/payments/page?tr=" + reference, "params", ""));
            }
            case "createUPIIntentOrder":
            case "UPI": {
                String reference = "TXN" + (orders.size() + 1);
                orders.put(reference, variables);
                double amount = variables.get("amount").getAsDouble();
                boolean intent = operation.equals("createUPIIntentOrder");
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("__typename", intent ? "UPIIntentOrder" : "UPIOrder");
                order.put("transactionRefNumber", reference);
                order.put(intent ? "intentURL" : "requestJsonString", intent
                        ? "upi://pay?pa=merchant@bank&pn=Merchant&tr=" + reference + "&am=" + amount + "&cu=INR"
                        : "{\"apiVersion\":2,\"transactionInfo\":{\"transactionId\":\"" + reference
                        + "\",\"totalPrice\":\"" + amount + "\",\"currencyCode\":\"INR\"}}");
                return data(intent ? "createUPIIntentOrder" : "createUPIOrder", order);
            }
            case "phonePeOrder": {
                String reference = "TXN" + (orders.size() + 1);
                orders.put(reference, variables);
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("__typename", "PhonePeOrder");
                order.put("checksum", "sum-" + reference);
                order.put("base64Body", reference);
                order.put("apiEndPoint", "/pg/v1/pay");
                order.put("transactionId", reference);
                order.put("headers", "{\"X-CALLBACK-URL\":\"app://paid\"}");
                return data("createPhonePeOrder", order);
            }
            case "PaytmOrder": {
                // Paid in the wallet's app (the SDK's stand-in hands it the order); verified below from the app's answer.
                String reference = "TXN" + (orders.size() + 1);
                JsonObject order = variables.deepCopy();
                order.addProperty("paymentMode", "PAYTM");
                orders.put(reference, order);
                Map<String, Object> paytm = new LinkedHashMap<>();
                paytm.put("__typename", "PaytmOrder");
                paytm.put("transactionRefNumber", reference);
                paytm.put("merchantId", string(variables, "merchantKey"));
                paytm.put("txnToken", "token-" + reference);
                paytm.put("amount", variables.get("amount").getAsDouble());
                paytm.put("callbackUrl", string(variables.getAsJsonObject("postPaymentUrl"), "success"));
                return data("createPaytmOrder", paytm);
            }
            case "LinkAmazonpayWallet": {
                // Amazon Pay's sign-in code is the PKCE challenge (the SDK's stand-in): the verifier must hash to it.
                String verifier = string(variables, "codeVerifier");
                if (verifier == null || !java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(sha256(verifier))
                        .equals(string(variables, "authCode"))) {
                    return error("INVALID_GRANT", "The sign-in code doesn't match its verifier");
                }
                linked.put(customerId + "/AMAZONPAY", given.getOrDefault(customerId + "/AMAZONPAY", 0.0));
                return data("linkAmazonpayWallet", Map.of("__typename", "AmazonpayWallet", "balance", linked.get(customerId + "/AMAZONPAY")));
            }
            case "UnLinkAmazonpayWallet":
                linked.remove(customerId + "/AMAZONPAY");
                return data("unlinkAmazonpayWallet", Map.of("__typename", "UnlinkWalletResponse", "message", "AMAZONPAY unlinked"));
            case "AmazonpayOrder": {
                // A linked wallet whose balance covers the amount is debited at once; otherwise the answer is the charge
                // page, which Amazon Pay's SDK opens and whose answer is verified below.
                double amount = variables.get("amount").getAsDouble();
                Double balance = linked.get(customerId + "/AMAZONPAY");
                boolean debited = balance != null && balance >= amount;
                String reference = "TXN" + (orders.size() + 1);
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("__typename", "AmazonpayOrder");
                order.put("transactionId", reference);
                order.put("success", debited);
                order.put("message", debited ? "Debited" : "Pay on Amazon Pay's page");
                if (debited) {
                    linked.put(customerId + "/AMAZONPAY", balance - amount);
                    order.put("chargeUrl", null);
                    order.put("paymentResult", paymentResult(variables, "AMAZONPAY"));
                } else {
                    JsonObject pending = variables.deepCopy();
                    pending.addProperty("paymentMode", "AMAZONPAY");
                    orders.put(reference, pending);
                    order.put("chargeUrl", "https://pay.amazon.example/charge?tr=" + reference);
                    order.put("paymentResult", null);
                }
                return data("createAmazonpayOrder", order);
            }
            case "CheckPhonePeAvailability": {
                Map<String, Object> check = new LinkedHashMap<>();
                check.put("__typename", "PhonePeAvailability");
                check.put("checksum", "sum-" + customerId);
                check.put("base64Body", customerId);
                return data("phonepeAvailability", check);
            }
            case "GetUpiIntentAppList": {
                List<Object> apps = new ArrayList<>();
                for (String name : new String[] {"Upi App", "BadPay"}) {
                    Map<String, Object> app = new LinkedHashMap<>();
                    app.put("__typename", "UpiIntentApp");
                    app.put("isBlacklisted", name.equals("BadPay"));
                    app.put("name", name);
                    app.put("health", null);
                    apps.add(app);
                }
                return data("upiIntentApps", apps);
            }
            case "upiCollectAvailability": {
                Map<String, Object> availability = new LinkedHashMap<>();
                availability.put("__typename", "UpiCollectAvailability");
                availability.put("isDisabled", !upiCollect.contains(customerId));
                availability.put("health", null);
                return data("upiCollectAvailability", availability);
            }
            case "createUPICollectOrder": {
                if (!upiCollect.contains(customerId)) {
                    return error("UPI_COLLECT_DISABLED", "UPI collect is not available");
                }
                String reference = "TXN" + (orders.size() + 1);
                orders.put(reference, variables);
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("__typename", "UPICollectOrder");
                order.put("transactionRefNumber", reference);
                order.put("redirectURL", LocalGraphQlServer.shared().baseUrl() + "/payments/page?tr=" + reference);
                return data("createUPICollectOrder", order);
            }
            case "verifyAndUpdateTxn": {
                String reference = string(variables, "transactionRefNumber");
                JsonObject order = orders.get(reference);
                if (order == null) {
                    return error("TXN_NOT_FOUND", "No transaction " + reference);
                }
                JsonObject answer = com.google.gson.JsonParser.parseString(string(variables, "pspResponse")).getAsJsonObject();
                String response = string(answer.getAsJsonObject("responseData"), "response");
                String mode = string(order, "paymentMode");
                boolean paytm = "PAYTM".equals(mode);
                boolean paid = "RESULT_OK".equals(string(answer, "resultCodeString")) && ("AMAZONPAY".equals(mode)
                        ? "SUCCESS".equals(string(answer.getAsJsonObject("responseData"), "status")) : response != null && (paytm
                        ? "SUCCESS".equals(string(com.google.gson.JsonParser.parseString(response).getAsJsonObject(), "STATUS"))
                        : response.contains("Status=SUCCESS")));
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("__typename", "PaymentResult");
                result.put("status", paid ? 1 : 2);
                result.put("statusName", paid ? "SUCCESS" : "FAILED");
                result.put("orderId", string(order, "orderNumber"));
                result.put("amount", order.get("amount").getAsDouble());
                result.put("transactionId", reference);
                result.put("subStatus", null);
                result.put("subStatusName", null);
                result.put("paymentMode", paytm || "AMAZONPAY".equals(mode) ? mode : "UPI");
                result.put("currency", "INR");
                Map<String, Object> txn = new LinkedHashMap<>();
                txn.put("__typename", "VerifyAndUpdateTxn");
                txn.put("status", paid);
                txn.put("amount", order.get("amount").getAsDouble());
                txn.put("merchantOrderNumber", string(order, "orderNumber"));
                txn.put("paymentResult", result);
                return data("verifyAndUpdateTxn", txn);
            }
            case "GetSavedCardsList": {
                List<Object> saved = new ArrayList<>();
                cards.getOrDefault(customerId, Map.of()).forEach((token, card) -> saved.add(savedCard(token, card)));
                return data("savedCards", saved);
            }
            case "DeleteCard": {
                if (cards.getOrDefault(customerId, new LinkedHashMap<>()).remove(string(variables, "token")) == null) {
                    return error("CARD_NOT_FOUND", "No saved card with this token");
                }
                return data("deleteCard", Map.of("__typename", "DeleteCardResponse", "message", "Card deleted"));
            }
            case "CardBinEligibility":
                return data("cardBinDetails", binDetails(string(variables, "cardBin")));
            case "payAndSaveCardMutation":
            case "SaveCardMutation": {
                // Adding a card is the consent to save it; paying with a new card saves it only with the payer's explicit consent.
                String token = "tok-" + (++tokenCount);
                if (operation.equals("SaveCardMutation") || "EXPLICIT".equals(string(variables, "consentType"))) {
                    cards.computeIfAbsent(customerId, id -> new LinkedHashMap<>()).put(token, variables);
                }
                return operation.equals("SaveCardMutation") ? data("saveCard", Map.of("__typename", "SavedCardToken", "token", token))
                        : data("payAndSaveCard", cardOrder(variables));
            }
            case "PayWithCardMutation":
                if (!cards.getOrDefault(customerId, Map.of()).containsKey(string(variables, "cardToken"))) {
                    return error("CARD_NOT_FOUND", "No saved card with this token");
                }
                return data("payWithCardToken", cardOrder(variables));
            case "bnplEligibility": {
                Map<String, Object> eligibility = new LinkedHashMap<>();
                eligibility.put("__typename", "BnplEligibility");
                eligibility.put("isEligible", payLaterEligible.contains(customerId));
                eligibility.put("isLinked", payLaterLinked.contains(customerId));
                return data("bnplEligibility", eligibility);
            }
            case "bnplInitiatePayment": {
                String reference = "BNPL" + (orders.size() + 1);
                orders.put(reference, variables);
                resends.put(reference, 2);
                return data("bnplInitiatePayment", Map.of("__typename", "BnplInitiatePayment", "dueDate", "2027-01-15", "txnRefNo", reference));
            }
            case "bnplInitiatePaymentResendOtp": {
                Integer left = resends.get(string(variables, "txnRefNo"));
                if (left == null || left == 0) {
                    return error(left == null ? "TXN_NOT_FOUND" : "OTP_ATTEMPTS_EXHAUSTED", "The OTP can't be sent again");
                }
                resends.put(string(variables, "txnRefNo"), left - 1);
                return data("bnplInitiatePaymentResendOtp", Map.of("__typename", "BnplResendOtp", "status", true, "attemptsRemaining", left - 1));
            }
            case "bnplPayWithOtp": {
                JsonObject order = orders.get(string(variables, "txnRefNo"));
                if (order == null || !PAY_LATER_OTP.equals(string(variables, "otp"))) {
                    return error(order == null ? "TXN_NOT_FOUND" : "LP_INCORRECT_OTP", "The OTP entered is incorrect");
                }
                payLaterLinked.add(customerId);
                return data("bnplPayWithOtp", Map.of("__typename", "BnplPayWithOtp", "paymentResult", paymentResult(order, "PAY_LATER")));
            }
            case "bnplAutoDebitPay":
                if (!payLaterLinked.contains(customerId)) {
                    return error("BNPL_NOT_LINKED", "Pay later is not linked");
                }
                return data("bnplAutoDebitPay", Map.of("__typename", "BnplAutoDebitPay", "paymentResult", paymentResult(variables, "PAY_LATER")));
            case "bnplUnlinkUser":
                return data("bnplUnlinkUser", Map.of("__typename", "BnplUnlinkUser", "isDelinked", payLaterLinked.remove(customerId)));
            case "getNetBankingConfig":
                return data("netBankingConfig", netBankingConfig());
            case "CreateNetbankingOrder": {
                if (!"HDFC".equals(string(variables, "token"))) {
                    return error("BANK_NOT_SUPPORTED", "Net banking of this bank is not available");
                }
                String reference = "TXN" + (orders.size() + 1);
                JsonObject order = variables.deepCopy();
                order.addProperty("paymentMode", "NET_BANKING");
                orders.put(reference, order);
                return data("createNetbankingOrder", Map.of("__typename", "NetbankingOrder",
                        "url", LocalGraphQlServer.shared().baseUrl() + "/payments/page?tr=" + reference));
            }
            default:
                throw new IllegalArgumentException(operation);
        }
    }

    /** The page of an order: it reports the order's result (paid or failed, as a test settled it) to the app's
     *  JSInterface, or null while it is unpaid. */
    static void page(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        String query = exchange.getRequestURI().getQuery();
        String reference = query == null || !query.startsWith("tr=") ? null : query.substring(3).split("&")[0];
        JsonObject order;
        Boolean paid;
        synchronized (LocalPaymentBackend.class) {
            order = reference == null ? null : orders.get(reference);
            paid = order == null ? null : settled.get(reference);
            if (Boolean.TRUE.equals(paid) && "WALLET_TOPUP".equals(string(order, "paymentMode"))) {
                linked.computeIfPresent(string(order, "wallet"), (wallet, balance) -> balance + order.get("amount").getAsDouble());
            }
        }
        String result = paid == null ? "null" : "JSON.stringify(" + new com.google.gson.Gson().toJson(Map.of("status", paid ? 1 : 2,
                "statusName", paid ? "SUCCESS" : "FAILED", "orderId", string(order, "orderNumber"), "amount", order.get("amount").getAsDouble(),
                "paymentMode", order.has("paymentMode") ? string(order, "paymentMode") : "UPI")) + ")";
        String fields = order != null && "NET_BANKING".equals(string(order, "paymentMode"))
                ? "<input id=\"customerId\"><input id=\"password\" type=\"password\"><button id=\"login\">Login</button>" : "";
        byte[] html = ("<html><body>" + fields + "<script>window.JSInterface.onPaymentComplete(" + result
                + ");</script></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html");
        exchange.sendResponseHeaders(order == null ? 404 : 200, html.length);
        try (java.io.OutputStream out = exchange.getResponseBody()) {
            out.write(html);
        }
    }

    /** Login assist and OTP read on: the one bank's (HDFC) login page is the order's page, with its three fields. */
    private static Map<String, Object> netBankingConfig() {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("__typename", "NetBankingPaymentPage");
        page.put("bankName", "HDFC");
        page.put("otpUrlRegex", "/payments/otp");
        page.put("otpInputField", "#otp");
        page.put("otpSubmitButton", "#submitOtp");
        page.put("otpResendLink", null);
        page.put("otpSenderRegex", "HDFCBK");
        page.put("messageBodyRegex", "OTP");
        page.put("otpRegex", "[0-9]{6}");
        page.put("showResendButton", false);
        page.put("timer", 30);
        page.put("disableURLScan", false);
        page.put("resendLimit", 2);
        page.put("loginButton", "#login");
        page.put("customerIdInputField", "#customerId");
        page.put("passwordInputField", "#password");
        page.put("loginPageUrlRegex", "/payments/page");
        page.put("checkpointPageUrlRegex", "/payments/checkpoint");
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("__typename", "NetBankingConfig");
        config.put("loginAssist", true);
        config.put("autoReadOTP", true);
        config.put("autoSubmitOTP", false);
        config.put("otpSubmitTimeInSeconds", 5);
        config.put("netBankingPaymentPages", List.of(page));
        return config;
    }

    /** A card order: its page (under /payments/page) reports the card payment. */
    private static Map<String, Object> cardOrder(JsonObject variables) {
        String reference = "TXN" + (orders.size() + 1);
        JsonObject order = variables.deepCopy();
        order.addProperty("paymentMode", "CARD");
        orders.put(reference, order);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("__typename", "CardOrder");
        result.put("url", LocalGraphQlServer.shared().baseUrl() + "/payments/page?tr=" + reference);
        result.put("message", "Order created");
        result.put("DPOrderNumber", reference);
        result.put("amount", variables.get("amount").getAsDouble());
        return result;
    }

    /** A saved card as it was sent: its expiry, name and nickname; its type by its BIN. */
    private static Map<String, Object> savedCard(String token, JsonObject sent) {
        String number = string(sent, "cardNumber");
        JsonObject expiry = sent.getAsJsonObject("expiry");
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("__typename", "SavedCard");
        card.put("cardNumber", "XXXX-XXXX-XXXX-" + number.substring(number.length() - 4));
        card.put("category", "CREDIT");
        card.put("token", token);
        card.put("expiry", Map.of("__typename", "CardExpiry", "year", string(expiry, "year"), "month", string(expiry, "month"), "isExpired",
                java.time.YearMonth.of(expiry.get("year").getAsInt(), expiry.get("month").getAsInt()).isBefore(java.time.YearMonth.now())));
        card.put("issuer", "HDFC");
        card.put("type", Map.of("__typename", "CardType", "name", cardType(number), "artwork", List.of(Map.of("__typename", "Artwork", "src", "visa.png"))));
        card.put("nickname", string(sent, "nickname"));
        card.put("nameOnCard", string(sent, "nameOnCard"));
        card.put("isAvailable", true);
        card.put("errorMessage", null);
        card.put("promotionText", null);
        card.put("health", null);
        return card;
    }

    /** A card's type by its BIN: 4… is VISA, any other RUPAY. */
    private static String cardType(String bin) {
        return bin.startsWith("4") ? "VISA" : "RUPAY";
    }

    /** A VISA BIN (4…) is up; any other BIN is down and blocked. */
    private static Map<String, Object> binDetails(String bin) {
        boolean up = bin.startsWith("4");
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("__typename", "CardBinDetails");
        details.put("bin", bin);
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("__typename", "CardType");
        type.put("name", cardType(bin));
        type.put("cvvLength", List.of(3));
        type.put("validLength", List.of(16));
        type.put("artwork", List.of(Map.of("__typename", "Artwork", "src", "visa.png")));
        details.put("type", type);
        details.put("issuer", "HDFC");
        Map<String, Object> health = new LinkedHashMap<>();
        health.put("__typename", "Health");
        health.put("message", "Payments with this card are failing");
        health.put("disablePayment", true);
        health.put("icon", null);
        health.put("textColor", "#D44333");
        health.put("backgroundColor", "#FFF1F0");
        details.put("health", up ? null : health);
        details.put("downHealthPolicy", Map.of("__typename", "DownHealthPolicy", "shouldBlock", !up));
        details.put("supportsSubscription", false);
        details.put("consentType", "EXPLICIT");
        Map<String, Object> messages = new LinkedHashMap<>();
        messages.put("__typename", "TokenisationMessages");
        messages.put("consentMessage", "Save card as per RBI guidelines");
        messages.put("consentInfoText", null);
        messages.put("disableMessage", null);
        messages.put("pennyDropInfoText", null);
        messages.put("backgroundColor", "#FFF5F5F5");
        messages.put("textColor", "#FF1B1B1B");
        details.put("tokenisationMessages", messages);
        details.put("tokenisationKnowMoreDetails", tokenisationDetails("What is tokenisation?", null));
        details.put("tokenisationEnforcedConsentDetails", tokenisationDetails("Save your card to pay",
                Map.of("__typename", "FinalAppealDetails", "title", "Sure?", "message", "Without saving the card you can't pay with it")));
        details.put("preSelectConsent", true);
        return details;
    }

    /** The tokenisation sheet's texts (the know-more sheet's, or with a final appeal the enforced-consent sheet's). */
    private static Map<String, Object> tokenisationDetails(String header, Map<String, Object> finalAppeal) {
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("__typename", "TokenisationDetails");
        details.put("headerText", header);
        details.put("longMessages", List.of("Your card is saved as a token, not its number"));
        details.put("bulletPointers", List.of("Secure", "Faster checkout"));
        details.put("artwork", Map.of("__typename", "Artwork", "src", "token.png"));
        if (finalAppeal != null) {
            details.put("finalAppealDetails", finalAppeal);
        }
        return details;
    }

    private static Map<String, Object> paymentResult(JsonObject order, String mode) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("__typename", "PaymentResult");
        result.put("status", 1);
        result.put("statusName", "SUCCESS");
        result.put("orderId", string(order, "orderNumber"));
        result.put("amount", order.get("amount").getAsDouble());
        result.put("transactionId", null);
        result.put("subStatus", null);
        result.put("subStatusName", null);
        result.put("paymentMode", mode);
        result.put("currency", "INR");
        return result;
    }

    /** isLinked, balance and the partner's meta of one wallet; balance null while it isn't linked. */
    private static Map<String, Object> walletState(String wallet, Double balance) {
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("__typename", "WalletBalance");
        state.put("isLinked", balance != null);
        state.put("balance", balance);
        Map<String, Object> meta = new LinkedHashMap<>();
        if ("PHONEPE_WALLET".equals(wallet)) {
            meta.put("__typename", "PhonePeMeta");
            meta.put("debitPossible", balance != null);
            meta.put("topupPossible", balance != null);
            meta.put("displayMessage", null);
        } else {
            meta.put("__typename", "AlraLinWalletMeta");
            meta.put("accountStatus", balance != null ? "ACTIVE" : "PENDING");
            meta.put("startSignupFlow", false);
            meta.put("creditLimitAvailable", null);
            meta.put("debitLimitAvailable", balance);
            meta.put("displayMessage", null);
        }
        state.put("paymentPartnerMeta", meta);
        return state;
    }

    private static Map<String, Object> data(String field, Object value) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", data);
        return body;
    }

    private static Map<String, Object> error(String code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("message", message);
        error.put("status", 400);
        error.put("error", Map.of("code", code, "message", message));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("errors", List.of(error));
        return body;
    }

    private static byte[] sha256(String text) {
        try {
            return java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
