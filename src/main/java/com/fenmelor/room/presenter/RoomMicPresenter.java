/*
 * Binds a RoomMicContract view to BasePresenter and adds no behaviour of its own.
 */
package com.fenmelor.room.presenter;

import com.fenmelor.room.contract.RoomMicContract;
import com.lee.module_base.base.mvp.BasePresenter;

public class RoomMicPresenter extends BasePresenter<RoomMicContract.View> implements RoomMicContract.Presenter {
    public RoomMicPresenter(RoomMicContract.View view) {
        super(view);
    }
}
