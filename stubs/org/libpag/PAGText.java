// Stand-in for libpag's PAGText (com.tencent.tav:libpag): the plain text-document value object.
package org.libpag;

import android.graphics.RectF;

public class PAGText {
    public boolean applyFill = true;
    public boolean applyStroke = false;
    public float baselineShift = 0;
    public boolean boxText = false;
    public RectF boxTextRect = new RectF();
    public float firstBaseLine = 0;
    public boolean fauxBold = false;
    public boolean fauxItalic = false;
    public int fillColor = 0xFF000000;
    public String fontFamily = "";
    public String fontStyle = "";
    public float fontSize = 24;
    public int strokeColor = 0xFF000000;
    public boolean strokeOverFill = true;
    public float strokeWidth = 1;
    public String text = "";
    public int justification = 0;
    public float leading = 0;
    public float tracking = 0;
    public int backgroundColor = 0xFFFFFFFF;
    public int backgroundAlpha = 0;

    public PAGText() {
    }
}
