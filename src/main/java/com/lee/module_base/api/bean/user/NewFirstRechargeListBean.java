/*
 * Holds a discount percent, an original price and a list of FirstRechargeListBean entries, and
 * carries them across Android Parcel boundaries. writeToParcel and the Parcel constructor must
 * handle the three fields in the same order: discountPercent, originalPrice, then taskState.
 * CREATOR rebuilds instances by calling that constructor.
 */
package com.lee.module_base.api.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewFirstRechargeListBean implements Parcelable {

    private int discountPercent;
    private int originalPrice;
    /**
     * Written with writeTypedList, so every element must be a FirstRechargeListBean; a null list
     * comes back as null.
     */
    private List<FirstRechargeListBean> taskState;

    public NewFirstRechargeListBean() {
    }

    public int getDiscountPercent() {
        return discountPercent;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public List<FirstRechargeListBean> getTaskState() {
        return taskState;
    }

    public void setDiscountPercent(int discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setTaskState(List<FirstRechargeListBean> taskState) {
        this.taskState = taskState;
    }

    @Override
    public int describeContents() {
        // Zero because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.discountPercent);
        dest.writeInt(this.originalPrice);
        dest.writeTypedList(this.taskState);
    }

    protected NewFirstRechargeListBean(Parcel in) {
        this.discountPercent = in.readInt();
        this.originalPrice = in.readInt();
        // Uses the element type's CREATOR to rebuild each entry in the order it was written.
        this.taskState = in.createTypedArrayList(FirstRechargeListBean.CREATOR);
    }

    public static final Creator<NewFirstRechargeListBean> CREATOR = new Creator<NewFirstRechargeListBean>() {
        @Override
        public NewFirstRechargeListBean createFromParcel(Parcel source) {
            return new NewFirstRechargeListBean(source);
        }

        @Override
        public NewFirstRechargeListBean[] newArray(int size) {
            return new NewFirstRechargeListBean[size];
        }
    };
}
