package com.fenmelor.friend.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.active.ActiveInfoBean;
import com.lee.module_base.utils.DateTimeUtils;

/**
 * Asks whether to invite a friend to a room event: shows the event's title and time span, and
 * calls the sure listener on confirm. Set the event before each {@link #show()}.
 */
public class InviteDialog {

    public interface SureClickListener {
        void sureClick();
    }

    private final Context context;
    private ActiveInfoBean activeInfo;
    private SureClickListener listener;

    public InviteDialog(Context context) {
        this.context = context;
    }

    public void setActiveInfo(ActiveInfoBean activeInfo) {
        this.activeInfo = activeInfo;
    }

    public void setOnSureClickListener(SureClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        String title = activeInfo == null ? context.getString(R.string.invite) : activeInfo.getActivityTitle();
        String message = activeInfo == null ? null
                : DateTimeUtils.getFamilyTime(activeInfo.getBeginTime()) + "-" + DateTimeUtils.getFamilyTime(activeInfo.getEndTime());
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.invite, (d, w) -> {
                    if (listener != null) listener.sureClick();
                })
                .show();
    }
}
