/*
 * Plain data holder for a ranking-prize notice whose payload gives a rank type, a period type and
 * a ranking date. getTypeText turns those three values into a localized sentence. It picks a day
 * or week rank name resource, reformats the date from one DateTimeUtils pattern to another, and
 * fills both into a message template.
 */
package com.lee.module_base.api.message.system;

import com.lee.module_base.R;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ResourceHelper;

import java.text.SimpleDateFormat;

/**
 * 上榜信息
 */
public class TopRankPrizeMessage {

    private long fromUserId;
    private InfoBean info;
    private long time;
    private long toUserId;
    private String type;

    public long getFromUserId() {
        return fromUserId;
    }

    public InfoBean getInfo() {
        return info;
    }

    public long getTime() {
        return time;
    }

    public long getToUserId() {
        return toUserId;
    }

    public String getType() {
        return type;
    }

    public String getTypeText(int rankType, int periodType, String rankingTime) {
        // Stays 0 when rankType is not 1, 2, 16 or 17, which sends the method to the empty-string
        // return.
        int resId = 0;
        // Only periodType 0 selects the day names; every other value selects the week names, e.g.
        // rankType 2 with periodType 1 gives the weekly charm name.
        if (periodType == 0) {
            if (rankType == 1) {
                resId = R.string.text_day_rich_rank_name;
            } else if (rankType == 2) {
                resId = R.string.text_day_charm_rank_name;
            } else if (rankType == 16) {
                resId = R.string.text_day_room_rank_name;
            } else if (rankType == 17) {
                resId = R.string.text_day_cp_rank_name;
            }
        } else {
            if (rankType == 1) {
                resId = R.string.text_week_rich_rank_name;
            } else if (rankType == 2) {
                resId = R.string.text_week_charm_rank_name;
            } else if (rankType == 16) {
                resId = R.string.text_week_room_rank_name;
            } else if (rankType == 17) {
                resId = R.string.text_week_cp_rank_name;
            }
        }
        String rankName = "";
        // Kept as the raw input when parsing or formatting fails, so the message still shows the
        // date text as received.
        String time = rankingTime;
        if (resId != 0) {
            rankName = ResourceHelper.getString(resId);
            SimpleDateFormat parseFormat = DateTimeUtils.getYYYYMMDD();
            try {
                SimpleDateFormat displayFormat = DateTimeUtils.getDD_MM_YYYY();
                // A null or unparsable rankingTime throws here and is caught below, leaving time
                // unchanged.
                time = displayFormat.format(parseFormat.parse(rankingTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The date goes into the template's first argument and the rank name into the second.
            return ResourceHelper.format(R.string.text_top_rank_prize_message, time, rankName);
        }
        return "";
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class InfoBean {

        public int rankType;//榜单类型
        public int periodType;//周期类型
        public String rankTime;//上榜时间
    }
}
