/*
 * Marks the text between each opening and closing size tag with one absolute-size span measured in
 * sp. startIndex carries the output position from the opening call of handleTag to the closing
 * one.
 */
package com.lee.module_base.view;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.XMLReader;

/**
 * Html tag handler for &lt;size&gt;...&lt;/size&gt;: the enclosed text gets the given size in sp.
 */
public class SizeLabel implements Html.TagHandler {

    private final int size;
    /**
     * -1 means no opening tag is pending, so a closing tag without one does nothing.
     */
    private int startIndex = -1;

    public SizeLabel(int sizeSp) {
        this.size = sizeSp;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"size".equalsIgnoreCase(tag)) return;
        if (opening) {
            startIndex = output.length();
        } else if (startIndex >= 0) {
            int end = output.length();
            // An empty tag pair adds no span, because a zero-length exclusive span would cover
            // nothing.
            if (end > startIndex) {
                output.setSpan(new AbsoluteSizeSpan(size, true), startIndex, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            startIndex = -1;
        }
    }
}
