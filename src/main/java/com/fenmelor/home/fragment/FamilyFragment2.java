package com.fenmelor.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.fenmelor.databinding.FragmentFamily2BindingImpl;
import com.fenmelor.home.activity.FamilyActivity;
import com.fenmelor.home.activity.FamilyManagerActivity;
import com.fenmelor.home.activity.FamilyRankActivity;
import com.fenmelor.home.activity.FeedDetailActivity;
import com.fenmelor.home.activity.FeedSendActivity;
import com.fenmelor.home.activity.MessageNoticeActivity;
import com.fenmelor.home.view.FamilyInfoPopup;
import com.fenmelor.home.view.SignInDialog;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.view.BigAvatarView;
import com.google.android.material.appbar.AppBarLayout;
import com.lee.module_base.api.bean.family.EDisbandSuccessBean;
import com.lee.module_base.api.bean.family.ENoticeRefreshBean;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.family.FamilyOnlineUserBean;
import com.lee.module_base.api.bean.family.FamilySignInBean;
import com.lee.module_base.api.bean.family.GotoChatRoomBean;
import com.lee.module_base.api.bean.family.ReplyAdapterGotoDetailsBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.base.adapter.CommonFragmentPagerAdapter;
import com.lee.module_base.base.db.FamilyMessageDbHelper;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.fragment.BaseLazyFragment2;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.CTextUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.RxViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ConstantConditions")
public class FamilyFragment2 extends BaseLazyFragment2<FamilyViewModel, FragmentFamily2BindingImpl> {
    private List<BaseFragment> fragments;
    private FamilyBean family;
    private BigAvatarView avatarView;

    /**
     * 家族是否被解散
     */
    private boolean disbanded;

    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            //按下按键
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                //是否是回退键
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // The avatar viewer is closed before the popup, one per back press. Returning
                    // true consumes the key, and false lets the host handle back.
                    if (avatarView != null && avatarView.isVisitable()) {
                        avatarView.close();
                        return true;
                    }

                    if (menuDialog != null && menuDialog.isShowing()) {
                        menuDialog.dismiss();
                        return true;
                    }
                }
            }
            return false;
        }
    };

    /**
     * 上一次点击时间
     */
    private static long lastClickTime;
    /**
     * 连续点击最小时间间隔
     */
    private long minClickInterval = 2000;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_family2;
    }

    @Override
    protected void initData(View contentView) {

    }

    @Override
    protected void processLogic() {
        registerEvent();
        // Views are built only when arguments exist; newInstance stores the family under "data".
        if (getArguments() != null) {
            family = (FamilyBean) getArguments().getSerializable("data");
            initView();
        }
    }

    private void openRankPage(View view) {
        startActivity(new Intent(getContext(), FamilyRankActivity.class));
    }

    private void sendFeed(View view) {
        FeedSendActivity.start(getContext(), family);
    }

    private void updateFamily(FamilyBean family) {
        if (family == null) {
            return;
        }
        FamilyActivity.currentFamilyId = family.getFamily();

        // Replaces the field so later clicks, the popup and the manager page use the latest data.
        this.family = family;

        // Child pages that implement FamilyUpdateListener get the new family before the header is
        // redrawn.
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                BaseFragment fragment = fragments.get(i);
                if (fragment instanceof FamilyUpdateListener) {
                    FamilyUpdateListener listener = (FamilyUpdateListener) fragment;
                    listener.onReceiveNewFamily(family);
                }
            }
        }

        String url = UrlManager.getRealHeadPath(family.getFamilyImage());
        ImageUtil.displayImage(getContext(), binding.ivFamilyAvatar, url, R.mipmap.ic_launcher);

        binding.tvTouristCount.setText(String.valueOf(family.getTouristCount()));

        binding.tvFollowCount.setText(String.valueOf(family.getFollowCount()));
        if (family.isFollow()) {
            binding.tvFollowCount.setTextColor(getResources().getColor(R.color.c_3cfffb));
        } else {
            binding.tvFollowCount.setTextColor(getResources().getColor(R.color.white));
        }

        // Statuses 0 (join) and 1 (application pending) cannot post; any other status shows the
        // button.
        if (family.getUserStatus() == 0 || family.getUserStatus() == 1) {
            binding.sendFeedButton.setVisibility(View.GONE);
        } else {
            binding.sendFeedButton.setVisibility(View.VISIBLE);
        }

        binding.tvFamilyName.setText(family.getFamilyName());

        binding.tvMemberCount.setText(String.valueOf(family.getUserCount()));

        binding.tvFamilyId.setText(AppUtils.getID(String.valueOf(family.getSurfing())));

        SpannableStringBuilder builder = CTextUtils.getBuilder(getString(R.string.family_declartion_detail))
                .setForegroundColor(Color.parseColor("#5CE5FF")).append(family.getSlogan())
                .setForegroundColor(Color.WHITE).create();
        binding.tvDeclaration.setText(builder);

        RxViewUtils.setOnClickListeners(binding.ivFamilyAvatar, this::showBigAvatar);

        RxViewUtils.setOnClickListeners(binding.tvMemberCount, this::openManager);

        RxViewUtils.setOnClickListeners(binding.sendFeedButton, this::sendFeed);

        RxViewUtils.setOnClickListeners(binding.onlineUsersView, this::showMenu);

        RxViewUtils.setOnClickListeners(binding.noticeButton, this::openNotice);

        RxViewUtils.setOnClickListeners(binding.tvFollowCount, this::followFamily);

        updateJoinState(family);
        refreshUnreadBadge();
    }

    /**
     * 刷新加入状态
     */
    private void updateJoinState(FamilyBean family) {
        if (family == null) {
            return;
        }

        // Clears the icon left by a previous state, so only the not-yet-signed-in member state
        // shows the sign-in drawable.
        binding.tvJoinState.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        switch (family.getUserStatus()) {
            case 0:
                binding.tvJoinState.setText(getString(R.string.state_join));
                RxViewUtils.setOnClickListeners(binding.joinStateButton, this::joinFamily);
                break;
            case 1:
                binding.tvJoinState.setText(getString(R.string.state_application));
                break;
            case 2:
                if (family.isSignIn()) {
                    binding.tvJoinState.setText(getString(R.string.state_signed_in));
                } else {
                    binding.tvJoinState.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_sign_in_finish, 0, 0, 0);
                    binding.tvJoinState.setText(getString(R.string.state_sign_in));
                    RxViewUtils.setOnClickListeners(binding.joinStateButton, this::signIn);
                }
                break;
        }
    }

    private void signIn(View view) {
        mViewModel.signIn(family.getFamily(), new RequestCallback<FamilySignInBean>() {
            @Override
            public void onError(ApiException exception) {
                if (mViewModel != null) {
                    mViewModel.handleError(exception);
                }
            }

            @SuppressWarnings("ConstantConditions")
            @Override
            public void onSuccess(FamilySignInBean result) {
                // The check runs when the sign-in result arrives, not on the click. A second
                // success within 2000 ms of the last accepted one is ignored, so coins are not
                // added twice and the dialog is not shown twice.
                if (isDuplicateClick()) {
                    return;
                }
                if (result != null && !isFinish()) {
                    if (family == null) {
                        return;
                    }

                    //更新金币数量
                    UserManager.getInstance().setGameCoinNum(UserManager.getInstance().getGameCoinNum() + result.getChip());

                    family.setSignIn(true);
                    family.setRank(result.getRank());
                    updateJoinState(family);

                    SignInDialog signInDialog = new SignInDialog(getContext());
                    signInDialog.setSignInInfo(result);
                    signInDialog.show();
                }
            }
        });
    }

    private void selectFirstTab(View view) {
        // Background resources pair tab 1 with bg_1, tab 2 with bg_3 and tab 3 with bg_2.
        binding.tabBackground.setBackgroundResource(R.mipmap.ic_family_tab_bg_1);
        binding.viewPager.setCurrentItem(0);
    }

    private void selectThirdTab(View view) {
        binding.tabBackground.setBackgroundResource(R.mipmap.ic_family_tab_bg_2);
        binding.viewPager.setCurrentItem(2);
    }

    private void selectSecondTab(View view) {
        binding.tabBackground.setBackgroundResource(R.mipmap.ic_family_tab_bg_3);
        binding.viewPager.setCurrentItem(1);
    }

    private FamilyInfoPopup menuDialog;

    /**
     * Leader or manager maps to 4 and anyone else to 3. The value goes to the manager page and the
     * popup as the role.
     */
    private int getState() {
        if (family.isLeader() || family.isManager()) {
            return 4;
        }
        return 3;
    }

    private void initObser() {
        mViewModel.familyInfo.observe(this, this::onFamilyChanged);
        mViewModel.onlineUsers.observe(this, new Observer<FamilyOnlineUserBean>() {
            @Override
            public void onChanged(FamilyOnlineUserBean online) {
                binding.onlineUsersView.setData(online);
            }
        });

        if (UserManager.getInstance().getUserBean() != null
                && UserManager.getInstance().getUserBean().getFamilyBean() != null) {
            FamilyBean familyBean = UserManager.getInstance().getUserBean().getFamilyBean();
            //只有群主才能收到更新广播
            if (family.getFamily() == familyBean.getFamily() && familyBean.isLeader()) {
                UserManager.getInstance().userLiveData.observe(this, new Observer<UserBean>() {
                    @Override
                    public void onChanged(UserBean userBean) {
                        LogUtils.iTag("mydata","收到数据："+userBean);
                        if (userBean != null && family != null && userBean.getFamilyBean() != null) {
                            FamilyBean familyBean = userBean.getFamilyBean();
                            updateFamily(familyBean);
                        }
                    }
                });
            }
        }
        // Both loads need family, which is set only when arguments were present.
        if (family != null) {
            mViewModel.loadFamilyInfo(family.getFamily());
            mViewModel.loadOnlineUsers(family.getFamily(), 3);
        }
    }

    private void initView() {
        RxViewUtils.setOnClickListeners(binding.rankButton, this::openRankPage);

        initViewPager();

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 (expanded) to minus the total scroll range
                // (collapsed). Example: offset -150 with range 300 gives alpha 0.5.
                float alpha = Math.abs(verticalOffset) * 1.0f / appBarLayout.getTotalScrollRange();
                binding.topBarBackground.setAlpha(alpha);
            }
        });
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(FamilyTimeFragment.newInstance(family));
        fragments.add(FamilyChatRoomFragment.newInstance(family));
        fragments.add(FamilyRankListFragment.newInstance(family));

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.family_time));
        titles.add(getString(R.string.family_room));
        titles.add(getString(R.string.family_member_list));

        // A limit of 2 keeps all three pages alive beside the current one.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(new CommonFragmentPagerAdapter<>(getChildFragmentManager(),
                fragments, titles));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab background in step when the page is swiped. Tab clicks also end up
                // here after setCurrentItem, which sets the same background again.
                if (i == 0) {
                    selectFirstTab(null);
                } else if (i == 1) {
                    selectSecondTab(null);
                } else if (i == 2) {
                    selectThirdTab(null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        RxViewUtils.setOnClickListeners(binding.tabTime, this::selectFirstTab);

        RxViewUtils.setOnClickListeners(binding.tabRoom, this::selectSecondTab);

        RxViewUtils.setOnClickListeners(binding.tabMemberList, this::selectThirdTab);
    }

    private void showBigAvatar(View view) {
        String url = UrlManager.getRealHeadPath(family.getFamilyImage());
        // The viewer is built once with the first URL. Later taps reuse it and only reset its
        // animation from the avatar image.
        if (avatarView == null) {
            avatarView = new BigAvatarView(getActivity(), url, binding.rootLayout, binding.ivFamilyAvatar);
        } else {
            avatarView.initAnimation(binding.ivFamilyAvatar);
        }
        avatarView.start();
    }

    @Override
    protected void onFirstVisible() {
        // Observers and the key listener attach on first visibility, after processLogic has read
        // the family from the arguments.
        initObser();
        registerKeyListener();
    }

    /**
     * 刷新未读数量
     */
    private void refreshUnreadBadge() {
        FamilyMessageDbHelper.unreadTotalAsync(new FamilyMessageDbHelper.OnLoadFinishListener<Long>() {
            @Override
            public void onFinish(Long unreadCount) {
                // Zero or below hides the badge, and anything over 99 is capped. Example: 150
                // shows "99+".
                if (unreadCount == null || unreadCount <= 0) {
                    binding.tvUnreadCount.setVisibility(View.GONE);
                } else {
                    binding.tvUnreadCount.setVisibility(View.VISIBLE);
                    if (unreadCount > 99) {
                        binding.tvUnreadCount.setText("99+");
                    } else {
                        binding.tvUnreadCount.setText(String.valueOf(unreadCount));
                    }
                }
            }
        });
    }

    private boolean isDuplicateClick() {
        long current = System.currentTimeMillis();
        long timeD = current - lastClickTime;
        // A gap of zero or less (same millisecond, or a clock set back) is not a duplicate.
        // Example: last accepted at 10000 ms, a call at 11500 gives 1500 < 2000 and is dropped
        // without moving lastClickTime, while a call at 12000 gives 2000 and is accepted.
        // lastClickTime is static, so every instance of this fragment shares it.
        if (0 < timeD && timeD < minClickInterval) {
            return true;
        }
        lastClickTime = current;
        return false;
    }

    private void joinFamily(View view) {
        mViewModel.applyJoinFamily(family);
    }

    private void onFamilyChanged(FamilyBean family) {
        if (family != null) {
            updateFamily(family);
        }
    }

    /**
     * 关注家族
     */
    private void followFamily(View view) {
        if (family == null) {
            return;
        }
        // Already following sends no request, and there is no unfollow path here.
        if (family.isFollow()) {
            return;
        }
        mViewModel.likeFamily(family.getFamily(), new RequestCallback<String>() {
            @Override
            public void onError(ApiException exception) {
                mViewModel.handleError(exception);
            }

            @Override
            public void onSuccess(String result) {
                // Updates the local object, then posts it to familyInfo so the observer runs
                // updateFamily again. postValue works from any thread.
                family.setFollow(true);
                family.setFollowCount(family.getFollowCount() + 1);
                mViewModel.familyInfo.postValue(family);
            }
        });
    }

    private void openManager(View view) {
        FamilyManagerActivity.start(getContext(), family, getState());
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        if (isVisible) {
            registerKeyListener();
            if (family != null) {
                FamilyActivity.currentFamilyId = family.getFamily();
            }
            // Online users are reloaded on every return to view until a disband event arrives.
            if (!disbanded) {
                mViewModel.loadOnlineUsers(family.getFamily(), 3);
            }
        }
    }

    @Subscribe
    public void disbandSuccess(EDisbandSuccessBean bean) {
        disbanded = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoChatRoom(GotoChatRoomBean bean) {
        // Index 1 is the chat room page, by the order in initViewPager.
        binding.viewPager.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNotice(ENoticeRefreshBean bean) {
        refreshUnreadBadge();
    }

    @Subscribe
    public void gotoDetail(ReplyAdapterGotoDetailsBean bean) {
        if (bean != null) {
            FeedDetailActivity.startWithReply(getContext(), family, bean.item, bean.position, 3, bean.replyItem);
        }
    }

    /**
     * 让根视图获取焦点，以便捕获返回键事件
     */
    private void registerKeyListener() {
        View view = getView();
        if (view != null) {
            // The root view only gets key events while it holds focus, and it must be focusable in
            // touch mode to take it. Focus is requested again on every visible change because
            // another view may have taken it.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener(keyListener);
        }
    }

    public static FamilyFragment2 newInstance(FamilyBean family) {
        Bundle args = new Bundle();
        // processLogic reads this key back.
        args.putSerializable("data", family);
        FamilyFragment2 fragment = new FamilyFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    private void openNotice(View view) {
        MessageNoticeActivity.start(getContext(), family);
    }

    private void showMenu(View view) {
        // The popup is created once, and its family and role are refreshed before each show.
        if (menuDialog == null) {
            menuDialog = new FamilyInfoPopup(getContext());
        }
        menuDialog.setFamily(family);
        menuDialog.setRole(getState());
        menuDialog.showAtAnchor(view);
    }

    public interface FamilyUpdateListener {
        void onReceiveNewFamily(FamilyBean family);
    }

    public static class MyAdapter extends FragmentPagerAdapter {

        List<BaseFragment> fragments;
        List<String> titles;

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Without titles this falls back to the default title.
            if (titles != null) {
                return titles.get(position);
            }
            return super.getPageTitle(position);
        }

        @NonNull
        @Override
        public BaseFragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // 不销毁页面
        }

        protected MyAdapter() {
            super(null);
        }
    }
}
