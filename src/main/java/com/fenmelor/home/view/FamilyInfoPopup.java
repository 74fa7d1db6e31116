/*
 * Shows a full-width popup at the bottom of the window with three lists for one family: online
 * members, the family's rooms and all members. The caller sets the family before showAtAnchor.
 * showAtAnchor attaches the close handler, fires three independent requests keyed by the family
 * id, then shows the window, and each callback fills its own list and count text when it returns.
 * Taps on members in the online and member lists open a user profile. The manage button opens the
 * family manager screen, and the chat button posts an event and closes the popup.
 */
package com.fenmelor.home.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.home.activity.FamilyManagerActivity;
import com.fenmelor.home.adapter.FamilyManagerAdapter;
import com.fenmelor.home.adapter.FamilyOnlineAdapter;
import com.fenmelor.home.adapter.FamilyOnlineUserAdapter;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.UserProfileActivity;
import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.family.FamilyMemberBean;
import com.lee.module_base.api.bean.family.FamilyOnlineUserBean;
import com.lee.module_base.api.bean.family.GotoChatRoomBean;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.api.request.FamilyRequest;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FamilyInfoPopup extends PopupWindow implements View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    private View anchorView;
    private ImageView closeButton;
    private TextView onlineCountText;
    private TextView roomCountText;
    private TextView memberCountText;
    private TextView manageButton;
    private RecyclerView onlineUserList;
    private RecyclerView onlineRoomList;
    private RecyclerView memberList;
    private FamilyOnlineUserAdapter onlineUserAdapter;
    private FamilyOnlineAdapter onlineRoomAdapter;
    private FamilyManagerAdapter managerAdapter;
    private int role;
    private ImageView coverImage;
    private View chatButton;
    private Context context;
    /**
     * Must be set before showAtAnchor; when it is null, loadData skips all three requests and the
     * lists stay empty.
     */
    private FamilyBean family;

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Navigation is left to subscribers of GotoChatRoomBean on the default EventBus; this popup
     * only posts the event and closes.
     */
    private void enterChatRoom() {
        EventBus.getDefault()
                .post(new GotoChatRoomBean());
        dismiss();
    }

    /**
     * The online-user list and the member list both route child clicks to onItemChildClick, which
     * casts items to FamilyMemberBean; the room list gets no click listener.
     */
    private void initAdapters() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        onlineUserList.setLayoutManager(layoutManager);
        // Adapters start with empty lists; loadData replaces their contents through setNewData as
        // each request returns.
        onlineUserAdapter = new FamilyOnlineUserAdapter(R.layout.item_family_online_user, new ArrayList<>());
        onlineUserList.setAdapter(onlineUserAdapter);
        onlineUserAdapter.setOnItemChildClickListener(this);

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        onlineRoomList.setLayoutManager(layoutManager);
        onlineRoomAdapter = new FamilyOnlineAdapter(R.layout.item_family_online_room, new ArrayList<>());
        onlineRoomList.setAdapter(onlineRoomAdapter);

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        memberList.setLayoutManager(layoutManager);
        managerAdapter = new FamilyManagerAdapter(R.layout.item_family_member,
                new ArrayList<>(), role);
        memberList.setAdapter(managerAdapter);
        managerAdapter.setOnItemChildClickListener(this);

        manageButton.setOnClickListener(this);

        chatButton.setOnClickListener(this);
    }

    private void initView(Context context) {
        // Inflated without a parent; the popup's size comes from setWidth and setHeight below, not
        // from the layout root.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.popup_family_info, null);
        if (view != null) {
            closeButton = view.findViewById(R.id.close);
            onlineCountText = view.findViewById(R.id.online_count);
            roomCountText = view.findViewById(R.id.room_count);
            memberCountText = view.findViewById(R.id.member_count);
            manageButton = view.findViewById(R.id.manager);
            onlineUserList = view.findViewById(R.id.online_user_list);
            onlineRoomList = view.findViewById(R.id.online_room_list);
            memberList = view.findViewById(R.id.member_list);
            coverImage = view.findViewById(R.id.cover);
            ImageView mRoomPrivatePassword = view.findViewById(R.id.iv_room_private_password);
            chatButton = view.findViewById(R.id.chat);

            // A background drawable is set so touches outside the window can dismiss it through
            // setOutsideTouchable; the popup itself stays non-focusable.
            setBackgroundDrawable(new BitmapDrawable());
            setOutsideTouchable(true);
            setFocusable(false);
            setContentView(view);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            //底部弹窗
            setHeight(ScreenUtil.dp2px(600));
        }

        setAnimationStyle(R.style.picker_view_slide_anim);

        // Runs after all views are found, since it attaches layout managers and adapters to the
        // three RecyclerViews and listeners to the manage and chat buttons.
        initAdapters();

    }

    /**
     * The family object and the value 3 go unchanged to FamilyManagerActivity.start; nothing
     * happens when no family is set.
     */
    private void openFamilyManager() {
        if (family != null) {
            FamilyManagerActivity.start(context, family, 3);
        }
    }

    private void loadData() {
        // Set again on every show; each call just replaces the same listener.
        closeButton.setOnClickListener((v -> onCloseClick(v)));

        if (family != null) {
            // The three requests run independently and may finish in any order. Each touches only
            // its own adapter and texts, so no ordering is needed, and an error leaves the
            // previous contents in place.
            FamilyRequest.familyMemberRooms(family.getFamily(), new RequestCallback<BaseListBean<RoomBean>>() {
                @Override
                public void onSuccess(BaseListBean<RoomBean> result) {
                    if (result != null && result.getList() != null) {
                        final int roomSize = result.getList()
                                .size();
                        roomCountText.setText(String.valueOf(roomSize));
                        onlineRoomAdapter.setNewData(result.getList());
                        // The cover comes from the first room only. With three rooms the count
                        // reads 3 and the cover uses room 0's picture URL; with none, the cover is
                        // left as it was.
                        if (roomSize > 0) {
                            String coverUrl = UrlManager.getRealHeadPath(result.getList()
                                    .get(0)
                                    .getRoomPicUrl());
                            ImageUtil.displayImage(context, coverImage, coverUrl, 0);
                        }
                    } else {
                        // A null result or list shows a zero count but does not clear the room
                        // adapter.
                        roomCountText.setText(String.valueOf(0));
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });

            // Sends the family id as a string along with the value 1. The member count shown is
            // the size of the returned list, not a separate total.
            FamilyRequest.userList(String.valueOf(family.getFamily()), 1,
                    new RequestCallback<BaseListBean<FamilyMemberBean>>() {
                        @Override
                        public void onSuccess(BaseListBean<FamilyMemberBean> result) {
                            if (result != null && result.getList() != null) {
                                List<FamilyMemberBean> members = result.getList();
                                managerAdapter.setNewData(members);
                                // The all_the_members format string is filled with the list size;
                                // for example, 12 returned members put 12 into the text.
                                memberCountText.setText(ResourceHelper.format(ResourceHelper.getString(R.string.all_the_members),
                                        new Object[]{String.valueOf(members.size())}));
                            } else {
                                memberCountText.setText(ResourceHelper.format(ResourceHelper.getString(R.string.all_the_members),
                                        new Object[]{String.valueOf(0)}));
                            }
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });

            FamilyRequest.familyOnlineUserList(family.getFamily(), 0, new RequestCallback<FamilyOnlineUserBean>() {
                @Override
                public void onSuccess(FamilyOnlineUserBean result) {
                    // A null result changes nothing, neither the text nor the list.
                    if (result != null) {
                        int count = result.getCount();
                        // The text uses the server's count field, not the list size. A count of
                        // zero shows 0 and leaves the adapter untouched, even if users came back.
                        if (count != 0 && result.getUsers() != null) {
                            List<FamilyMemberBean> members = result.getUsers();
                            onlineUserAdapter.setNewData(members);
                            onlineCountText.setText(ResourceHelper.format(ResourceHelper.getString(R.string.members_of_online_count),
                                    new Object[]{String.valueOf(count)}));
                        } else {
                            onlineCountText.setText(ResourceHelper.format(ResourceHelper.getString(R.string.members_of_online_count),
                                    new Object[]{String.valueOf(0)}));
                        }
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }
    }

    /**
     * Builds the whole view tree and its adapters at construction; data is only requested when the
     * popup is shown.
     */
    public FamilyInfoPopup(Context context) {
        super(context);
        initView(context);
        this.context = context;
    }

    public void setFamily(FamilyBean family) {
        this.family = family;
    }

    /**
     * Only the manage and chat buttons are registered here; the close button uses its own lambda
     * set in loadData.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.manager:
                openFamilyManager();
                break;
            case R.id.chat:
                enterChatRoom();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The item is taken from whichever registered adapter raised the click, so the same code
        // serves both the online and member lists; a null item is ignored.
        FamilyMemberBean memberBean = (FamilyMemberBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.avatar:
            case R.id.user_name:
                if (memberBean != null) {
                    // The numeric user id is converted to a string for the profile screen.
                    UserProfileActivity.Companion.jumpActivity(context, String.valueOf(memberBean.getUserId()));
                }
                break;
        }
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * The anchor only supplies the window for showAtLocation; the popup always sits at the bottom
     * with zero offsets.
     */
    public void showAtAnchor(View v) {
        if (v == null) {
            return;
        }
        Context context = v.getContext();
        // Nothing is requested or shown for an activity that is finishing or already destroyed.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }

        update();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect windowVisibleDisplayFrame = new Rect();
            v.getGlobalVisibleRect(windowVisibleDisplayFrame);
            // 获取屏幕的高度
            int visibleHeight = v.getResources()
                    .getDisplayMetrics().heightPixels;
        }
        anchorView = v;

        // Requests fire just before the window appears, so counts and lists fill in while it is
        // already on screen.
        loadData();
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

}
