/*
 * Pairs one rank entry with the matching game user for a result-list row; both are set through the
 * two-argument constructor or the public fields.
 */
package com.lee.module_base.api.bean.game.ui;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lee.module_base.api.bean.game.GameResultBean;
import com.lee.module_base.api.bean.game.GameRoomBean;
import com.lee.module_base.base.manager.UserManager;

public class GameResultUiBean implements MultiItemEntity {

    public GameRoomBean.GameUsersBean usersBean;

    public GameResultBean.RankBeansBean rankBeansBean;

    public GameResultUiBean(){}

    // 1 for the current user's own row, 2 for everyone else
    @Override
    public int getItemType() {
        // A null usersBean also gives 2, so a row without a user never takes the self layout.
        if (usersBean!=null&& UserManager.getInstance().isSelf(usersBean.getUserId())){
            return 1;
        }
        return 2;
    }

    public GameResultUiBean(GameResultBean.RankBeansBean rankBeansBean, GameRoomBean.GameUsersBean usersBean) {
        this.rankBeansBean = rankBeansBean;
        this.usersBean = usersBean;
    }
}
