/*
 * Keeps a horizontal strip of avatars of users in the room, plus a count label, in step with
 * server data and live join and leave messages. loadData fetches page 1 with up to 50 users and
 * replaces the list, and RoomJoinMessage and RoomOutMessage then add or remove single entries.
 * After each change the label, and in the message handlers the shared RoomInfoBean count, come
 * from the message's user count when more than six entries are listed, or from the list size
 * otherwise. The strip is hidden in ROOM_MIC_1V1 rooms and reloaded on every resume or new intent
 * in other rooms.
 */
package com.fenmelor.room.slice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.activity.RoomOnlineActivity;
import com.fenmelor.room.bean.OpenUserCardEvent;
import com.fenmelor.room.bean.event.NetWorkConnectEvent;
import com.fenmelor.room.bean.event.RoomPagerChangeEvent;
import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.room.RoomUsersBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomJoinMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomOutMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SoundUtils;
import com.lee.module_base.view.NiceImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomOnlineSlide extends BaseSlice<RoomActivity> {
    private TextView tvRoomOnlineOnLookNum;
    private MyAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.slice_room_superstar;
    }

    @Override
    protected void initData() {
        registerEvent();
        View llRoomOnline = mRootView.findViewById(R.id.ll_room_online);
        tvRoomOnlineOnLookNum = mRootView.findViewById(R.id.tv_room_online_onlook_num);
        ImageView ivRoomAddFriend = mRootView.findViewById(R.id.iv_room_add_friend);
        RecyclerView rvRoomSuperStar = mRootView.findViewById(R.id.rv_room_super_star);

        // 创建水平布局的LayoutManager实例
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
// 设置LayoutManager布局方向为水平方向
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
// 将LayoutManager设置到RecyclerView中
        rvRoomSuperStar.setLayoutManager(layoutManager);
        // Each row is a RoomUsersBean drawn by MyAdapter.convert as a bordered avatar.
        adapter = new MyAdapter(R.layout.item_room_online_top);
        rvRoomSuperStar.setAdapter(adapter);
        //设置点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's first parameter shadows the field, so this.adapter is needed to reach
            // the field; the null check skips a position that has no item.
            RoomUsersBean roomUsersBean = (RoomUsersBean) this.adapter.getItem(position);
            if (roomUsersBean != null) {
                long userId = roomUsersBean.getUserId();
                long roomId = roomUsersBean.getRoomId();
                String nickName = roomUsersBean.getNickName();
                String headPicUrl = roomUsersBean.getHeadPicUrl();
                int sex = roomUsersBean.getSex();
                long birthday = roomUsersBean.getBirthday();
                // Copies the bean's fields into the card event; opening the card is left to
                // whichever subscriber handles OpenUserCardEvent.
                OpenUserCardEvent openUserCardEvent = new OpenUserCardEvent(roomId, userId, nickName, headPicUrl, sex, birthday, roomUsersBean.getUserCountry(), roomUsersBean.getSurfing(), roomUsersBean.dressBean, roomUsersBean.getLevelInfoBean(), roomUsersBean.getNobleType());
                EventBus.getDefault().post(openUserCardEvent);
            }
        });

        llRoomOnline.setOnClickListener(v -> {
            // Opens the full online-user screen.
            RoomOnlineActivity.jumpActivity(getActivity(), 2, -1);
        });
        ivRoomAddFriend.setOnClickListener(v -> {
            // Asks the pager to move to page index 2, which RoomPagerSlice defines as
            // POSITION_INVITE_FRIEND.
            EventBus.getDefault().post(new RoomPagerChangeEvent(2));
        });


        // The first count comes from the cached room info; loadData and the join and leave
        // handlers replace it later.
        if (AudioRoomManager.getInstance().getRoomInfoBean() != null) {
            tvRoomOnlineOnLookNum.setText(String.valueOf(AudioRoomManager.getInstance().getRoomInfoBean().getRoomUserCount()));
        }
    }

    static class MyAdapter extends BaseQuickAdapter<RoomUsersBean, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RoomUsersBean item) {
            NiceImageView view = helper.getView(R.id.iv_room_header);

            ImageUtil.displayUserHeadPic(view, UrlManager.getRealHeadPath(item.getHeadPicUrl()));
            view.setBorderWidth(2);
            // A sex value of 1 gets the color_boy border; every other value gets color_girl.
            view.setBorderColor(item.getSex() == 1 ? mContext.getResources().getColor(R.color.color_boy) : mContext.getResources().getColor(R.color.color_girl));
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void intoRoom(RoomJoinMessage messages) {
        // The join sound plays only when the user's visitor-alert setting is on.
        if (UserManager.getInstance().notificationRoomVisitorAlert()) {
            SoundUtils.getInstance().playSound(SoundUtils.SOUND_JOIN_ROOM);
        }

        // Only the fields the join message carries are set; birthday, country, level and noble
        // type are left as the constructor makes them, so a card opened from this entry has just
        // these values.
        RoomUsersBean roomUsersBean = new RoomUsersBean(false, "");
        roomUsersBean.setUserId(messages.userId);
        roomUsersBean.setHeadPicUrl(messages.headPic);
        roomUsersBean.setSex(messages.sex);
        roomUsersBean.setRoomId(messages.roomId);
        roomUsersBean.setNickName(messages.nickName);
        roomUsersBean.dressBean = messages.getDressInfo();

        if (adapter != null) {
            // The duplicate check depends on RoomUsersBean's equals, which decides whether a
            // repeated join adds a second avatar.
            if (!adapter.getData().contains(roomUsersBean)) {
                this.adapter.addData(roomUsersBean);
            }

            // Count rule: with more than six listed users the server's count from the message is
            // shown, otherwise the list size. For example, 4 listed plus a join makes 5 and shows
            // "5"; with 7 listed and a message count of 30 it shows "30". The shared room info
            // gets the same number so later readers agree with the label.
            if (adapter.getData().size() > 6) {
                tvRoomOnlineOnLookNum.setText(String.valueOf(messages.getUserCount()));
                RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
                if (roomInfoBean != null) {
                    roomInfoBean.setRoomUserCount(messages.getUserCount());
                }
            } else {
                tvRoomOnlineOnLookNum.setText(String.valueOf(adapter.getData().size()));
                RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
                if (roomInfoBean != null) {
                    roomInfoBean.setRoomUserCount(adapter.getData().size());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outRoom(RoomOutMessage messages) {
        // Removes only the first entry with the leaving user's id; the break stops the loop before
        // removal shifts the remaining indices.
        for (int i = 0; i < adapter.getData().size(); i++) {
            RoomUsersBean roomUsersBean = adapter.getData().get(i);
            if (roomUsersBean.getUserId() == messages.getUserId()) {
                LogUtils.i("有人退出房间====" + roomUsersBean.getUserId());
                adapter.remove(i);
                break;
            }
        }

        // Same more-than-six rule as in intoRoom, applied after the removal.
        if (adapter.getData().size() > 6) {
            tvRoomOnlineOnLookNum.setText(String.valueOf(messages.getUserCount()));
            RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
            if (roomInfoBean != null) {
                roomInfoBean.setRoomUserCount(messages.getUserCount());
            }
        } else {
            tvRoomOnlineOnLookNum.setText(String.valueOf(adapter.getData().size()));
            RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
            if (roomInfoBean != null) {
                roomInfoBean.setRoomUserCount(adapter.getData().size());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkChange(NetWorkConnectEvent netWorkConnectEvent) {
        // A network event reloads the whole list from the server.
        loadData();
    }

    private void loadData(){
        //查询房间在线用户
        RoomRequest.inRoomusers(AudioRoomManager.getInstance().getRoomId() + "", 1, 50, new RequestCallback<BaseListBean<RoomUsersBean>>() {
            @Override
            public void onSuccess(BaseListBean<RoomUsersBean> baseListBean) {
                List<RoomUsersBean> rows = baseListBean.getList();
                if (rows != null) {
                    // setNewData replaces the list outright; a null list leaves both the avatars
                    // and the label as they were.
                    adapter.setNewData(rows);
                    // Above six rows the label shows the cached room count, which this callback
                    // does not update; at six or fewer it shows the row count.
                    if (rows.size() > 6) {
                        if (AudioRoomManager.getInstance().getRoomInfoBean() != null) {
                            tvRoomOnlineOnLookNum.setText(String.valueOf(AudioRoomManager.getInstance().getRoomInfoBean().getRoomUserCount()));
                        }
                    } else {
                        tvRoomOnlineOnLookNum.setText(String.valueOf(adapter.getData().size()));
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // In 1v1 rooms the strip is hidden without loading; in every other room type it reloads
        // and shows.
        if (AudioRoomManager.ROOM_MIC_1V1 == AudioRoomManager.getInstance().getRoomType()) {
            hide(false);
        } else {
            loadData();
            show(false);
        }
    }

    @Override
    public void onNewIntent() {
        super.onNewIntent();
        // Same room-type rule as onResume, applied when the activity receives a new intent.
        if (AudioRoomManager.ROOM_MIC_1V1 == AudioRoomManager.getInstance().getRoomType()) {
            hide(false);
        } else {
            loadData();
            show(false);
        }
    }
}
