package com.lee.module_base.api.bean.room

/**
 * 游戏参与人员准备状态
 *
 * @param micNum (Integer) - 麦序号,
 * @param usersBean (GamePlayerBean) - 参与人员信息,
 * **/
class GamePlayerReadyBean {
    var micNum: Int = 0
    var usersBean: GamePlayerBean? = null

    /**
     * Leaves micNum at 0.
     */
    constructor()

    constructor(micNum: Int) {
        this.micNum = micNum
    }

    /**
     * Only this constructor sets usersBean; the other two leave it null.
     */
    constructor(micNum: Int, usersBean: GamePlayerBean?) {
        this.micNum = micNum
        this.usersBean = usersBean
    }
}
