/*
 * Caches a device row's two text views; DeviceListAdapter stores it as the row's tag.
 */
package com.fenmelor.health.activity;

import android.widget.TextView;

class DeviceViewHolder {
    TextView addressView;
    TextView nameView;
}
