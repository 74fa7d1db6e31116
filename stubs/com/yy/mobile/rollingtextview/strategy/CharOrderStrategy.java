// Stand-in for RollingText (not served): CharOrderStrategy, picks the characters one column rolls
// through when it changes from one character to another.
package com.yy.mobile.rollingtextview.strategy;

import java.util.List;

public interface CharOrderStrategy {

    /**
     * The characters shown, first to last, while `from` turns into `to`, given the character
     * orders added to the view.
     */
    List<Character> findCharOrder(char from, char to, List<String> charOrders);

    /** The way the column rolls. */
    Direction direction();
}
