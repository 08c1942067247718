// Stand-in for a store product's details. The stand-in store offers any requested subscription id
// as one product with two offers on a monthly base plan: the base offer ($2.99 per month, no offer
// id) and a free-trial offer (offer id "free-trial": one free week, then $2.99 per month).
package com.android.billingclient.api;

import androidx.annotation.Nullable;
import java.util.Arrays;
import java.util.List;

public final class ProductDetails {
    private final String name;
    @Nullable private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    private ProductDetails(String name, @Nullable List<SubscriptionOfferDetails> offers) {
        this.name = name;
        this.subscriptionOfferDetails = offers;
    }

    /** The product the stand-in store answers for a query entry. */
    static ProductDetails offered(String productId, String productType) {
        if (!BillingClient.ProductType.SUBS.equals(productType)) {
            return new ProductDetails("Pro", null);
        }
        PricingPhase monthly = new PricingPhase("$2.99", 2_990_000L, "P1M");
        PricingPhase freeWeek = new PricingPhase("Free", 0L, "P1W");
        return new ProductDetails("Pro", Arrays.asList(
                new SubscriptionOfferDetails("monthly", null, productId + ":monthly", monthly),
                new SubscriptionOfferDetails("monthly", "free-trial", productId + ":monthly:free-trial",
                        freeWeek, monthly)));
    }

    public String getName() {
        return name;
    }

    @Nullable
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        @Nullable private final String offerId;
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String basePlanId, @Nullable String offerId, String offerToken,
                                 PricingPhase... phases) {
            this.basePlanId = basePlanId;
            this.offerId = offerId;
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(Arrays.asList(phases));
        }

        @Nullable
        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }

        @Override
        public String toString() {
            return "SubscriptionOfferDetails{basePlanId='" + basePlanId + "', offerId='" + offerId
                    + "', offerToken='" + offerToken + "', pricingPhases=" + pricingPhases.pricingPhaseList + "}";
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String billingPeriod;

        PricingPhase(String formattedPrice, long priceAmountMicros, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        @Override
        public String toString() {
            return formattedPrice + "/" + billingPeriod;
        }
    }
}
