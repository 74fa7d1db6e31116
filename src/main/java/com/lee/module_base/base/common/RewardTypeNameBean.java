/*
 * Holds a reward's category label (typeValue) and its item name (nameValue), as filled by
 * DressUpManager.getRewardTypeName. Both are null until set.
 */
package com.lee.module_base.base.common;

public class RewardTypeNameBean {
    private String typeValue;
    private String nameValue;

    public String getNameValue() {
        return nameValue;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setNameValue(String nameValue) {
        this.nameValue = nameValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }
}
