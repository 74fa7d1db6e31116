/*
 * Room message whose MicSoulCp string holds a JSON list of per-mic soul CP entries. getMicSoulCp
 * parses it into MicSoulCpBean objects on each call, and the beans compare by mic number alone.
 */
package com.lee.module_base.base.rongCloud.ws.message;

import android.text.TextUtils;

import com.lee.module_base.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserMicUpdateSoulCpMessage extends RoomContentMessage {

    public String MicSoulCp;

    public UserMicUpdateSoulCpMessage() {

    }

    public UserMicUpdateSoulCpMessage(String micSoulCp) {
        MicSoulCp = micSoulCp;
    }

    /**
     * Never returns null: a null or empty string, or a null result from GsonUtil.GsonToList, gives
     * a new empty list. Each call parses afresh, so edits to the returned list do not reach
     * MicSoulCp.
     */
    public List<MicSoulCpBean> getMicSoulCp() {

        if (TextUtils.isEmpty(MicSoulCp)) {
            return new ArrayList<>();
        }

        List<MicSoulCpBean> micSoulCpBeans = GsonUtil.GsonToList(MicSoulCp, MicSoulCpBean.class);
        return micSoulCpBeans == null ? new ArrayList<>() : micSoulCpBeans;
    }

    public static class MicSoulCpBean {

        private int goodsId;
        private long userId;
        private int micNumber;

        public MicSoulCpBean() {
        }

        /**
         * A bean built here carries only micNumber, yet it equals any bean on that mic, so
         * list.indexOf(new MicSoulCpBean(3)) finds the entry for mic 3.
         */
        public MicSoulCpBean(int micNumber) {
            this.micNumber = micNumber;
        }




        public int getGoodsId() {
            return goodsId;
        }


        public int getMicNumber() {
            return micNumber;
        }

        public long getUserId() {
            return userId;
        }


        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }


        public void setMicNumber(int micNumber) {
            this.micNumber = micNumber;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        // Beans are equal when they sit on the same mic
        @Override
        public boolean equals(Object o) {

            if (this == o) return true;

            if (!(o instanceof MicSoulCpBean)) return false;

            MicSoulCpBean that = (MicSoulCpBean) o;

            return getMicNumber() == that.getMicNumber();
        }

        @Override
        public int hashCode() {
            // Hashes micNumber only, matching equals, so a HashSet keeps at most one bean per mic.
            return Objects.hash(getMicNumber());
        }
    }
}
