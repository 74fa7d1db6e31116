package com.lee.module_base.api.bean.user;

/**
 * Count of one golden-house symbol the user holds (special 1 is the rare one).
 */
public class SymbolBean {
    private int special;
    private int number;

    public int getSpecial() {
        return special;
    }

    public void setSpecial(int special) {
        this.special = special;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
