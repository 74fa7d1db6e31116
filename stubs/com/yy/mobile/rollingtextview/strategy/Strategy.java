// Stand-in for RollingText (not served): Strategy, the built-in CharOrderStrategy factories.
package com.yy.mobile.rollingtextview.strategy;

import java.util.ArrayList;
import java.util.List;

public final class Strategy {

    private Strategy() {
    }

    /**
     * Every changing column rolls the same way through its character order, wrapping around
     * (e.g. 8 -> 2 rolls 8, 9, 0, 1, 2); characters outside every order switch directly.
     */
    public static CharOrderStrategy SameDirectionAnimation(final Direction direction) {
        return new CharOrderStrategy() {
            @Override
            public List<Character> findCharOrder(char from, char to, List<String> charOrders) {
                List<Character> path = new ArrayList<>();
                for (String order : charOrders) {
                    int i = order.indexOf(from);
                    int j = order.indexOf(to);
                    if (i >= 0 && j >= 0) {
                        int n = order.length();
                        for (int k = i; ; k = (k + 1) % n) {
                            path.add(order.charAt(k));
                            if (k == j) break;
                        }
                        return path;
                    }
                }
                path.add(from);
                path.add(to);
                return path;
            }

            @Override
            public Direction direction() {
                return direction;
            }
        };
    }
}
