/*
 * Turns a message with embedded mention markers into styled text. The plain parts are copied, and
 * each marker is replaced by the mentioned name coloured with MENTION_COLOR.
 */
package com.lee.module_base.view;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Renders chat text that carries @-mentions. A mention travels as "《&lt;userId==name&gt;》" and is
 * shown as a highlighted "@name".
 */
public final class AitUtils {

    /**
     * Group 1 is the user id and group 2 the shown name. Neither may contain '<', '>' or '》', and
     * the id may not contain '='.
     */
    private static final Pattern MENTION = Pattern.compile("《<([^=<>》]*)==([^<>》]*)>》");
    private static final int MENTION_COLOR = Color.parseColor("#3AD2FF");

    private AitUtils() {
    }

    public static CharSequence getString(String message) {
        if (message == null) return "";
        SpannableStringBuilder out = new SpannableStringBuilder();
        Matcher m = MENTION.matcher(message);
        int last = 0;
        while (m.find()) {
            out.append(message, last, m.start());
            String name = m.group(2);
            // A name that already starts with "@" is kept, so "《<7==Ann>》" and "《<7==@Ann>》" both
            // show "@Ann".
            if (!name.startsWith("@")) name = "@" + name;
            int start = out.length();
            out.append(name);
            // EXCLUSIVE_EXCLUSIVE keeps text appended after the name from taking on the colour.
            out.setSpan(new ForegroundColorSpan(MENTION_COLOR), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = m.end();
        }
        // The text after the last marker, or the whole message when there is no marker, is copied
        // unchanged.
        out.append(message, last, message.length());
        return out;
    }
}
