/*
 * Keeps @-mentions as single pieces of text in an edit field. addAtSpan inserts the mention text
 * wrapped in a colouring span that remembers the mentioned user and the Editable the span lives
 * in. A backspace can arrive as a hardware key, as an IME deleteSurroundingText call or as an IME
 * DEL key event. Each of these paths first asks deleteMentionBeforeCursor to remove a whole
 * mention ending at the cursor, and only if that fails does normal one-character deletion run.
 */
package com.lee.module_base.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input that holds @-mentions. addAtSpan inserts "@name" marked with a MyTextSpan that carries
 * the mentioned user; deleting into a mention removes all of it. Senders read the spans back with
 * getSpans(..., MyTextSpan.class).
 */
public class MsgEditText extends AppCompatEditText {

    private static final int MENTION_COLOR = Color.parseColor("#3AD2FF");

    /**
     * Marks one mention in the text.
     */
    public static class MyTextSpan extends ForegroundColorSpan {
        private final String showText;
        private final String userName;
        /**
         * Set by addAtSpan; the span only asks this text for its current bounds, which move as
         * text before the mention is edited.
         */
        private Editable editable;

        public MyTextSpan(String showText, String userName) {
            super(MENTION_COLOR);
            this.showText = showText;
            this.userName = userName;
        }

        /** The text shown for the mention, "@" included. */
        public String getShowText() {
            return showText;
        }

        /** The mentioned user (id or name, as given to addAtSpan). */
        public String getUserName() {
            return userName;
        }

        public int getStart() {
            // Gives -1 when the span was never attached to an Editable, and Spanned also reports
            // -1 once the span has been removed.
            return editable == null ? -1 : editable.getSpanStart(this);
        }

        public int getEnd() {
            return editable == null ? -1 : editable.getSpanEnd(this);
        }
    }

    public MsgEditText(Context context) {
        super(context);
    }

    public MsgEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inserts maskText + showText at the cursor as one mention of userName.
     */
    public void addAtSpan(String maskText, String showText, String userName) {
        Editable editable = getText();
        if (editable == null) return;
        // Null parts count as empty; e.g. maskText "@" and showText "Ann" give "@Ann", which
        // becomes both the inserted text and the span's showText.
        String text = (maskText == null ? "" : maskText) + (showText == null ? "" : showText);
        if (text.isEmpty()) return;
        MyTextSpan span = new MyTextSpan(text, userName);
        span.editable = editable;
        SpannableString spannable = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE keeps characters typed right before or after the mention out of the
        // span, so the mention never grows.
        spannable.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Selection indices are -1 when there is no cursor, so both are clamped; a selected range
        // is replaced by the mention.
        int start = Math.max(0, getSelectionStart());
        int end = Math.max(start, getSelectionEnd());
        editable.replace(start, end, spannable);
        // Puts the cursor just after the mention, clamped so it never passes the end of the text.
        setSelection(Math.min(editable.length(), start + text.length()));
    }

    /**
     * When the cursor sits right after a mention, removes the whole mention and returns true.
     */
    private boolean deleteMentionBeforeCursor() {
        Editable editable = getText();
        if (editable == null) return false;
        int cursor = getSelectionStart();
        // Only a collapsed cursor past the first character can sit right after a mention; with a
        // range selected, normal deletion removes the selection.
        if (cursor != getSelectionEnd() || cursor <= 0) return false;
        MyTextSpan[] spans = editable.getSpans(0, editable.length(), MyTextSpan.class);
        for (MyTextSpan span : spans) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            // The first span that ends exactly at the cursor is used; e.g. in "hi @Ann" with the
            // cursor at 7 and a span over 3..7, the span is detached and 3..7 is deleted, leaving
            // "hi ".
            if (end == cursor && start >= 0) {
                editable.removeSpan(span);
                editable.delete(start, end);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A DEL key that removed a mention is consumed, so the default handler does not delete
        // another character as well.
        if (keyCode == KeyEvent.KEYCODE_DEL && deleteMentionBeforeCursor()) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection == null) return null;
        // Wraps the keyboard's connection as mutable, because soft keyboards may delete through
        // the connection without the key ever reaching onKeyDown.
        return new InputConnectionWrapper(connection, true) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Only a one-character backspace counts as deleting a mention; longer or forward
                // deletions pass through unchanged.
                if (beforeLength == 1 && afterLength == 0 && deleteMentionBeforeCursor()) return true;
                return super.deleteSurroundingText(beforeLength, afterLength);
            }

            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                // Only the DOWN half of DEL is checked, so a mention is removed once per press
                // while the UP event still passes on.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                        && deleteMentionBeforeCursor()) {
                    return true;
                }
                return super.sendKeyEvent(event);
            }
        };
    }
}
