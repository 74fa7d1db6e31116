/*
 * Room message for a user taking a mic seat. It carries the seat number, profile text, a role
 * code, and the seat order both as a raw string and as a list of MicUserOrder. The fields are
 * public and also have accessors, except type, which has none.
 */
package com.lee.module_base.base.rongCloud.ws.message;

import java.util.List;

public class RoomUpMicMessage extends RoomContentMessage {

    public String type;
    public int micNumber;
    public String city;
    public String signature;
    /**
     * An unset userType keeps Java's int default of 0, which the code list beside it gives as the
     * admin value.
     */
    public int userType;//	int	正常用户：-1，管理员：0，房主：1
    public String micUserOrder;
    /**
     * Held apart from micUserOrder; nothing in this class fills one from the other, so each setter
     * stores only its own value.
     */
    public List<MicUserOrder> micUserOrderData;

    public int getMicNumber() {
        return micNumber;
    }

    public String getCity() {
        return city;
    }

    public String getSignature() {
        return signature;
    }

    public int getUserType() {
        return userType;
    }

    public String getMicUserOrder() {
        return micUserOrder;
    }

    public List<MicUserOrder> getMicUserOrderData() {
        return micUserOrderData;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMicNumber(int micNumber) {
        this.micNumber = micNumber;
    }

    public void setMicUserOrder(String micUserOrder) {
        this.micUserOrder = micUserOrder;
    }

    public void setMicUserOrderData(List<MicUserOrder> micUserOrderData) {
        this.micUserOrderData = micUserOrderData;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // Prints only the seven fields declared here; a null string or list appears as the text
        // null.
        return "RoomUpMicMessage{" +
                "type='" + type + '\'' +
                ", micNumber=" + micNumber +
                ", city='" + city + '\'' +
                ", signature='" + signature + '\'' +
                ", userType=" + userType +
                ", micUserOrder='" + micUserOrder + '\'' +
                ", micUserOrderData=" + micUserOrderData +
                '}';
    }
}
