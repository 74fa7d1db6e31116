// Stand-in for RollingText (com.github.YvesCheung:RollingText, not served): Direction, which way
// the characters of a RollingTextView roll.
package com.yy.mobile.rollingtextview.strategy;

public enum Direction {
    SCROLL_UP,
    SCROLL_DOWN
}
