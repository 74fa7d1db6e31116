/*
 * Holds one emoji's data: id, name, picture and animation paths, result frames, display time, type
 * and noble settings. It has plain getters and setters, and a toString that prints the contents of
 * the results array.
 */
package com.fenmelor.room.utils;

import java.util.Arrays;

public class EmojInfo {

    /**
     * EmojiManager assigns this to asset emojis in folders whose names end in special; those
     * emojis also get a 4000 ms result time.
     */
    public static final int EMOJ_TYPE_PAG = 0;//特殊效果
    public static final int EMOJ_TYPE_GIF = 1;
    public static final int EMOJ_TYPE_PNG = 2;
    /**
     * Assigned to every other asset emoji, with a result time of 0.
     */
    public static final int EMOJ_TYPE_PAG_NORMAl = 3;
    /**
     * Assigned to noble faces built from server data, whose anim and emojPic are resolved to full
     * URLs.
     */
    public static final int EMOJ_TYPE_PAG_NOBLE = 4;

    private int emojId;
    private String emojPic;
    private String emojName;//表情文字名称
    private boolean specialForMic;//麦位是否支持
    /**
     * For asset emojis this is an asset path ending in anim/data.pag; for noble faces it is a URL.
     */
    private String anim;//PAGFile 文件地址
    private String animImagesFolder;
    /**
     * Asset paths of the frames found in the emoji's png folder, in the order that AssetManager
     * lists them.
     */
    private String[] results;//结果序列
    /**
     * Milliseconds, as shown by the 4 * 1000 set for special emojis.
     */
    private int resultShowTime;//结果显示时间
    /**
     * First parsed from the folder name, then overwritten by one of the EMOJ_TYPE constants when
     * the emoji is loaded from assets.
     */
    private int emojType;//0:PAG；1、GIF动图；2、png
    private boolean isNoble;
    private int useNobleLevel;

    public boolean isNoble() {
        return isNoble;
    }

    public void setNoble(boolean noble) {
        isNoble = noble;
    }

    public int getUseNobleLevel() {
        return useNobleLevel;
    }

    public void setUseNobleLevel(int useNobleLevel) {
        this.useNobleLevel = useNobleLevel;
    }

    public int getEmojId() {
        return emojId;
    }

    public void setEmojId(int emojId) {
        this.emojId = emojId;
    }

    public String getEmojPic() {
        return emojPic;
    }

    public void setEmojPic(String emojPic) {
        this.emojPic = emojPic;
    }

    public String getEmojName() {
        return emojName;
    }

    public void setEmojName(String emojName) {
        this.emojName = emojName;
    }

    public boolean isSpecialForMic() {
        return specialForMic;
    }

    public void setSpecialForMic(boolean specialForMic) {
        this.specialForMic = specialForMic;
    }

    public String getAnim() {
        return anim;
    }

    public void setAnim(String anim) {
        this.anim = anim;
    }

    public String getAnimImagesFolder() {
        return animImagesFolder;
    }

    public void setAnimImagesFolder(String animImagesFolder) {
        this.animImagesFolder = animImagesFolder;
    }

    public String[] getResults() {
        return results;
    }

    public void setResults(String[] results) {
        this.results = results;
    }

    public int getResultShowTime() {
        return resultShowTime;
    }

    public void setResultShowTime(int resultShowTime) {
        this.resultShowTime = resultShowTime;
    }

    public int getEmojType() {
        return emojType;
    }

    public void setEmojType(int emojType) {
        this.emojType = emojType;
    }


    @Override
    public String toString() {
        return "EmojInfo{" +
                "emojId=" + emojId +
                ", emojPic='" + emojPic + '\'' +
                ", emojName='" + emojName + '\'' +
                ", specialForMic=" + specialForMic +
                ", anim='" + anim + '\'' +
                ", animImagesFolder='" + animImagesFolder + '\'' +
                ", results=" + Arrays.toString(results) +
                ", resultShowTime=" + resultShowTime +
                ", emojType=" + emojType +
                ", isNoble=" + isNoble +
                ", useNobleLevel=" + useNobleLevel +
                '}';
    }
}
