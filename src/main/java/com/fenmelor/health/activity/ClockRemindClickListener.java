/*
 * Click handler that opens the clock reminder popup preset with the stored hour and minute. The
 * popup is anchored at the bottom centre of the remind_set_parent view.
 */
package com.fenmelor.health.activity;

import android.view.Gravity;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.component.remind.RemindSetPopupWindow;
import com.fenmelor.health.common.PrefsHelper;

class ClockRemindClickListener implements View.OnClickListener {
    final RemindSetAcvitiy activity;

    ClockRemindClickListener(RemindSetAcvitiy activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        int alarmH = PrefsHelper.getInt("remind_clock_hour", 0);
        int alarmM = PrefsHelper.getInt("remind_clock_minute", 0);
        // Type 3 takes the stored hour and minute as they are, unlike the sit and medicine popups,
        // which unpack by 256. The interval and end values are passed as 0, and missing
        // preferences give 0.
        activity.timeOptions = new RemindSetPopupWindow(activity, R.id.remind_set_clock, 3, "闹钟设置",
                0, alarmH, alarmM, 0, 0);
        activity.timeOptions.showAtLocation((View) activity.findViewById(R.id.remind_set_parent),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
