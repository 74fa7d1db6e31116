/*
 * Click handler that opens the medicine reminder popup (type 2) preset with the stored interval,
 * start and end values. The popup is anchored at the bottom centre of remind_set_parent, and
 * nothing is sent to the band.
 */
package com.fenmelor.health.activity;

import android.view.Gravity;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.component.remind.RemindSetPopupWindow;
import com.fenmelor.health.common.PrefsHelper;

class MedicineRemindClickListener implements View.OnClickListener {
    final RemindSetAcvitiy activity;

    MedicineRemindClickListener(RemindSetAcvitiy activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        int spaceTime = PrefsHelper.getInt("remind_medicine_space_time", 0);
        int startH = PrefsHelper.getInt("remind_medicine_star_time", 0);
        int endH = PrefsHelper.getInt("remind_medicine_end_time", 0);
        // Start and end are each stored as one int and split by 256 into a quotient and a
        // remainder. For example, a stored 2078 gives 8 and 30 (8*256 + 30). Missing preferences
        // give 0 and 0.
        activity.timeOptions = new RemindSetPopupWindow(activity, R.id.remind_set_medicine, 2,
                "吃药提醒设置", spaceTime, startH / 256, startH % 256, endH / 256, endH % 256);
        activity.timeOptions.showAtLocation((View) activity.findViewById(R.id.remind_set_parent),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
