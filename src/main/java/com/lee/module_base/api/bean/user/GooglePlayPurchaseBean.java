/*
 * Carries a store purchase (product id, order id, signature, purchase data, count, token and SKU)
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, and the framework rebuilds instances through CREATOR. The nullable
 * orderId is written with a presence byte ahead of its value.
 */
package com.lee.module_base.api.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class GooglePlayPurchaseBean implements Parcelable {

    private String platformProductId;
    private Long orderId;
    private String signature;
    private String purchaseData;
    private int num;
    private String purchaseToken;
    private String sku;

    protected GooglePlayPurchaseBean(Parcel in) {
        platformProductId = in.readString();
        // Reads the fields in the exact order writeToParcel writes them. A 0 byte means orderId
        // was null and no long follows; any other byte means the next long is the order id. For
        // example, orderId 42 arrives as byte 1 followed by 42.
        if (in.readByte() == 0) {
            orderId = null;
        } else {
            orderId = in.readLong();
        }
        signature = in.readString();
        purchaseData = in.readString();
        num = in.readInt();
        purchaseToken = in.readString();
        sku = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR field. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<GooglePlayPurchaseBean> CREATOR = new Creator<GooglePlayPurchaseBean>() {
        @Override
        public GooglePlayPurchaseBean createFromParcel(Parcel in) {
            return new GooglePlayPurchaseBean(in);
        }

        @Override
        public GooglePlayPurchaseBean[] newArray(int size) {
            return new GooglePlayPurchaseBean[size];
        }
    };

    public int getNum() {
        return num;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getPlatformProductId() {
        return platformProductId;
    }

    public String getPurchaseData() {
        return purchaseData;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getSignature() {
        return signature;
    }

    public String getSku() {
        return sku;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPlatformProductId(String platformProductId) {
        this.platformProductId = platformProductId;
    }

    public void setPurchaseData(String purchaseData) {
        this.purchaseData = purchaseData;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platformProductId);
        // Parcel has no write for a nullable Long, so a flag byte comes before the value. Any
        // field added later must be written and read at the same position on both sides.
        if (orderId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(orderId);
        }
        dest.writeString(signature);
        dest.writeString(purchaseData);
        dest.writeInt(num);
        dest.writeString(purchaseToken);
        dest.writeString(sku);
    }

    public GooglePlayPurchaseBean(String platformProductId, Long orderId, String signature, String purchaseData, int num, String purchaseToken, String sku) {
        this.platformProductId = platformProductId;
        this.orderId = orderId;
        this.signature = signature;
        this.purchaseData = purchaseData;
        this.num = num;
        this.purchaseToken = purchaseToken;
        this.sku = sku;
    }

    public GooglePlayPurchaseBean() {
    }
}
