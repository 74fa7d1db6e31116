/*
 * Pairs notice text with a feed id in two public fields, set directly or through the constructor.
 */
package com.lee.module_base.api.bean.friend;

public class NoticeFriendBean {


    public String content;
    public String feedId;

    public NoticeFriendBean(String content, String feedId) {
        this.content = content;
        this.feedId = feedId;
    }

    public NoticeFriendBean() {
    }
}
