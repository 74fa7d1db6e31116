/*
 * Lists friends from GameViewModel and lets the user invite them to the current game room.
 * processLogic calls initView, which sets up the RecyclerView and MyAdapter, asks the view model
 * to load friends and observes friendListLiveData; each list it delivers replaces the adapter
 * data. Tapping a row's head image opens the user_profile route. Tapping the invite button marks
 * that friend in the adapter and sends the invite with the room id and game type read from
 * GameRoomManager.
 */
package com.fenmelor.game.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.game.viewmodel.GameViewModel;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.game.GameRoomBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.activity.BaseMVVMActivity;
import com.lee.module_base.base.manager.GameRoomManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友
 */
@Deprecated
public class GameInviteActivityOld extends BaseMVVMActivity<GameViewModel> {

    private MyAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_invite;
    }


    private void updateFriends(List<FriendInfoBean> data) {
        adapter.setNewData(data);

    }

    /**
     * Handles the two child views registered in convert. A position with no bean is ignored, and
     * any other view id does nothing.
     */
    private void onChildClick(BaseQuickAdapter ada, View view, int position) {
        FriendInfoBean bean = adapter.getItem(position);
        if (bean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.head_image:
                DidoRouter.getInstance().build("user_profile")
                        .withString("userId", "" + bean.getFriendUserId())
                        .navigation(this)
                ;
                return;
            case R.id.btn_invite:
                // The friend is recorded before the request is sent, so the button turns disabled
                // and shows the invited text at once, whatever inviteUser's outcome.
                adapter.setAddUserid(bean.getFriendUserId());
                GameRoomBean roomBean = GameRoomManager.getInstance().getRoomBean();
                long id = roomBean.getGameRoomId();
                String gameTypeString = roomBean.getGameType();
                mViewModel.inviteUser(bean.getFriendUserId(),  gameTypeString,  id);
                return;
        }

    }

    private void initView() {
        recyclerView = findViewById(R.id.rcl_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter(R.layout.item_game_invite);
        recyclerView.setAdapter(adapter);
        // The observer is added after loadFriends. LiveData still delivers its latest value once
        // the observer is active, so a list that arrives first is not lost.
        mViewModel.loadFriends();
        mViewModel.friendListLiveData.observe(this, list -> updateFriends(list));
        adapter.setOnItemChildClickListener((ada, view, position) -> onChildClick(ada, view, position));
    }

    @Override
    protected void processLogic() {
        initView();
    }

    public static class MyAdapter extends BaseQuickAdapter<FriendInfoBean, BaseViewHolder> {
        /**
         * IDs of friends invited while this screen is open. The list only grows, and convert looks
         * each row's friend up in it to choose the button's text and enabled state.
         */
        private List<Long> addedUserIds = new ArrayList<>();

        /**
         * notifyDataSetChanged rebinds every row, since the adapter does not track which position
         * holds this friend.
         */
        private void setAddUserid(long addUserId) {
            addedUserIds.add(addUserId);
            notifyDataSetChanged();
        }

        private MyAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder holder, FriendInfoBean item) {
            holder.setText(R.id.nike_name, item.getName())
                    .addOnClickListener(R.id.btn_invite)
                    .addOnClickListener(R.id.head_image)
                    .setEnabled(R.id.btn_invite, !addedUserIds.contains(item.getFriendUserId()))
                    .setText(R.id.btn_invite, addedUserIds.contains(item.getFriendUserId()) ? R.string.invited : R.string.invite);
            UserHeadImage image = holder.getView(R.id.head_image);
            NikeNameTextView nikeView = holder.getView(R.id.nike_name);
            // A friend without dress data gets a fresh DressUpBean. Either way headPicImage is
            // overwritten with the friend's head picture URL, so the head image and name views
            // receive a bean holding the current picture.
            DressUpBean dressUpBean = item.getDressBean();
            if (dressUpBean == null) {
                dressUpBean = new DressUpBean();
            }
            dressUpBean.headPicImage = item.getHeadPicUrl();
            image.setHeadData(dressUpBean);
            nikeView.setDressBean(dressUpBean);
            holder.setText(R.id.time, DateTimeUtils.onlineColor(item.getLastUpdateTime()));

        }
    }


}
