// Stand-in for Checkout.com Frames for Android (com.checkout.android_sdk, not served): PaymentForm,
// a card form (number, expiry month/year, CVV) with pay and back buttons. Pay checks the card
// (Luhn number, future expiry, 3-4 digit CVV) and marks wrong fields. Turning a valid card into a
// token needs Checkout's tokenisation service, which is not reachable here, so after onFormSubmit
// the form always reports onError (no token is ever issued).
package com.checkout.android_sdk;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.checkout.android_sdk.Response.CardTokenisationFail;
import com.checkout.android_sdk.Response.CardTokenisationResponse;
import com.checkout.android_sdk.Utils.Environment;

import java.util.Calendar;
import java.util.Collections;
import java.util.UUID;

public class PaymentForm extends FrameLayout {

    public interface PaymentFormCallback {
        void onFormSubmit();

        void onTokenGenerated(CardTokenisationResponse response);

        void onError(CardTokenisationFail response);

        void onNetworkError(VolleyError error);

        void onBackPressed();
    }

    private PaymentFormCallback listener;
    private Environment environment = Environment.SANDBOX;
    private String key;
    private final EditText cardNumber;
    private final EditText month;
    private final EditText year;
    private final EditText cvv;

    public PaymentForm(Context context) {
        this(context, null);
    }

    public PaymentForm(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentForm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        cardNumber = field(context, "Card number", 19);
        month = field(context, "MM", 2);
        year = field(context, "YY", 4);
        cvv = field(context, "CVV", 4);
        LinearLayout expiry = new LinearLayout(context);
        expiry.setOrientation(LinearLayout.HORIZONTAL);
        expiry.addView(month, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        expiry.addView(year, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        expiry.addView(cvv, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button pay = new Button(context);
        pay.setText("Pay");
        pay.setOnClickListener(v -> submit());
        Button back = new Button(context);
        back.setText("Back");
        back.setOnClickListener(v -> {
            if (listener != null) listener.onBackPressed();
        });
        column.addView(cardNumber);
        column.addView(expiry);
        column.addView(pay);
        column.addView(back);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static EditText field(Context context, String hint, int maxLength) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(maxLength)});
        return editText;
    }

    public PaymentForm setFormListener(PaymentFormCallback listener) {
        this.listener = listener;
        return this;
    }

    public PaymentForm setEnvironment(Environment environment) {
        // This stub only stores the value and never reads it, while Frames uses it to choose the
        // sandbox or live endpoint.
        this.environment = environment;
        return this;
    }

    public PaymentForm setKey(String key) {
        this.key = key;
        return this;
    }

    public void clearForm() {
        cardNumber.setText("");
        month.setText("");
        year.setText("");
        cvv.setText("");
        cardNumber.setError(null);
        month.setError(null);
        year.setError(null);
        cvv.setError(null);
    }

    private void submit() {
        boolean valid = true;
        String number = cardNumber.getText().toString().replace(" ", "");
        if (!luhn(number)) {
            cardNumber.setError("Invalid card number");
            valid = false;
        }
        int mm = parse(month.getText().toString());
        int yy = parse(year.getText().toString());
        if (yy >= 0 && yy < 100) yy += 2000;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR), thisMonth = now.get(Calendar.MONTH) + 1;
        if (mm < 1 || mm > 12 || yy < thisYear || (yy == thisYear && mm < thisMonth)) {
            month.setError("Invalid expiry date");
            valid = false;
        }
        String code = cvv.getText().toString();
        if (!code.matches("\\d{3,4}")) {
            cvv.setError("Invalid CVV");
            valid = false;
        }
        if (!valid || listener == null) {
            return;
        }
        listener.onFormSubmit();
        // Frames sends the card to Checkout's tokenisation service and answers with
        // onTokenGenerated or onNetworkError. This stub calls neither. It always follows
        // onFormSubmit with onError, carrying public_key_required when no key was set and
        // tokenisation_service_unavailable otherwise, under a random request id.
        String errorCode = key == null || key.isEmpty() ? "public_key_required" : "tokenisation_service_unavailable";
        listener.onError(new CardTokenisationFail(UUID.randomUUID().toString(), "request_invalid",
                Collections.singletonList(errorCode)));
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
