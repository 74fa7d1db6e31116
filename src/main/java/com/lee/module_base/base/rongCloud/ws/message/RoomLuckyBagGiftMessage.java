/*
 * Lucky-bag payload: it groups several RoomGiftMessage entries under one bag, together with a name
 * map, resource, icon and goodId. getGiftName lets UserManager choose one entry of the name map
 * for display.
 */
package com.lee.module_base.base.rongCloud.ws.message;

import com.lee.module_base.base.manager.UserManager;

import java.util.List;
import java.util.Map;

public class RoomLuckyBagGiftMessage extends RoomContentMessage {

    /**
     * Each element is a full gift message. The setter stores the given list itself and the getter
     * returns that same instance.
     */
    private List<RoomGiftMessage> messageList;
    //礼物名字
    private Map<String,String> name;

    /**
     * 按当前语言取礼物名
     */
    public String getGiftName() {
        // Passes the whole map to UserManager.getLanguageToString, so the result rests on that
        // lookup; a null map is passed through as is.
        return UserManager.getInstance().getLanguageToString(name);
    }
    //资源
    private String resource;
    //礼物icon
    private String image;
    //goodId
    private int goodId;

    public List<RoomGiftMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<RoomGiftMessage> messageList) {
        this.messageList = messageList;
    }

    public Map<String, String> getName() {
        return name;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getGoodId() {
        return goodId;
    }

    /**
     * goodId here is an int, while RoomGiftMessage keeps it as a long.
     */
    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }
}
