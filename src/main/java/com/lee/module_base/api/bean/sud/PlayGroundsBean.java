package com.lee.module_base.api.bean.sud;

import android.os.Parcel;
import android.os.Parcelable;

import com.lee.module_base.utils.GsonUtil;

import java.io.Serializable;

/**
 * A ground of a mini game: its level and the ticket price.
 */
public class PlayGroundsBean implements Parcelable, Serializable {
    private int level;
    private int ticket;
    private int multiple;
    /** Set locally by the ground list. */
    private transient boolean selected;

    public PlayGroundsBean() {
    }

    protected PlayGroundsBean(Parcel in) {
        level = in.readInt();
        ticket = in.readInt();
        multiple = in.readInt();
    }

    /** The ticket dialog gets the grounds of a region as a parcelable list argument. */
    public static final Creator<PlayGroundsBean> CREATOR = new Creator<PlayGroundsBean>() {
        @Override
        public PlayGroundsBean createFromParcel(Parcel in) {
            return new PlayGroundsBean(in);
        }

        @Override
        public PlayGroundsBean[] newArray(int size) {
            return new PlayGroundsBean[size];
        }
    };

    /** The ground as a room game's tickets carry it: {"level":..,"ticket":..,"multiple":..}. */
    @Override
    public String toString() {
        return GsonUtil.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeInt(ticket);
        dest.writeInt(multiple);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getTicket() {
        return ticket;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
