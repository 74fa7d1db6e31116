// Stand-in for Android-PickerView (not served): CustomListener, lets the app wire up the views of a
// picker layout given with setLayoutRes.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
