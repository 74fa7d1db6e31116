/*
 * Describes a gift that can be assembled from symbols, together with the list of symbol counts it
 * needs, and lets it cross Android component boundaries as a Parcelable. Writing and reading are
 * paired: writeToParcel emits id, goodsId, the flag as one byte, then the symbol list, and the
 * protected Parcel constructor reads them back in exactly that sequence. Each AttrBeansBean in the
 * list is written and rebuilt through its own writeToParcel and CREATOR, so the outer and nested
 * layouts must both stay in step.
 */
package com.lee.module_base.api.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A gift of the golden house and the symbols it is made of. canSynthesis is set locally when the
 * user holds enough symbols.
 */
public class SynthesisGiftBean implements Parcelable {
    private int id;
    private int goodsId;
    private boolean canSynthesis;
    private List<AttrBeansBean> attrBeans;

    public SynthesisGiftBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public boolean isCanSynthesis() {
        return canSynthesis;
    }

    public void setCanSynthesis(boolean canSynthesis) {
        this.canSynthesis = canSynthesis;
    }

    public List<AttrBeansBean> getAttrBeans() {
        return attrBeans;
    }

    public void setAttrBeans(List<AttrBeansBean> attrBeans) {
        this.attrBeans = attrBeans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the Parcel constructor must stay the same.
        dest.writeInt(this.id);
        dest.writeInt(this.goodsId);
        // Stored as one byte; the constructor maps any nonzero byte back to true.
        dest.writeByte(this.canSynthesis ? (byte) 1 : (byte) 0);
        // writeTypedList writes the size and then each element; a null list is written as size -1,
        // which createTypedArrayList turns back into null.
        dest.writeTypedList(this.attrBeans);
    }

    protected SynthesisGiftBean(Parcel in) {
        this.id = in.readInt();
        this.goodsId = in.readInt();
        this.canSynthesis = in.readByte() != 0;
        this.attrBeans = in.createTypedArrayList(AttrBeansBean.CREATOR);
    }

    /**
     * Parcel and Bundle readers find this field by its exact name CREATOR, so it must stay public,
     * static and named so.
     */
    public static final Creator<SynthesisGiftBean> CREATOR = new Creator<SynthesisGiftBean>() {
        @Override
        public SynthesisGiftBean createFromParcel(Parcel source) {
            return new SynthesisGiftBean(source);
        }

        @Override
        public SynthesisGiftBean[] newArray(int size) {
            return new SynthesisGiftBean[size];
        }
    };

    /**
     * One symbol needed for the gift (symbol 1, 2 or 3) and how many of it.
     */
    public static class AttrBeansBean implements Parcelable {
        private int symbolId;
        private int num;

        public AttrBeansBean() {
        }

        public int getSymbolId() {
            return symbolId;
        }

        public void setSymbolId(int symbolId) {
            this.symbolId = symbolId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor below reads symbolId first and num second; swapping the order
            // on either side swaps the two values.
            dest.writeInt(this.symbolId);
            dest.writeInt(this.num);
        }

        protected AttrBeansBean(Parcel in) {
            this.symbolId = in.readInt();
            this.num = in.readInt();
        }

        public static final Creator<AttrBeansBean> CREATOR = new Creator<AttrBeansBean>() {
            @Override
            public AttrBeansBean createFromParcel(Parcel source) {
                return new AttrBeansBean(source);
            }

            @Override
            public AttrBeansBean[] newArray(int size) {
                return new AttrBeansBean[size];
            }
        };
    }
}
