/*
 * Binds a grid of sign-in reward cells in two item types: type 1 uses the day layout and type 2
 * the week layout. Each cell shows its reward image and amount, and a done mark when its day
 * number is at or below signedDays. At most one cell is enabled for tapping: day 1 on a first
 * sign-in, or the next day when the last sign-in was not today. setSignedDays and setLastSignDate
 * must be called before binding, and lastSignDate must be non-null because convert calls isEmpty
 * on it.
 */
package com.fenmelor.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.sud.UserGameSignInfoAward;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;

import java.util.List;

public class DailyAttendanceAdapter extends BaseMultiItemQuickAdapter<UserGameSignInfoAward, BaseViewHolder> {
    /**
     * Count of days already signed. A cell whose day number is at or below it shows as done.
     */
    private int signedDays;
    /**
     * Date string of the last sign-in, compared with today's date in DateTimeUtils' YYYYMMDD form.
     */
    private String lastSignDate;
    
    public DailyAttendanceAdapter(List<UserGameSignInfoAward> data) {
        super(data);
        addItemType(1, R.layout.item_daily_attendance);
        addItemType(2, R.layout.item_daily_attendance_week);
    }
    
    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserGameSignInfoAward signInfo) {
        ImageView imageView = holder.getView(R.id.image);
        ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(signInfo.getImage()));
        int credits = signInfo.getNumber();
        holder.setText(R.id.tv_credits, String.valueOf(credits));
        // 默认禁止点击
        holder.itemView.setEnabled(false);
        // 算上今天已签到
        if (signInfo.getSignDayNum() <= signedDays) {
            // Done cells stay disabled and keep their layout backgrounds.
            holder.setVisible(R.id.iv_done, true);
        } else {
            holder.setVisible(R.id.iv_done, false);
            // No days signed and an empty last date counts as a first sign-in. Only day 1 is
            // enabled and highlighted, and the other cells show their day label on the disabled
            // background.
            if (signedDays == 0 && lastSignDate.isEmpty()) { // 首次签到
                if (signInfo.getSignDayNum() == 1) {
                    holder.itemView.setEnabled(true);
                    holder.setText(R.id.tv_days, ResourceHelper.getString(R.string.open_the));
                    holder.getView(R.id.rl_attendance).setBackground(mContext.getResources().getDrawable(R.drawable.shape_daily_attendance_bg_radius16_2));
                    holder.getView(R.id.tv_days).setBackground(mContext.getResources().getDrawable(R.drawable.shape_button_cyan_300));
                } else {
                    holder.setText(R.id.tv_days, ResourceHelper.format(R.string.days, signInfo.getSignDayNum()));
                    holder.getView(R.id.rl_attendance).setBackground(mContext.getResources().getDrawable(R.drawable.shape_daily_attendance_disable_radius16));
                    holder.getView(R.id.tv_days).setBackground(mContext.getResources().getDrawable(R.drawable.shape_button_cyan_radius100));
                }
            } else if (signedDays + 1 == signInfo.getSignDayNum() && !DateTimeUtils.isToday(lastSignDate, DateTimeUtils.getYYYYMMDD())) {
                // 下一个待签到的，且最后签到不是今天
                holder.itemView.setEnabled(true);
                holder.setText(R.id.tv_days, ResourceHelper.getString(R.string.open_the));
                holder.getView(R.id.rl_attendance).setBackground(mContext.getResources().getDrawable(R.drawable.shape_daily_attendance_bg_radius16_2));
                holder.getView(R.id.tv_days).setBackground(mContext.getResources().getDrawable(R.drawable.shape_button_cyan_300));
            } else {
                holder.setText(R.id.tv_days, ResourceHelper.format(R.string.days, signInfo.getSignDayNum()));
                holder.getView(R.id.rl_attendance).setBackground(mContext.getResources().getDrawable(R.drawable.shape_daily_attendance_disable_radius16));
                holder.getView(R.id.tv_days).setBackground(mContext.getResources().getDrawable(R.drawable.shape_button_cyan_radius100));
            }
        }
    }
    
    /**
     * Takes effect on the next bind, so a refresh is needed after the call.
     */
    public void setLastSignDate(String str) {
        lastSignDate = str;
    }
    
    /**
     * Takes effect on the next bind, so a refresh is needed after the call.
     */
    public void setSignedDays(int days) {
        this.signedDays = days;
    }
}
