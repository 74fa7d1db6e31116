package com.lee.module_base.api.bean.user;

import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.staticbean.ProfilePendantItemBean;
import java.util.ArrayList;
import java.util.List;

/**
 * A profile pendant on the gift wall with the gifts needed for its next level (built locally).
 */
public class GiftPendantUIBean {
    public int userId;
    public int pendantId;
    public int num;
    public int expire;
    public int type;
    public long time;
    public long startTime;
    public long endTime;
    public boolean isSelect;
    public ProfilePendantItemBean giftItemBean;
    public List<PendantUiBean> list = new ArrayList<>();

    /**
     * One gift needed for the pendant: per-level count, how many are still missing.
     */
    public static class PendantUiBean {
        public GiftItemBean giftItemBean;
        public int num;
        public int leftNum;
        public boolean complete;

        public PendantUiBean(GiftItemBean giftItemBean) {
            this.giftItemBean = giftItemBean;
        }
    }
}
