/*
 * Converts between a view's own x or y and its position inside the activity's content root, which
 * is the first child of android.R.id.content. It does this by adding or subtracting each
 * ancestor's offset up to that root. The view's context must be an Activity, and the view must sit
 * below that root.
 */
package com.fenmelor.room.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class CommonUtil {


    /**
     * Example: a view at x 10, inside a parent at x 40 whose parent is the root, gives 50. The
     * root's own offset is not added.
     */
    public static float getContentX(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup activty = (ViewGroup) ((Activity) view.getContext()).findViewById(android.R.id.content);
        View contentView = activty.getChildAt(0);
        // accumulated as float, keeping fractional positions
        float x = 0;
        x+=view.getX();
        while (parent != contentView) {
            x+=parent.getX();
            parent = (ViewGroup) parent.getParent();
        }
        return x;
    }

    public static float getContentY(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup activty = (ViewGroup) ((Activity) view.getContext()).findViewById(android.R.id.content);
        View contentView = activty.getChildAt(0);
        // accumulated as float, keeping fractional positions
        float y = 0;
        y+=view.getY();
        while (parent != contentView) {
            y+=parent.getY();
            parent = (ViewGroup) parent.getParent();
        }
        return y;
    }

    /**
     * Undoes getContentX by subtracting each ancestor's x, so setting 50 in that example places
     * the view at x 10 within its parent.
     */
    public static void setContentX(View view,float x) {
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup activty = (ViewGroup) ((Activity) view.getContext()).findViewById(android.R.id.content);
        View contentView = activty.getChildAt(0);
        while (parent != contentView) {
            x-=parent.getX();
            parent = (ViewGroup) parent.getParent();
        }
        view.setX(x);
    }


    public static void setContentY(View view,float y) {
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup activty = (ViewGroup) ((Activity) view.getContext()).findViewById(android.R.id.content);
        View contentView = activty.getChildAt(0);
        while (parent != contentView) {
            y-=parent.getY();
            parent = (ViewGroup) parent.getParent();
        }
        view.setY(y);
    }

}
