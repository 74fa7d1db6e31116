/*
 * Holds a game page's url, name and three flags, and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order (url, the
 * three flags, then name), or values land in the wrong fields.
 */
package com.fenmelor.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GameBean implements Parcelable {
    private boolean isAddParam;
    private boolean isGame;
    private boolean isTransparent;
    private String url;
    private String name;

    public GameBean() {
    }


    public boolean isAddParam() {
        return isAddParam;
    }

    public boolean isGame() {
        return isGame;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isTransparent() {
        return isTransparent;
    }

    public void setAddParam(boolean addParam) {
        isAddParam = addParam;
    }

    public void setGame(boolean game) {
        isGame = game;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTransparent(boolean transparent) {
        isTransparent = transparent;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        // Each boolean travels as one byte, 1 for true and 0 for false; reading treats any nonzero
        // byte as true.
        dest.writeByte(this.isAddParam ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGame ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTransparent ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
    }

    protected GameBean(Parcel in) {
        this.url = in.readString();
        this.isAddParam = in.readByte() != 0;
        this.isGame = in.readByte() != 0;
        this.isTransparent = in.readByte() != 0;
        this.name = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel and to size typed arrays.
     */
    public static final Parcelable.Creator<GameBean> CREATOR = new Parcelable.Creator<GameBean>() {
        @Override
        public GameBean createFromParcel(Parcel source) {
            return new GameBean(source);
        }

        @Override
        public GameBean[] newArray(int size) {
            return new GameBean[size];
        }
    };
}
