/*
 * Runs the room member list actions through RoomRequest: paged loading, search by nickname, and
 * kicking a member. Each result is passed to the attached views. Kicking and search use the
 * current room id from AudioRoomManager, while loadData takes its room id from the caller.
 */
package com.fenmelor.room.presenter;

import com.fenmelor.room.R;
import com.fenmelor.room.contract.RoomMemberContract;
import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.room.RoomMemberBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.mvp.BasePresenter;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomMemberPresenter extends BasePresenter<RoomMemberContract.View> implements RoomMemberContract.Presenter {

    public void kickMember(long userId, int position) {
        RoomRequest.kickMember(AudioRoomManager.getInstance().getRoomId(), userId, new RequestCallback<String>() {
            @Override
            public void onError(ApiException error) {
                // On failure only a toast is shown; the member count and the list stay unchanged.
                ToastUtils.showShort(R.string.request_fail);
            }

            @Override
            public void onSuccess(String s) {
                //房间人数-1
                AudioRoomManager.getInstance().deleteMemberCount();
                eachView(view -> view.removeUser(position));
            }
        });
    }

    public void loadData(long roomId, int page) {
        RoomRequest.loadRoomMember(roomId, page, new RequestCallback<BaseListBean<RoomMemberBean>>() {
            @Override
            public void onSuccess(BaseListBean<RoomMemberBean> data) {
                eachView(view -> view.setData(data));
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    public void searchMember(String nickName) {
        RoomRequest.searchMember(AudioRoomManager.getInstance().getRoomId(), nickName, new RequestCallback<List<RoomMemberBean>>() {
            @Override
            public void onError(ApiException error) {
                // A failed search reports an empty list, so the view shows no results instead of
                // the previous ones.
                eachView(view -> view.setSearchData(new ArrayList<>()));
            }

            @Override
            public void onSuccess(List<RoomMemberBean> userBeans) {
                eachView(view -> view.setSearchData(userBeans));
            }
        });
    }
}
