package com.lee.module_base.api.bean.event;

import com.lee.module_base.api.bean.user.UserProfileBean;

/**
 * EventBus notice that the worn pendant changed; status 1 means it was put on.
 */
public class ProfilePendantEvent {
    public UserProfileBean.Pendant pendant;
    public int status;

    public ProfilePendantEvent(UserProfileBean.Pendant pendant, int status) {
        this.pendant = pendant;
        this.status = status;
    }
}
