package com.lee.module_base.api.bean.event;

import com.lee.module_base.api.bean.friend.FriendInfoBean;

/**
 * EventBus notice that a friend's intimacy level changed.
 */
public class FriendLevelChangeEVent {
    public FriendInfoBean friendInfoBean;

    public FriendLevelChangeEVent(FriendInfoBean friendInfoBean) {
        this.friendInfoBean = friendInfoBean;
    }
}
