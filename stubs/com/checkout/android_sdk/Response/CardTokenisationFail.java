// Stand-in for Checkout Frames (not served): CardTokenisationFail, why the card was not tokenised.
package com.checkout.android_sdk.Response;

import java.util.List;

public class CardTokenisationFail {
    private final String request_id;
    private final String error_type;
    private final List<String> error_codes;

    public CardTokenisationFail(String requestId, String errorType, List<String> errorCodes) {
        this.request_id = requestId;
        this.error_type = errorType;
        this.error_codes = errorCodes;
    }
}
