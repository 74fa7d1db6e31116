package com.fenmelor.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.fenmelor.databinding.ActivityFamilyBinding;
import com.fenmelor.home.fragment.FamilyChatRoomFragment;
import com.fenmelor.home.fragment.FamilyRankListFragment;
import com.fenmelor.home.fragment.FamilyTimeFragment;
import com.fenmelor.home.view.AppBarStateListener;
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
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.db.FamilyMessageDbHelper;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.CTextUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for one family: header info, join or sign-in state, and three pages (time, room, member
 * list). The shown family is read from the "data" intent extra and replaced by every later update.
 */
@Deprecated
public class FamilyActivity extends BaseVMActivity<FamilyViewModel, ActivityFamilyBinding> {
    private BigAvatarView avatarView;
    private FamilyBean family;
    private FamilyInfoPopup morePopup;
    private boolean disbanded;

    /**
     * The image path is only used when the enlarged view is first built. Later taps reuse that
     * view and restart its animation.
     */
    private void showBigAvatar(View view) {
        String avatarPath = UrlManager.getRealHeadPath(family.getFamilyImage());
        if (avatarView == null) {
            avatarView = new BigAvatarView(this, avatarPath, binding.contentLayout, binding.avatarView);
        } else {
            avatarView.initAnimation(binding.avatarView);
        }
        avatarView.start();
    }

    private List<BaseFragment> fragments;

    /**
     * Loads the unread total asynchronously. Null, zero or negative hides the badge. Counts above
     * 99 are capped, so 150 shows "99+" and 42 shows "42". Runs after every header render and on
     * each notice refresh event.
     */
    private void refreshUnreadCount() {
        FamilyMessageDbHelper.unreadTotalAsync(new FamilyMessageDbHelper.OnLoadFinishListener<Long>() {
            @Override
            public void onFinish(Long unReadCount) {
                // The null check has to come before the numeric comparisons, which unbox the Long.
                if (unReadCount != null && unReadCount > 0) {
                    binding.rankText.setVisibility(View.VISIBLE);
                } else {
                    binding.rankText.setVisibility(View.GONE);
                    return;
                }

                if (unReadCount > 99) {
                    binding.rankText.setText("99+");
                } else {
                    binding.rankText.setText(String.valueOf(unReadCount));
                }
            }
        });

    }

    private void gotoUpdateFamily(View view) {
        // Opens the editor with the user's own family, not the shown one. The button is only
        // visible when the two are the same family.
        UpdateFamilyActivity.start(this, UserManager.getInstance().getUserBean().getFamilyBean());
    }

    /**
     * Leaders and managers get role 4 and everyone else gets 3. FamilyManagerActivity and the more
     * popup both receive this value.
     */
    private int getMemberRole() {
        //家族长或管理员
        if (family.isLeader() || family.isManager()) {
            return 4;
        }
        return 3;
    }

    /**
     * Requires family to be set already, because its id is read unguarded here. The load is
     * requested only after the observers are registered.
     */
    private void observeViewModel() {
        mViewModel.familyInfo.observe(this, this::onFamilyUpdated);
        mViewModel.onlineUsers.observe(this, new Observer<FamilyOnlineUserBean>() {
            @Override
            public void onChanged(FamilyOnlineUserBean infoBeans) {
                //在线人数
                binding.onlineView.setData(infoBeans);
            }
        });

        // Only a leader viewing their own family also follows the user's live data. That way,
        // edits to the user's family bean re-render this header.
        if (UserManager.getInstance().getUserBean() != null &&
                UserManager.getInstance().getUserBean().getFamilyBean() != null) {

            FamilyBean familyBean = UserManager.getInstance().getUserBean().getFamilyBean();
            if (family.getFamily() == familyBean.getFamily()) {
                //当前是家族长
                if (familyBean.isLeader()) {
                    UserManager.getInstance().userLiveData.observe(this, new Observer<UserBean>() {
                        @Override
                        public void onChanged(UserBean userBean) {
                            if (userBean != null && family != null) {
                                if (userBean.getFamilyBean() != null) {
                                    FamilyBean familyBean = userBean.getFamilyBean();
                                    setFamilyInfo(familyBean);
                                }
                            }
                        }
                    });
                }
            }

        }

        mViewModel.loadFamilyInfo(family.getFamily());
    }

    /**
     * Page order is 0 time, 1 room, 2 member list. The indexes in onPageSelected, the select*Tab
     * methods and gotoChatRoom depend on this order.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        // Fragments start from the family known at creation. Later versions reach them through
        // FamilyInfoListener in setFamilyInfo.
        fragments.add(FamilyTimeFragment.newInstance(family));
        fragments.add(FamilyChatRoomFragment.newInstance(family));
        fragments.add(FamilyRankListFragment.newInstance(family));

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.family_time));
        titles.add(getString(R.string.family_room));
        titles.add(getString(R.string.family_member_list));
        binding.memberViewPager.setAdapter(new MyAdapter(getSupportFragmentManager(), titles, fragments));
        binding.memberViewPager.setOffscreenPageLimit(1);
        binding.memberViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Tab selection also sets the header background. Its setCurrentItem call targets
                // the page that is already current.
                if (i == 0) {
                    selectTimeTab(null);
                } else if (i == 1) {
                    selectRoomTab(null);
                } else if (i == 2) {
                    selectMemberTab(null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        RxViewUtils.setOnClickListeners(binding.wealthText, this::selectTimeTab);
        RxViewUtils.setOnClickListeners(binding.actionText, this::selectRoomTab);
        RxViewUtils.setOnClickListeners(binding.noticeText, this::selectMemberTab);
        RxViewUtils.setOnClickListeners(binding.shareButton, this::gotoUpdateFamily);

    }

    //加入家族
    private void joinFamily(View view) {
        mViewModel.applyJoinFamily(family);
    }

    /**
     * Static, so it holds the id of the family most recently rendered or resumed by any instance.
     * setFamilyInfo and onResume both write it.
     */
    public static int currentFamilyId;

    /**
     * Null results are ignored. The edit button is shown only when the user belongs to a family
     * with the same id as the loaded one.
     */
    private void onFamilyUpdated(FamilyBean familyBean) {
        if (familyBean != null) {
            setFamilyInfo(familyBean);
            if (hasFamily() && familyBean.getFamily() == UserManager.getInstance().getUserBean().getFamilyBean().getFamily()) {
                binding.shareButton.setVisibility(View.VISIBLE);
            } else {
                binding.shareButton.setVisibility(View.GONE);
            }
        }
    }

    //关注家族
    private void followFamily(View view) {
        // Does nothing when following already. Unfollowing is not offered here.
        if (family == null) {
            return;
        }
        if (family.isFollow()) {
            return;
        }
        mViewModel.likeFamily(family.getFamily(), new RequestCallback<String>() {
            @Override
            public void onError(ApiException e) {
                mViewModel.handleError(e);
            }

            @Override
            public void onSuccess(String s) {
                // Counters are updated locally without a reload, for example 10 followers become
                // 11. Posting the value re-renders the header through onFamilyUpdated.
                family.setFollow(true);
                family.setFollowCount(family.getFollowCount() + 1);
                mViewModel.familyInfo.postValue(family);
            }
        });
    }

    private void gotoManager(View view) {
        // Status above 0, meaning applying or joined, opens management. A null family or status 0
        // only shows a toast.
        if (family != null && family.getUserStatus() > 0) {
            FamilyManagerActivity.start(this, family, getMemberRole());
        } else {
            ToastUtils.showShort(R.string.family_join_can_click);
        }
    }

    private void gotoNotice(View view) {
        //跳转到消息提醒
        MessageNoticeActivity.start(this, family);
    }

    /**
     * The popup is created once. Family and role are set again on each show so it reflects the
     * latest update.
     */
    private void showMorePopup(View view) {
        if (morePopup == null) {
            morePopup = new FamilyInfoPopup(this);
        }
        morePopup.setFamily(family);
        morePopup.setRole(getMemberRole());
        morePopup.showAtAnchor(view);
    }

    private void gotoRankList(View view) {
        startActivity(new Intent(this, FamilyRankActivity.class));
    }

    private void gotoFeedSend(View view) {
        //发布动态
        FeedSendActivity.start(this, family);
    }

    /**
     * The start drawable is cleared first, because only the unsigned joined state adds one. Status
     * 0 offers joining, 1 shows applying with text only, and 2 shows signed-in or sign-in. Any
     * other status leaves the text as it was.
     */
    private void updateJoinButton(FamilyBean familyBean) {
        if (familyBean == null) {
            return;
        }
        binding.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        switch (familyBean.getUserStatus()) {
            //未加入
            case 0:
                binding.nameText.setText(getString(R.string.state_join));
                RxViewUtils.setOnClickListeners(binding.nameText, this::joinFamily);
                break;
            //申请中
            case 1:
                binding.nameText.setText(getString(R.string.state_application));
                break;
            //已加入
            case 2:
                if (familyBean.isSignIn()) {
                    binding.nameText.setText(getString(R.string.state_signed_in));
                } else {
                    binding.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(2131233182, 0, 0, 0);
                    binding.nameText.setText(getString(R.string.state_sign_in));
                    RxViewUtils.setOnClickListeners(binding.nameText, this::signIn);
                }
                break;
        }
    }


    /**
     * @param view 签到
     */
    private void signIn(View view) {
        mViewModel.signIn(family.getFamily(), new RequestCallback<FamilySignInBean>() {
            @Override
            public void onError(ApiException e) {
                mViewModel.handleError(e);
            }

            @Override
            public void onSuccess(FamilySignInBean signInBean) {
                // Skipped when the screen is closing. The chip reward is added to the coin count,
                // so 100 plus 5 gives 105.
                if (signInBean != null && !isFinishing()) {
                    UserManager.getInstance().setGameCoinNum(UserManager.getInstance().getGameCoinNum() + signInBean.getChip());
                    family.setSignIn(true);
                    family.setRank(signInBean.getRank());
                    // Re-rendering switches the text to the signed-in state.
                    updateJoinButton(family);
                    //弹出签到成功积分
                    SignInDialog signInDialog = new SignInDialog(FamilyActivity.this);
                    signInDialog.setSignInInfo(signInBean);
                    signInDialog.show();
                }
            }
        });
    }


    private void selectTimeTab(View view) {
        binding.headerContainer.setBackgroundResource(2131234108);
        binding.memberViewPager.setCurrentItem(0);
    }

    private void selectMemberTab(View view) {
        binding.headerContainer.setBackgroundResource(2131234109);
        binding.memberViewPager.setCurrentItem(2);
    }

    private void selectRoomTab(View view) {
        binding.headerContainer.setBackgroundResource(2131234110);
        binding.memberViewPager.setCurrentItem(1);
    }



    /**
     * A family id of 0 counts as having no family.
     */
    private boolean hasFamily() {
        return UserManager.getInstance().getUserBean() != null
                && UserManager.getInstance().getUserBean().getFamilyBean() != null
                && UserManager.getInstance().getUserBean().getFamilyBean().getFamily() != 0;
    }

    /**
     * The pager is built before the first render, so the fragments list exists when setFamilyInfo
     * pushes the family to it.
     */
    private void initView() {
        RxViewUtils.setOnClickListeners(binding.avatarImage, this::onBackClick);
        //添加viewpager
        initViewPager();
        setFamilyInfo(family);
        //监听AppBarLayout 改变态
        binding.appBar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state != State.EXPANDED) {
                    State collapsed = State.COLLAPSED;
                }
            }
        });

    }

    /**
     * Null is ignored. Each call replaces the shown family and currentFamilyId, notifies listening
     * fragments, binds all header click listeners again and refreshes the unread badge.
     */
    private void setFamilyInfo(FamilyBean familyBean) {
        if (familyBean == null) {
            return;
        }
        currentFamilyId = familyBean.getFamily();
        family = familyBean;
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                BaseFragment base = fragments.get(i);
                if (base instanceof FamilyInfoListener) {
                    ((FamilyInfoListener) base).onReceiveNewFamily(familyBean);
                }
            }
        }

        String headImg = UrlManager.getRealHeadPath(familyBean.getFamilyImage());
        ImageUtil.displayImage(this, binding.avatarView, headImg, R.mipmap.ic_default_head);
        binding.joinText.setText(String.valueOf(familyBean.getTouristCount()));
        binding.descriptionText.setText(String.valueOf(familyBean.getFollowCount()));
        //是否已关注家族
        if (familyBean.isFollow()) {
            binding.descriptionText.setTextColor(getResources().getColor(R.color.c_3cfffb));
        } else {
            binding.descriptionText.setTextColor(getResources().getColor(R.color.white));
        }
        // The more button is hidden for status 0 (not joined) and 1 (applying).
        if (familyBean.getUserStatus() == 0 || familyBean.getUserStatus() == 1) {
            binding.moreButton.setVisibility(View.GONE);
        } else {
            binding.moreButton.setVisibility(View.VISIBLE);
        }
        binding.memberCountText.setText(familyBean.getFamilyName());
        binding.statusText.setText(String.valueOf(familyBean.getUserCount()));

        binding.familyIdText.setIdText(familyBean.getComSurfing(), "#ffffff");
        // The declaration label uses one colour and the slogan that follows is white.
        SpannableStringBuilder builder = CTextUtils.getBuilder(ResourceHelper.getString(R.string.family_declartion_detail)).setForegroundColor(Color.parseColor("#5CE5FF")).append(familyBean.getSlogan()).setForegroundColor(Color.WHITE).create();
        binding.levelText.setText(builder);

        RxViewUtils.setOnClickListeners(binding.avatarView, this::showBigAvatar);
        RxViewUtils.setOnClickListeners(binding.profileLayout, this::gotoRankList);
        RxViewUtils.setOnClickListeners(binding.statusText, this::gotoManager);
        RxViewUtils.setOnClickListeners(binding.moreButton, this::gotoFeedSend);
        RxViewUtils.setOnClickListeners(binding.onlineView, this::showMorePopup);
        RxViewUtils.setOnClickListeners(binding.backButton, this::gotoNotice);
        RxViewUtils.setOnClickListeners(binding.descriptionText, this::followFamily);
        updateJoinButton(familyBean);

        refreshUnreadCount();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Subscribe
    public void disbandSuccess(EDisbandSuccessBean eDisbandSuccessBean) {
        // Only sets a flag. onResume closes the screen when it comes back to the foreground.
        disbanded = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoChatRoom(GotoChatRoomBean chatRoomBean) {
        // Index 1 is the room page.
        binding.memberViewPager.setCurrentItem(1);
    }


    @Subscribe
    public void gotoDetail(ReplyAdapterGotoDetailsBean replyAdapterGotoDetailsBean) {
        if (replyAdapterGotoDetailsBean != null) {
            FeedDetailActivity.startWithReply(this, family, replyAdapterGotoDetailsBean.item, replyAdapterGotoDetailsBean.position, 3, replyAdapterGotoDetailsBean.replyItem);
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Must be present; onResume and observeViewModel read its id without a null check.
        family = (FamilyBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public boolean registerEvent() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes the open popup first and leaves the screen only when none is showing.
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558455;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || event.getAction() == KeyEvent.ACTION_UP && event.getRepeatCount() == 0) {
            // While the enlarged avatar is visible, the key closes it and is consumed.
            if (avatarView != null && avatarView.isVisitable()) {
                avatarView.close();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores currentFamilyId after another family screen may have overwritten it.
        if (family != null) {
            currentFamilyId = family.getFamily();
        }
        if (disbanded) {
            this.finish();
        } else {
            mViewModel.loadOnlineUsers(family.getFamily(), 3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNotice(ENoticeRefreshBean eNoticeRefreshBean) {
        LogUtils.iTag("mydata", "收到跟新：" + eNoticeRefreshBean);
        refreshUnreadCount();
    }

    @Override
    protected void processLogic() {
        // The initial render runs before observers start replacing the family.
        initView();
        observeViewModel();
    }

    /**
     * Pages come from a prebuilt list. Titles must be in the same order and length.
     */
    public static class MyAdapter extends FragmentPagerAdapter {
        List<String> titles;
        List<BaseFragment> fragments;

        public MyAdapter(@NonNull FragmentManager fm, List<String> titles, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        @NonNull
        public BaseFragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (titles != null) {
                return titles.get(position);
            }
            // Without titles the default page title is used.
            return super.getPageTitle(position);
        }

        /**
         * Left empty, so pages are never removed from the pager once created.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }

    /**
     * Fragments implementing this receive every family passed to setFamilyInfo.
     */
    public interface FamilyInfoListener {
        void onReceiveNewFamily(FamilyBean familyBean);
    }
}
