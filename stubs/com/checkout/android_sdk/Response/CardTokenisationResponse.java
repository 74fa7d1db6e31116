// Stand-in for Checkout Frames (not served): CardTokenisationResponse, the card token the payment
// service returns.
package com.checkout.android_sdk.Response;

public class CardTokenisationResponse {
    private final String token;

    public CardTokenisationResponse(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
