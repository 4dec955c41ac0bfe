/*
 * Holds the result of validating an in-app purchase: the outer object owns a Result, which owns a
 * Payload of purchase fields, and both are created at construction so neither starts out null.
 */
package com.cyladex.instareport.models;

public class InAppValidateModel {
    public class Payload{
        public String orderId;
        public String product_id;
        public int purchaseType;

        public String purchaseToken;
        public String kind;
        public int acknowledgementState;
        public int paymentState;
        public String countryCode;
        public String developerPayload;
        public String expiryTimeMillis;
        public String startTimeMillis;
        public String priceCurrencyCode;
        public Long priceAmountMicros;
        public boolean autoRenewing;
    }

    public class Result{
        /**
         * A boxed Boolean, so it stays null until a value is set.
         */
        public Boolean isSuccessful;
        public String errorMessage;
        public Payload payload = new Payload();
    }

    public Result result = new Result();
}
