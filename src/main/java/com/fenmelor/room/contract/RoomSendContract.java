/*
 * Model, Presenter and View are all empty; View only extends BaseView.
 */
package com.fenmelor.room.contract;

import com.lee.module_base.base.mvp.BaseView;

public interface RoomSendContract {
    interface Model {

    }

    interface Presenter{

    }

    interface View extends BaseView {

    }
}
