/*
 * Shows the current room's administrators in a list with a count label. From the list the user can
 * remove an administrator after confirming, or open a member's profile from the avatar; the
 * toolbar menu opens the add screen. processLogic binds the views first and then the list. The
 * list's observer on the view model's admin LiveData fills both the count and the adapter.
 * onResume asks the view model to load data each time the screen returns to the foreground, so the
 * list is refreshed after coming back from the add screen.
 */
package com.fenmelor.room.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.fenmelor.room.adapter.RoomUserAdapter;
import com.fenmelor.room.viewmodel.RoomAdminViewModel;
import com.lee.module_base.api.bean.room.RoomUsersBean;
import com.lee.module_base.base.activity.BaseMVVMActivity;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

public class RoomAdminActivity extends BaseMVVMActivity<RoomAdminViewModel> {

    private BaseToolBar mToolbar;
    private TextView mTvRoomAdminNum;
    private RecyclerView mRclView;
    private RoomUserAdapter myAdapter;


    private void initRclView() {
        mRclView.setLayoutManager(new LinearLayoutManager(this));

        myAdapter = new RoomUserAdapter(R.layout.item_manager_room, 2131559092, new ArrayList<>());
        myAdapter.setType(4);
        mRclView.setAdapter(myAdapter);

        myAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // Ignores a position past the end of the adapter's current data, for example a click
            // that arrives after the list was replaced by a shorter one.
            if (myAdapter.getData().size() <= position) return;
            RoomUsersBean bean = (RoomUsersBean) myAdapter.getData().get(position);
            if (bean == null) return;
            int id = view.getId();
            if (id == R.id.tv_op) {
                //删除管理员
                new TwoButtonDialog(RoomAdminActivity.this)
                        .setTitleRes(R.string.admin)
                        .setContent(getString(R.string.is_delete_admin))
                        .setSure(R.string.sure, () -> {
                            // The removal request is sent only from the confirm callback, using
                            // the user id and the room id taken from the clicked row.
                            mViewModel.deleteAdmin(bean.getUserId(), bean.getRoomId());
                        })
                        .setCancel(R.string.cancel,null)
                        .show();
            }else if(id == R.id.img_user_head){
                //点击头像
                DidoRouter.getInstance().build("user_profile")
                        .withString("userId", bean.getUserId()+"")
                        .navigation(this);
            }
        });

        // Each emission replaces the whole list and rewrites the count from its size, so an empty
        // list shows a count of 0.
        mViewModel.roomAdminsLiveData.observe(this, (List beanList) -> {
            mTvRoomAdminNum.setText(ResourceHelper.format(
                    ResourceHelper.getString(R.string.admins_num), new Object[]{beanList.size() + ""}));
            myAdapter.setNewData(beanList);
        });
    }

    // 跳转方法
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, RoomAdminActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            mToolbar.setTitle(R.string.admin);
            mToolbar.setTitleColor(R.color.white);
            mToolbar.setMenu(getString(R.string.add), v -> {
                RoomOnlineActivity.jumpActivity(this, 3, -1);
            });
            mToolbar.setMenuColor(R.color.white);
        }


        mTvRoomAdminNum = findViewById(R.id.tv_room_admin_num);

        mRclView = (RecyclerView) findViewById(R.id.rcl_view);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than once in processLogic, means admins added on the screen
        // opened from the toolbar appear when the user returns.
        mViewModel.loadData();
    }

    @Override
    protected boolean isShowAudioRoomView(){
        return false;
    }


    @Override
    protected void processLogic() {
        initView();
        initRclView();
    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_room_admin;
    }
}
