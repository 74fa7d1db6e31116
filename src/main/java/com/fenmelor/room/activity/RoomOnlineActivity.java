/*
 * Shows a paged list of users in the current audio room and lets the caller act on one row. The
 * type extra chooses the action: inviting the user to a mic seat, making them a room admin, or
 * sending a friend request (or opening chat when they are already friends). initData reads the
 * type, then initView wires the list, pull-to-refresh and row clicks. loadData fetches pages of 20
 * through RoomRequest.inRoomusers, using the shared page counter that onRefresh resets to 1 and
 * each successful load advances. Row actions report back through the adapter, toasts, the router
 * or an EventBus post.
 */
package com.fenmelor.room.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.fenmelor.room.adapter.RoomUserAdapter;
import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.room.RoomUsersBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.rongCloud.ws.message.RoomAdminMessage;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoomOnlineActivity extends BaseActivity {
    private SmartRefreshLayout refreshView;
    private RoomUserAdapter myAdapter;
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh and incremented only after
     * a successful, non-null page, so a failed load retries the same page.
     */
    private int page = 1;
    /**
     * 麦位抱人
     */
    public static final int TYPE_INVITE = 1;
    /**
     * 加好友
     */
    public static final int TYPE_ADD_FRIEND = 2;
    /**
     * Makes the row button open an admin confirmation dialog instead of inviting or befriending.
     */
    public static final int TYPE_ADMIN =3;
    /**
     * 判断从哪里进入当前界面
     */
    private int type;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Without a type extra the screen acts as the add-friend list. Any value other than
        // TYPE_INVITE or TYPE_ADMIN also falls through to the friend branch in the click handler.
        type = getIntent().getIntExtra("type", TYPE_ADD_FRIEND);
        initView();
    }

    @Override
    protected void toolBarSetting(BaseToolBar toolBar) {
        super.toolBarSetting(toolBar);
        toolBar.setTitle(R.string.users);
    }

    private void initView() {
        RecyclerView rclView = findViewById(R.id.rcl_view);
        rclView.setLayoutManager(new LinearLayoutManager(this));
        refreshView = findViewById(R.id.refreshView);
        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page, so loadData clears the adapter and
                // rebuilds the section titles.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses the current page value, which the previous success already
                // advanced.
                loadData();
            }
        });
        refreshView.autoRefresh();
        myAdapter = new RoomUserAdapter(R.layout.item_room_user, R.layout.item_line, new ArrayList<>());
        // The adapter receives the same type that the click handler below branches on.
        myAdapter.setType(type);
        rclView.setAdapter(myAdapter);
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RoomUsersBean item = (RoomUsersBean) myAdapter.getItem(position);
                // Clicks are ignored when the adapter returns no item for the position.
                if (item != null) {
                    switch (view.getId()) {
                        case R.id.tv_op:
                            if (type == TYPE_INVITE) {
                                // The seat index comes from jumpActivity, which turns 0 into 1; 2
                                // is used only when the extra is missing.
                                int index = getIntent().getIntExtra("index", 2);
                                RoomRequest.inviteMic(item.getUserId(), item.getRoomId(), index, new RequestCallback<String>() {
                                    @Override
                                    public void onSuccess(String httpBean) {
                                        // A successful invite marks the row and closes the screen.
                                        // The isFinishing check skips this UI work if the activity
                                        // is already closing.
                                        if (isFinishing()) return;
                                        LoadingDialog.getInstance(RoomOnlineActivity.this).hide();
                                        myAdapter.setAddUserid(item.getUserId());
                                        finish();
                                    }

                                    @Override
                                    public void onError(ApiException e) {
                                        // Three error codes get their own message (user not in
                                        // room, already on a mic seat, inviting too often). Any
                                        // other code shows the generic failure toast.
                                        if (e.getCode() == 140004) {
                                            ToastUtils.showShort(ResourceHelper.getString(R.string.user_is_not_in_room));
                                        } else if (e.getCode() == 140006) {
                                            ToastUtils.showShort(ResourceHelper.getString(R.string.already_in_the_mic_position));
                                        } else if (e.getCode() == 140015) {
                                            ToastUtils.showShort(ResourceHelper.getString(R.string.invite_frequently));
                                        } else {
                                            ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail));
                                        }
                                        LoadingDialog.getInstance(RoomOnlineActivity.this).hide();
                                    }
                                });
                            }else if(type == TYPE_ADMIN){
                                LogUtils.iTag("mydata","item:"+item);
                                // Only the dialog's sure button calls setAdmin. The row position
                                // is passed along so the server result can replace that row.
                                new TwoButtonDialog(RoomOnlineActivity.this)
                                        .setTitleRes(R.string.admin)
                                        .setContent(getString(R.string.is_add_admin_tip))
                                        .setSure(R.string.sure,()->{
                                            setAdmin(item,position);
                                        })
                                        .setCancel(R.string.cancel,null).show();
                            } else {
                                // Any friend state other than "2", including null, sends a friend
                                // request. "2" opens chat with the user's id, nickname and avatar
                                // instead.
                                if (!"2".equals(item.getFriendState())) {
                                    LoadingDialog.getInstance(RoomOnlineActivity.this).show();
                                    FriendManager.getInstance().applyFriend(item.getUserId(), new RequestCallback<String>() {
                                        @Override
                                        public void onError(ApiException e) {
                                            if (isFinishing()) return;
                                            // Error code 10006 still marks the row as added, the
                                            // same as a success. Other errors only hide the
                                            // loading dialog.
                                            if (e.getCode() == 10006) {
                                                myAdapter.setAddUserid(item.getUserId());
                                            }
                                            LoadingDialog.getInstance(RoomOnlineActivity.this).hide();
                                        }

                                        @Override
                                        public void onSuccess(String httpBean) {
                                            if (isFinishing()) return;
                                            LoadingDialog.getInstance(RoomOnlineActivity.this).hide();
                                            myAdapter.setAddUserid(item.getUserId());
                                        }
                                    });
                                } else {
                                    DidoRouter.getInstance().build("chat")
                                            .withLong("chat_u_id", item.getUserId())
                                            .withString("chat_u_name", item.getNickName())
                                            .withString("chat_u_pic", item.getHeadPicUrl())
                                            .navigation(RoomOnlineActivity.this);
                                }
                            }
                            break;
                        case R.id.img_user_head:
                            // The avatar opens the profile screen in every mode, passing the user
                            // id as a string.
                            DidoRouter.getInstance().build("user_profile")
                                    .withString("userId", item.getUserId() + "")
                                    .navigation(RoomOnlineActivity.this);
                            break;
                    }
                }
            }
        });
    }
    /**
     * Asks the server to make the user an admin of their room. On success the returned bean
     * replaces the row at position, and an admin message is posted on the default EventBus.
     */
    private void setAdmin(RoomUsersBean item,int position ){
        RoomRequest.setAdminData(item.getRoomId(), item.getUserId(), new RequestCallback<RoomUsersBean>() {
            @Override
            public void onError(ApiException e) {
                // Code 140025 shows the admin-limit message and other codes the generic failure;
                // in both cases the row stays unchanged.
                if (e.getCode() == 140025) {
                    ToastUtils.showShort(R.string.admin_is_max);
                } else {
                    ToastUtils.showShort(R.string.request_fail);
                }
            }

            @Override
            public void onSuccess(RoomUsersBean httpBean) {
                if (isFinishing()) return;
                LogUtils.iTag("mydata", "roomUsersBean:" + httpBean);
                // The returned bean takes the clicked item's level info, so the replacing row
                // keeps the level it showed before.
                httpBean.setLevelInfoBean(item.getLevelInfoBean());
                myAdapter.setData(position, httpBean);
                // 房间消息通知
                EventBus.getDefault().post(RoomAdminMessage.getMessage(httpBean.getNickName(), httpBean.getUserId()));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_online;
    }

    /**
     * Opens the list in the given mode. An index of 0 is stored as 1 and other values pass
     * through; the index is read only in invite mode.
     */
    public static void jumpActivity(Context context, int type,int index) {
        Intent intent = new Intent(context, RoomOnlineActivity.class);
        intent.putExtra("index", index==0?1:index);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void loadData() {
        // The room id comes from AudioRoomManager as a string, and each request asks for 20 users
        // of the current page.
        RoomRequest.inRoomusers("" + AudioRoomManager.getInstance().getRoomId(), page, 20, new RequestCallback<BaseListBean<RoomUsersBean>>() {
            @Override
            public void onSuccess(BaseListBean<RoomUsersBean> httpBean) {
                if (isFinishing()) return;
                LoadingDialog.getInstance(RoomOnlineActivity.this).dismiss();
                List<RoomUsersBean> listInRoomUserBeans = httpBean.getList();
                // A null list ends both spinners without clearing rows or advancing page.
                if (listInRoomUserBeans == null) {
                    refreshView.finishLoadMore();
                    refreshView.finishRefresh();
                    return;
                }
                if (page == 1) {
                    // The first page replaces everything, so refreshed data never appends to old
                    // rows.
                    myAdapter.setNewData(new ArrayList<>());
                }
                if (listInRoomUserBeans.size() > 0) {
                    RoomUsersBean inRoomUserBean = listInRoomUserBeans.get(0);
                    // On page 1, if the first user is the room owner, a host title entry and the
                    // owner go first. The owner is then removed from the list so they are not
                    // repeated under users. On later pages a match changes nothing.
                    if (AudioRoomManager.getInstance().getRoomInfoBean().getUserId() == inRoomUserBean.getUserId()) {
                        if (page == 1) {
                            myAdapter.addData(new RoomUsersBean(true, getString(R.string.host)));
                            myAdapter.addData(listInRoomUserBeans.remove(0));
                        }
                    }
                    if (page == 1) {
                        myAdapter.addData(new RoomUsersBean(true, getString(R.string.users)));
                    }
                    myAdapter.addData(listInRoomUserBeans);
                }
                if (page == 1) {
                    refreshView.finishRefresh();
                } else {
                    refreshView.finishLoadMore(true);
                }

                // Load-more stays on while a page holds 19 or more users after the owner is
                // removed. For example, a full first page of 20 with the owner first leaves 19, so
                // more pages can still load, while 18 users disables it.
                if (listInRoomUserBeans.size() < 19) {
                    refreshView.setEnableLoadMore(false);
                } else {
                    refreshView.setEnableLoadMore(true);
                }
                // Advanced only here, after the rows are added, so the next onLoadMore requests
                // the following page.
                page++;
            }

            @Override
            public void onError(ApiException e) {
                // Errors close both spinners and leave page unchanged.
                refreshView.finishLoadMore();
                refreshView.finishRefresh();
                LoadingDialog.getInstance(RoomOnlineActivity.this).dismiss();
                ToastUtils.showShort(R.string.request_fail);
            }
        });
    }

    @Override
    protected boolean isShowAudioRoomView() {
        return false;
    }
}
