/*
 * Holds one result from a turntable pool: user, turntable, goods, type, count, pool id and type,
 * image, a name map and a price. The class is Parcelable, so Android can pass it between
 * components. writeToParcel and the Parcel constructor must handle the same ten values in the same
 * order, since a Parcel carries no field names. getGoodName resolves the map through UserManager,
 * as the other beans in this package do.
 */
package com.lee.module_base.api.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.lee.module_base.base.manager.UserManager;

import java.util.Map;

public class LuckyResultBean implements Parcelable {
    private int userId;
    private int turntableId;
    private int goods;
    private int type;
    private int num;
    private int poolId;
    private int poolType;
    private String goodsImage;
    /**
     * Written to the parcel as a map, so a copy rebuilt through CREATOR keeps goodName.
     */
    private Map<String, String> goodName;
    private int price;

    public String getGoodName() {
        return UserManager.getInstance().getLanguageToString(goodName);
    }

    public int getGoods() {
        return goods;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public int getNum() {
        return num;
    }

    public int getPoolId() {
        return poolId;
    }

    public int getPoolType() {
        return poolType;
    }

    public int getPrice() {
        return price;
    }

    public int getTurntableId() {
        return turntableId;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setGoodName(Map<String, String> goodName) {
        this.goodName = goodName;
    }

    public void setGoods(int goods) {
        this.goods = goods;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPoolId(int poolId) {
        this.poolId = poolId;
    }

    public void setPoolType(int poolType) {
        this.poolType = poolType;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setTurntableId(int turntableId) {
        this.turntableId = turntableId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 to report that the parcel contents include no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven ints, then goodsImage, then goodName as a map, then price. A field added or
     * moved here has to be added or moved at the same spot in the Parcel constructor, or every
     * later read gets the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userId);
        dest.writeInt(this.turntableId);
        dest.writeInt(this.goods);
        dest.writeInt(this.type);
        dest.writeInt(this.num);
        dest.writeInt(this.poolId);
        dest.writeInt(this.poolType);
        dest.writeString(this.goodsImage);
        dest.writeMap(this.goodName);
        dest.writeInt(this.price);
    }

    /**
     * Reads values in the exact order writeToParcel wrote them. readHashMap gets String's class
     * loader for the map entries. The price int is read last, after the map.
     */
    protected LuckyResultBean(Parcel in) {
        this.userId = in.readInt();
        this.turntableId = in.readInt();
        this.goods = in.readInt();
        this.type = in.readInt();
        this.num = in.readInt();
        this.poolId = in.readInt();
        this.poolType = in.readInt();
        this.goodsImage = in.readString();
        this.goodName = in.readHashMap(String.class.getClassLoader());
        this.price = in.readInt();
    }

    /**
     * Android uses this to rebuild instances. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of the given size whose slots are all null.
     */
    public static final Parcelable.Creator<LuckyResultBean> CREATOR = new Parcelable.Creator<LuckyResultBean>() {
        @Override
        public LuckyResultBean createFromParcel(Parcel source) {
            return new LuckyResultBean(source);
        }

        @Override
        public LuckyResultBean[] newArray(int size) {
            return new LuckyResultBean[size];
        }
    };
}
