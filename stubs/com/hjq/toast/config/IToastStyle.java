// Stand-in for Toaster (not served): IToastStyle, the look of a toast (its view, gravity, offsets).
package com.hjq.toast.config;

import android.view.View;

public interface IToastStyle<V extends View> {
}
