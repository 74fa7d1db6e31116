package com.lee.module_base.view.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lee.module_base.view.expandabletextviewlibrary.app.LinkType;
import com.lee.module_base.view.expandabletextviewlibrary.app.StatusType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text view for feed and comment text. setContent shows the text with its mentions
 * ("《&lt;userId==name&gt;》", shown as "@name") and web links made clickable; the listener gets
 * the kind of link, its target (user id or url) and the shown text. With a line limit
 * (setMaxLines) the text is cut with an ellipsis, and a tap outside the links expands or collapses
 * it; text that is not cut passes the tap on to its row.
 */
public class ExpandableTextView extends AppCompatTextView {

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    private static final Pattern MENTION = Pattern.compile("《<([^=<>》]*)==([^<>》]*)>》");
    private static final Pattern URL = Pattern.compile("(https?://[^\\s《》<>]+)");
    private static final int LINK_COLOR = Color.parseColor("#3AD2FF");

    private OnLinkClickListener linkClickListener;
    // No initializers: TextView's constructor may already have called setMaxLines for an XML
    // maxLines. 0 means no line limit, null status means contracted.
    private int collapsedLines;
    private StatusType status;
    private boolean linkClicked;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            // A tap on a link has been handled by the link.
            if (linkClicked) {
                linkClicked = false;
                return;
            }
            if (isExpandable()) {
                toggle();
                return;
            }
            // Text with nothing to expand or collapse leaves the tap to its row (a notice opens its post).
            for (ViewParent p = getParent(); p instanceof View; p = p.getParent()) {
                if (((View) p).isClickable()) {
                    ((View) p).performClick();
                    return;
                }
            }
        });
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        linkClickListener = listener;
    }

    @Override
    public void setMaxLines(int maxLines) {
        collapsedLines = maxLines;
        applyStatus();
    }

    public StatusType getStatus() {
        return status == null ? StatusType.STATUS_CONTRACT : status;
    }

    public void setStatus(StatusType status) {
        this.status = status;
        applyStatus();
    }

    private void toggle() {
        status = status == StatusType.STATUS_EXPAND ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND;
        applyStatus();
    }

    /** Cut to its line limit, or expanded from it. */
    private boolean isExpandable() {
        Layout layout = getLayout();
        return hasLineLimit() && (status == StatusType.STATUS_EXPAND || layout != null
                && layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0);
    }

    private boolean hasLineLimit() {
        return collapsedLines > 0 && collapsedLines != Integer.MAX_VALUE;
    }

    private void applyStatus() {
        if (status == StatusType.STATUS_EXPAND || !hasLineLimit()) {
            super.setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            super.setMaxLines(collapsedLines);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Shows the content (collapsed again when a line limit is set).
     */
    public void setContent(String content) {
        status = StatusType.STATUS_CONTRACT;
        applyStatus();
        if (content == null) content = "";
        SpannableStringBuilder out = new SpannableStringBuilder();
        Matcher m = MENTION.matcher(content);
        int last = 0;
        boolean hasLinks = false;
        while (m.find()) {
            appendWithUrls(out, content.substring(last, m.start()));
            String userId = m.group(1);
            String name = m.group(2);
            String shown = name.startsWith("@") ? name : "@" + name;
            int start = out.length();
            out.append(shown);
            out.setSpan(new LinkSpan(LinkType.MENTION_TYPE, userId, name), start, out.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = m.end();
            hasLinks = true;
        }
        hasLinks |= appendWithUrls(out, content.substring(last));
        setText(out);
        if (hasLinks) {
            setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            setMovementMethod(null);
        }
        // The movement method makes the view focusable; taps must still reach the click listener.
        setFocusable(false);
    }

    private boolean appendWithUrls(SpannableStringBuilder out, String text) {
        Matcher m = URL.matcher(text);
        int last = 0;
        boolean found = false;
        while (m.find()) {
            out.append(text, last, m.start());
            int start = out.length();
            out.append(m.group(1));
            out.setSpan(new LinkSpan(LinkType.LINK_TYPE, m.group(1), m.group(1)), start, out.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = m.end();
            found = true;
        }
        out.append(text, last, text.length());
        return found;
    }

    private final class LinkSpan extends ClickableSpan {
        private final LinkType type;
        private final String content;
        private final String selfContent;

        LinkSpan(LinkType type, String content, String selfContent) {
            this.type = type;
            this.content = content;
            this.selfContent = selfContent;
        }

        @Override
        public void onClick(@NonNull View widget) {
            linkClicked = true;
            if (linkClickListener != null) linkClickListener.onLinkClickListener(type, content, selfContent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(LINK_COLOR);
            ds.setUnderlineText(false);
        }
    }
}
