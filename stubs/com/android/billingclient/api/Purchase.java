// Stand-in for a store purchase, built from the purchase JSON and its signature. Fields read from
// the JSON: "orderId", "purchaseToken", "purchaseTime" (ms), "acknowledged" (boolean) and
// "purchaseState" (0 or absent = purchased, 4 = pending, anything else = unspecified). Only the
// JSON is kept as a field, so the object stores cleanly through Gson.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        new JSONObject(jsonPurchaseInfo);
        this.originalJson = jsonPurchaseInfo;
    }

    private JSONObject json() {
        try {
            return new JSONObject(originalJson);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public String getOrderId() {
        String orderId = json().optString("orderId");
        return orderId.isEmpty() ? null : orderId;
    }

    public String getPurchaseToken() {
        return json().optString("purchaseToken");
    }

    public long getPurchaseTime() {
        return json().optLong("purchaseTime");
    }

    public boolean isAcknowledged() {
        return json().optBoolean("acknowledged", false);
    }

    public int getPurchaseState() {
        switch (json().optInt("purchaseState", 0)) {
            case 0:
                return PurchaseState.PURCHASED;
            case 4:
                return PurchaseState.PENDING;
            default:
                return PurchaseState.UNSPECIFIED_STATE;
        }
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
