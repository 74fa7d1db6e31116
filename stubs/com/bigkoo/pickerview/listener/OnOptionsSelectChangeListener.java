// Stand-in for Android-PickerView (not served): OnOptionsSelectChangeListener, told each time the
// wheels of an options picker settle on new positions.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
