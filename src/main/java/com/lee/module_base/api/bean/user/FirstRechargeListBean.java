/*
 * Describes one recharge offer with its rewards and carries it between Android components as a
 * Parcelable. writeToParcel emits state, total, schedule, the typed reward list and then from, and
 * the protected Parcel constructor reads the same five values in the same sequence. Each
 * AwardBeansBean is written and rebuilt through its own writeToParcel and CREATOR, writing six
 * numbers and two strings. Because from is parcelled along with the server fields, a value set
 * before handing the offer on is still there on the receiving side.
 */
package com.lee.module_base.api.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One recharge offer: its price (total), how far the user got (schedule), whether it was claimed
 * (state 0 means still open) and the rewards it gives.
 */
public class FirstRechargeListBean implements Parcelable {

    private int state;
    private int total;
    private int schedule;
    /**
     * Null until set; it is parcelled as it is, so null stays null after a round trip.
     */
    private List<AwardBeansBean> awardBeans;
    /**
     * Which screen asked for this offer; set locally before it is handed on.
     */
    private int from;

    public FirstRechargeListBean() {
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public List<AwardBeansBean> getAwardBeans() {
        return awardBeans;
    }

    public void setAwardBeans(List<AwardBeansBean> awardBeans) {
        this.awardBeans = awardBeans;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the Parcel constructor must stay the same.
        dest.writeInt(this.state);
        dest.writeInt(this.total);
        dest.writeInt(this.schedule);
        dest.writeTypedList(this.awardBeans);
        // Written after the list, so the constructor must read it only after createTypedArrayList
        // has consumed the list.
        dest.writeInt(this.from);
    }

    protected FirstRechargeListBean(Parcel in) {
        this.state = in.readInt();
        this.total = in.readInt();
        this.schedule = in.readInt();
        this.awardBeans = in.createTypedArrayList(AwardBeansBean.CREATOR);
        this.from = in.readInt();
    }

    /**
     * Parcel and Bundle readers look this field up by the exact name CREATOR.
     */
    public static final Creator<FirstRechargeListBean> CREATOR = new Creator<FirstRechargeListBean>() {
        @Override
        public FirstRechargeListBean createFromParcel(Parcel source) {
            return new FirstRechargeListBean(source);
        }

        @Override
        public FirstRechargeListBean[] newArray(int size) {
            return new FirstRechargeListBean[size];
        }
    };

    /**
     * One reward of the offer. type 2 and 7 are goods (special is the goods id, specialType its
     * kind, expire its days), 9 and 10 are counted uses; the others are amounts.
     */
    public static class AwardBeansBean implements Parcelable {
        /**
         * Fields are public and the class has getters but no setters, so outside code sets values
         * by direct assignment.
         */
        public int type;
        public int specialType;
        public long special;
        public int number;
        public int price;
        public int expire;
        public String name;
        public String image;

        public AwardBeansBean() {
        }

        public int getType() {
            return type;
        }

        public int getSpecialType() {
            return specialType;
        }

        public long getSpecial() {
            return special;
        }

        public int getNumber() {
            return number;
        }

        public int getPrice() {
            return price;
        }

        public int getExpire() {
            return expire;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeInt(this.specialType);
            // special is the only long here; reading it back with readInt would misalign every
            // later field.
            dest.writeLong(this.special);
            dest.writeInt(this.number);
            dest.writeInt(this.price);
            dest.writeInt(this.expire);
            // writeString accepts null and readString returns null for it, so a missing name or
            // image survives the trip as null.
            dest.writeString(this.name);
            dest.writeString(this.image);
        }

        protected AwardBeansBean(Parcel in) {
            // The order matches writeToParcel exactly: type, specialType, special, number, price,
            // expire, name, image.
            this.type = in.readInt();
            this.specialType = in.readInt();
            this.special = in.readLong();
            this.number = in.readInt();
            this.price = in.readInt();
            this.expire = in.readInt();
            this.name = in.readString();
            this.image = in.readString();
        }

        public static final Creator<AwardBeansBean> CREATOR = new Creator<AwardBeansBean>() {
            @Override
            public AwardBeansBean createFromParcel(Parcel source) {
                return new AwardBeansBean(source);
            }

            @Override
            public AwardBeansBean[] newArray(int size) {
                return new AwardBeansBean[size];
            }
        };
    }
}
