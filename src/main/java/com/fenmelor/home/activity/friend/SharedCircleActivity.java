/*
 * Shows a preview of a circle feed and the user's friend list, so the feed can be shared to a
 * friend as a message. launch stores the feed in a static field, because the intent carries no
 * feed data. initializeView reads the mode flags and builds the adapter; initializeData fills the
 * preview and asks the presenter for friends. The presenter returns them through showFriends.
 * Tapping add on a friend builds a shared message from the feed and sends it through a
 * FriendViewModel.
 */
package com.fenmelor.home.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.home.adapter.SharedCircleAdapter;
import com.fenmelor.home.viewmodel.FriendViewModel;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.friend.CircleRecommendBean;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.base.activity.AbstractBaseActivity;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2;
import com.makeramen.roundedimageview.RoundedImageView;

import app.contract.FriendListView;

import java.util.ArrayList;
import java.util.List;

import app.presenter.FriendListPresenter;

/**
 * 转发圈子界面
 */


public class SharedCircleActivity extends AbstractBaseActivity<FriendListPresenter> implements FriendListView {

    private RecyclerView recyclerView;
    private SharedCircleAdapter adapter;
    private boolean isCar;
    private BaseToolBar toolBar;
    private List<FriendInfoBean> friendList;
    /**
     * Static so launch can pass the feed in; the most recent launch wins, and a null feed leaves
     * the preview empty and makes sharing show a toast.
     */
    private static CircleRecommendBean feed;
    private boolean isSelect;
    private boolean isFromFriend;

    public static void launch(Context context, CircleRecommendBean feedBean) {
        feed = feedBean;
        Intent intent = new Intent(context, SharedCircleActivity.class);
        context.startActivity(intent);
    }

    /**
     * The preview is filled only when a feed is set, but friends are requested either way.
     */
    @Override
    public void initializeData() {
        if (feed != null) {
            //人物信息
            RoundedImageView imageView = findViewById(R.id.image);
            TextView textView = findViewById(R.id.text_name);
            ExpandableTextView2 textView2 = findViewById(R.id.tv_msg);

            // Uses the same image choice as the forwarding screen: the first feed picture, else
            // the author's head picture, else an empty path shown with the default head.
            String imgPath = "";
            if (feed.getImages() != null && feed.getImages().size() > 0) {
                imgPath = feed.getImages().get(0);
            } else {
                if (feed.getInfoBean() != null) {
                    imgPath = feed.getInfoBean().getHeadPicUrl();
                }
            }

            ImageUtil.displayImage(this, imageView, UrlManager.getRealHeadPath(imgPath), R.mipmap.ic_default_head);
            textView2.setContent(feed.getContent());

            if (feed.getInfoBean() != null) {
                textView.setText("@" + feed.getInfoBean().getNickName());
            }
        }

        presenter.loadFriends();
    }

    @Override
    public void initializeView() {
        // launch adds no extras, so all three flags are false when the screen is opened through
        // it.
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        isCar = getIntent().getBooleanExtra("isCar", false);
        isFromFriend = getIntent().getBooleanExtra("isFromFriend", false);
        recyclerView = findViewById(R.id.recyclerView);
        toolBar = findViewById(R.id.toolbar);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SharedCircleAdapter(this, new ArrayList<FriendInfoBean>(), isCar, new SharedCircleAdapter.OnAddFriendListener() {
            @Override
            public void onAddFriend(long friendId) {
                // Both the feed and its author are needed because the message includes the
                // nickname; otherwise a toast saying "null" is shown and nothing is sent.
                if (feed == null || feed.getInfoBean() == null) {
                    ToastUtils.showShort("null");
                    return;
                }

                String imgUrl = "";
                if (feed.getImages() != null && feed.getImages().size() > 0) {
                    imgUrl = feed.getImages().get(0);
                } else {
                    imgUrl = feed.getInfoBean().getHeadPicUrl();
                }

                //发送消息
                FriendViewModel friendViewModel = new FriendViewModel(getApplication());
                // A new view model is built with the application for each tap. The friend id is
                // narrowed from long to int for sendSharedMessage.
                friendViewModel.sendSharedMessage(feed.getContent(), imgUrl,
                        feed.getInfoBean().getNickName(), (int) friendId, feed.getFeedId());
            }
        });
        recyclerView.setAdapter(adapter);
        // isSelect switches the footer and the presenter's select mode; isFromFriend switches the
        // header.
        adapter.setFooterEnabled(isSelect);
        adapter.setHeaderEnabled(isFromFriend);
        presenter.setSelectMode(isSelect);
    }

    @Override
    protected void toolBarSetting(BaseToolBar middleText) {
        super.toolBarSetting(middleText);
    }

    @Override
    public void error(int errorCode) {

    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void showFriends(List<FriendInfoBean> data) {
        // A friend list that arrives before initializeView has created the adapter is dropped. The
        // toolbar title is set only when the list is shown.
        if (adapter != null) {
            if (toolBar != null) {
                toolBar.setTitle(ResourceHelper.getString(R.string.text_friend_share));
            }
            friendList = data;
            adapter.setNewData(data);
            // Logs the whole list once for each friend whose nickname is null; the list is still
            // shown unchanged.
            for (FriendInfoBean p : data) {
                if (p.getNickName() == null) {
                    LogUtils.i("friend info ===" + data.toString());
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shared_circle;
    }
}
