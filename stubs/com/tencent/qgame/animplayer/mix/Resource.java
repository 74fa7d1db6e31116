// Stand-in for Tencent VAP (not served): mix.Resource, one fusion slot ("src") of a VAP animation:
// an image or a text the app supplies by tag through IFetchResource.
package com.tencent.qgame.animplayer.mix;

import android.graphics.Bitmap;

import org.json.JSONObject;

public class Resource {
    private String id = "";
    private String type = "";
    private String loadType = "";
    private String tag = "";
    private int width;
    private int height;
    private String fitType = "";
    private Bitmap bitmap;
    private String text;

    public Resource() {
    }

    public Resource(JSONObject src) {
        id = src.optString("srcId", "");
        type = src.optString("srcType", "");
        loadType = src.optString("loadType", "");
        tag = src.optString("srcTag", "");
        width = src.optInt("w", 0);
        height = src.optInt("h", 0);
        fitType = src.optString("fitType", "");
    }

    public String getId() {
        return id;
    }

    /** "img" or "txt". */
    public String getType() {
        return type;
    }

    public String getLoadType() {
        return loadType;
    }

    public String getTag() {
        return tag;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getFitType() {
        return fitType;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
