/*
 * Holds one award entry as plain fields, each with a getter and setter that store and return it
 * unchanged, except the name. The name is kept as a map of strings and is only turned into a
 * single display string when getName is called, by handing the whole map to UserManager.
 */
package com.lee.module_base.api.bean.game;

import com.lee.module_base.base.manager.UserManager;

import java.util.Map;

public class AwardBeans {
    private int chip;
    private int expire;
    private String image;
    /**
     * The raw name map can only be read through getName's resolution and is never returned as a
     * map, so a caller that needs every entry must keep the map it passed to setName.
     */
    private Map<String,String> name;
    private int number;
    private int price;
    private int special;
    private int specialType;
    private int star;
    private int type;

    public int getChip() {
        return chip;
    }

    public int getExpire() {
        return expire;
    }

    public String getImage() {
        return image;
    }

    /**
     * The name is resolved on every call and not cached, so the result follows whatever
     * UserManager.getLanguageToString returns at that moment for the stored map.
     */
    public String getName() {
        return UserManager.getInstance().getLanguageToString(name);
    }

    public int getNumber() {
        return number;
    }

    public int getPrice() {
        return price;
    }

    public int getSpecial() {
        return special;
    }

    public int getSpecialType() {
        return specialType;
    }

    public int getStar() {
        return star;
    }

    public int getType() {
        return type;
    }

    public void setChip(int chip) {
        this.chip = chip;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(Map<String,String> name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSpecial(int special) {
        this.special = special;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setType(int type) {
        this.type = type;
    }
}
