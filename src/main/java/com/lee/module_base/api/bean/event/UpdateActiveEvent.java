/*
 * Holds an activity id and a flag. The no-argument constructor leaves the id null and the flag
 * false.
 */
package com.lee.module_base.api.bean.event;

public class UpdateActiveEvent {
    public String activityId;       //活动id
    public boolean curUserState;    //当前用户参与/退出活动
    public UpdateActiveEvent(String activityId, boolean curUser) {
        this.activityId = activityId;
        this.curUserState = curUser;
    }

    public UpdateActiveEvent() {

    }
}
