/*
 * Click handler that opens the sit reminder popup (type 1) with the stored interval, start and
 * end. The popup is anchored at the bottom centre of remind_set_parent. It only reads preferences
 * and sends nothing to the band.
 */
package com.fenmelor.health.activity;

import android.view.Gravity;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.component.remind.RemindSetPopupWindow;
import com.fenmelor.health.common.PrefsHelper;

class SitRemindClickListener implements View.OnClickListener {
    final RemindSetAcvitiy activity;

    SitRemindClickListener(RemindSetAcvitiy activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        int spaceTime = PrefsHelper.getInt("remind_sit_space_time", 0);
        int startH = PrefsHelper.getInt("remind_sit_star_time", 0);
        int endH = PrefsHelper.getInt("remind_sit_end_time", 0);
        // Start and end are each stored as one int and split by 256. For example, a stored 2318
        // gives 9 and 14 (9*256 + 14). Missing preferences give zeros.
        activity.timeOptions = new RemindSetPopupWindow(activity, R.id.remind_set_sit, 1, "久坐提醒设置",
                spaceTime, startH / 256, startH % 256, endH / 256, endH % 256);
        activity.timeOptions.showAtLocation((View) activity.findViewById(R.id.remind_set_parent),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
