package com.lee.module_base.api.bean.friend;

import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.room.RoomBean;

/**
 * A friend who is in a room now, with that room.
 */
public class FriendOnlineBean {
    private UserBean user;
    private RoomBean model;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public RoomBean getModel() {
        return model;
    }

    public void setModel(RoomBean model) {
        this.model = model;
    }
}
