package com.lee.module_base.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds styled text piece by piece: each style call applies to the piece appended last.
 */
public final class CTextUtils {

    private CTextUtils() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static final class Builder {
        private final SpannableStringBuilder ssb = new SpannableStringBuilder();
        private int start;
        private boolean clickable;

        private Builder(CharSequence text) {
            append(text);
        }

        /**
         * Starts a new piece.
         */
        public Builder append(CharSequence text) {
            start = ssb.length();
            ssb.append(text == null ? "" : text);
            return this;
        }

        public Builder setForegroundColor(int color) {
            return setSpan(new ForegroundColorSpan(color));
        }

        public Builder setBold() {
            return setSpan(new StyleSpan(Typeface.BOLD));
        }

        public Builder setClickSpan(ClickableSpan span) {
            clickable = true;
            return setSpan(span);
        }

        public Builder setSpan(Object span) {
            if (span != null && start < ssb.length()) {
                ssb.setSpan(span, start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public SpannableStringBuilder create() {
            return ssb;
        }

        public void into(TextView textView) {
            if (textView == null) return;
            textView.setText(ssb);
            if (clickable) textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
