/*
 * Pairs a mic slot number with a game room user for display.
 */
package com.lee.module_base.api.bean.game;

public class GameReadyUiBean {
    private int micNum;
    private GameRoomBean.GameUsersBean usersBean;

    public GameReadyUiBean(int micNum, GameRoomBean.GameUsersBean usersBean) {
        this.micNum = micNum;
        this.usersBean = usersBean;
    }

    public int getMicNum() {
        return micNum;
    }

    public GameRoomBean.GameUsersBean getUsersBean() {
        return usersBean;
    }

    public void setMicNum(int micNum) {
        this.micNum = micNum;
    }

    public void setUsersBean(GameRoomBean.GameUsersBean usersBean) {
        this.usersBean = usersBean;
    }

    /**
     * This constructor and the no-argument one leave usersBean null, so callers must null-check
     * getUsersBean before reading the user; only the two-argument constructor or setUsersBean
     * fills it.
     */
    public GameReadyUiBean(int micNum) {
        this.micNum = micNum;
    }

    public GameReadyUiBean() {
    }
}
