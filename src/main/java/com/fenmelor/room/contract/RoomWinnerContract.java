/*
 * Declares a Presenter with three argument-free requests (load the result, join, start) and a View
 * with five callbacks that take a WinnerResultBean, a WinnerUserBean, nothing, the two ints coin
 * and bet, and nothing; Model is empty.
 */
package com.fenmelor.room.contract;

import com.lee.module_base.api.bean.room.WinnerResultBean;
import com.lee.module_base.api.bean.room.WinnerUserBean;
import com.lee.module_base.base.mvp.BaseView;

public interface RoomWinnerContract {

    interface Model {

    }

    interface Presenter {
        void loadWinnerResult();

        void joinWinner();

        void startWinnerGame();
    }

    interface View extends BaseView {

        void gameReady(WinnerResultBean winnerResultBean);

        void joinWinnerGameSuccess(WinnerUserBean winnerUserBean);

        void exitWinnerGameSuccess();

        void joinWinnerGameDialog(int coin,int bet);

        void startGameDialog();
    }
}
