// Stand-in for Android-PickerView (not served): PickerOptions, the settings a picker builder
// collects and the picker view reads.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"", "", "", "", "", ""};
    public int[] textXOffsets = new int[6];

    public int layoutRes;
    public CustomListener customListener;

    public int contentTextSize = 18;
    public int titleSize = 18;
    public String submitText = "OK";
    public String cancelText = "Cancel";
    public String titleText = "";
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int titleColor = 0xFF000000;
    public int titleBgColor = 0xFFF5F5F5;
    public int bgColor = 0xFFFFFFFF;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cyclic = false;
    public boolean centerLabel = true;
    public boolean isDialog = false;
    public boolean outSideCancelable = true;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
