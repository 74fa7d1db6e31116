/*
 * Runs the friends home screen: a three-page ViewPager (circle list, recommendations, square)
 * under a tab strip, plus icons that open circle creation, friend messages and the user's profile.
 * Two red markers depend on state. One is a new-message dot, set by comparing the newest reply
 * from the view model with a stored timestamp. The other is a tip marker, set from a stored
 * settings flag and the prize count held in activityPrizeNum. The first tab's badge reads the
 * "friend_message_has_new" preference, and tab clicks or selecting page 0 clear that preference
 * and post NoNewCircleEvent.
 */
package com.fenmelor.home.fragment.friend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.fenmelor.databinding.FragmentMainFriendBinding;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.home.activity.friend.CreateCircleActivity;
import com.fenmelor.home.activity.friend.FriendMessageActivity;
import com.fenmelor.home.view.ScaleTransitionPagerTitleView;
import com.fenmelor.home.viewmodel.FriendViewModel;
import com.fenmelor.room.R;
import com.fenmelor.util.FriendMessageFilter;
import com.lee.module_base.api.bean.event.NoNewCircleEvent;
import com.lee.module_base.api.bean.friend.BeReplayListBean;
import com.lee.module_base.api.bean.friend.NoticeFriendBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.base.adapter.CommonFragmentPagerAdapter;
import com.lee.module_base.base.fragment.BaseVMFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.KtUtilsKt;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import io.reactivex.functions.Consumer;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Consumer<View> so one accept method can serve as the click handler for the two
 * toolbar icons, routing by view id.
 */
public class FriendMainFragment extends BaseVMFragment<FriendViewModel, FragmentMainFriendBinding>
        implements Consumer<View> {

    /**
     * Latest prize count from UserManager's LiveData; stays 0 until the first emission and is read
     * by showTip.
     */
    private int activityPrizeNum;

    /**
     * Inflates an image badge for the first tab and hides it unless the stored flag reports new
     * messages. The badge sits 6dp left of the title content's right edge, level with its top.
     */
    private void setMessageBadge(Context context, BadgePagerTitleView badgeTitle) {
        ImageView textView = (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_friend_badge, null);
        badgeTitle.setBadgeView(textView);
        if (!SPUtils.getInstance().getBoolean("friend_message_has_new")) {
            textView.setVisibility(View.GONE);
        }
        badgeTitle.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6.0)));
        badgeTitle.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
    }

    /**
     * Only the first list entry is checked. For example, createTime 1700 against a stored 1500
     * shows the dot, while an equal value hides it. A null or empty list leaves the dot as it was.
     */
    private void onReplyListChanged(BeReplayListBean beReplayListBean) {
        if (beReplayListBean != null && beReplayListBean.getList() != null && beReplayListBean.getList().size() > 0) {
            setNewMessageDotVisible(beReplayListBean.getList().get(0).getCreateTime() > SPUtils.getInstance().getLong("FRIEND_MESSAGE_DATA_SUCCESS"));
        }
    }

    /**
     * A null user leaves the current avatar; otherwise the head path is resolved through
     * UrlManager, with the default head as placeholder.
     */
    private void updateHeadImage(UserBean userBean) {
        if (userBean != null) {
            ImageUtil.displayImage(binding.avatar, UrlManager.getRealHeadPath(userBean.getHeadPicUrl()),
                    R.mipmap.ic_default_head);
        }
    }

    /**
     * Declared to throw Exception so it fits the throwing accept of the click consumer passed in
     * processLogic.
     */
    private void jumpToMe(View v) throws Exception {
        MeActivity.Companion.jumpActivity(getActivity());
    }

    /**
     * The emitted value is ignored; any emission just re-evaluates the tip marker.
     */
    private void onUserHeadRedTip(Boolean b) {
        showTip();
    }

    public static FriendMainFragment newInstance() {
        Bundle args = new Bundle();
        FriendMainFragment fragment = new FriendMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setNewMessageDotVisible(boolean visible) {
        if (visible) {
            binding.imageThree.setVisibility(View.VISIBLE);
        } else {
            binding.imageThree.setVisibility(View.GONE);
        }
    }

    /**
     * The value must be stored before showTip runs, because showTip reads the field rather than
     * the emitted value.
     */
    private void initObserver() {
        // Bound to the view's lifecycle, so reply updates still arrive while this
        // fragment is hidden.
        mViewModel.getMsgListNew().observe(getViewLifecycleOwner(), beReplayListBean -> onReplyListChanged(beReplayListBean));

        UserManager.getInstance().activityRechargeOfferUserPrizeNum.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                activityPrizeNum = integer;
                showTip();
            }
        });
    }

    /**
     * Title index i maps to page i, so the titles list must stay in the same order as the
     * fragments list below.
     */
    private void initTab() {
        final List<String> titles = new ArrayList<>();
        titles.add(ResourceHelper.getString(R.string.friend));
        titles.add(ResourceHelper.getString(R.string.recommended));
        titles.add(ResourceHelper.getString(R.string.text_friend_square));

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2F));
                indicator.setColors(Color.parseColor("#47A2FD"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                final BadgePagerTitleView badgeTitle = new BadgePagerTitleView(getContext());
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context, 0.9f);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#222222"));
                titleView.setText(titles.get(i));
                titleView.setPadding(10, 0, 10, 0);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                // Clicking any tab, not only the first, clears the new-message preference and
                // posts NoNewCircleEvent. It also turns on auto-cancel so the badge goes once the
                // tab is selected.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.viewPager.setCurrentItem(i);
                        SPUtils.getInstance().put("friend_message_has_new", Boolean.FALSE);
                        badgeTitle.setAutoCancelBadge(true);
                        EventBus.getDefault().post(new NoNewCircleEvent());
                    }
                });
                badgeTitle.setInnerPagerTitleView(titleView);
                // Only the first tab gets a badge. Auto-cancel starts off, so the badge survives
                // selection until a click enables it.
                if (i == 0) {
                    setMessageBadge(context, badgeTitle);
                }
                badgeTitle.setAutoCancelBadge(false);
                return badgeTitle;
            }
        });
        // One fragment per title, in the same order; the adapter is created with the child
        // fragment manager, so the pages are nested in this fragment.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CircleListFragment.newInstance());
        fragments.add(RecommendsFragment.newInstance());
        fragments.add(SquareFragment.newInstance());
        binding.viewPager.setAdapter(
                new CommonFragmentPagerAdapter(getChildFragmentManager(), fragments, null));
        binding.indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);

        // Opens on the recommended page. With three pages, an offscreen limit of 2 keeps all of
        // them alive. The change listener is added after this call, so the initial selection does
        // not clear the badge.
        binding.viewPager.setCurrentItem(1);
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                binding.viewPager.setCurrentItem(i);
                // Selecting the friend page clears the badge three ways: the stored flag, the
                // broadcast event, and the badge view itself. A failed cast of the title or badge
                // view is caught and printed, so the page change still completes.
                if (i == 0) {
                    SPUtils.getInstance().put("friend_message_has_new", Boolean.FALSE);
                    EventBus.getDefault().post(new NoNewCircleEvent());
                    BadgePagerTitleView badgeTitle = (BadgePagerTitleView) commonNavigator.getPagerTitleView(0);
                    try {
                        AppCompatImageView imageView = (AppCompatImageView) badgeTitle.getBadgeView();
                        if (imageView != null) {
                            imageView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Worked cases: flag true with prize 0 hides the marker, flag true with prize 2 shows it, and
     * flag false shows it whatever the count.
     */
    private void showTip() {
        if (SPUtils.getInstance().getBoolean("USER_CLICK_SETTING_ACCOUNT", false) && activityPrizeNum <= 0) { // 设置里面的点了 并且数目小于等于0
            binding.imageFour.setVisibility(View.GONE);
        } else {
            binding.imageFour.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Events are registered before the tabs and pages are built.
     */
    @Override
    protected void initData(View rootView) {
        registerEvent();
        initTab();
    }

    /**
     * Each time the fragment is shown again, it asks for the reply list, restricted to the enabled
     * message types. The result reaches onReplyListChanged through the observer in initObserver
     * and updates the dot.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mViewModel.beReplayList(1, 1, FriendMessageFilter.getEnabledFriendMessageTypes());
        }
    }

    /**
     * Re-reads the stored settings flag on every resume, so a change made while another screen was
     * in front shows up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        showTip();
    }

    /**
     * Both toolbar icons share this fragment as their click consumer. The avatar uses its own
     * handler, and the avatar image follows the user LiveData for as long as the view lives.
     */
    @Override
    protected void processLogic() {
        RxViewUtils.setOnClickListeners(binding.imageOne, this);
        RxViewUtils.setOnClickListeners(binding.imageTwo, this);

        UserManager.getInstance().userLiveData.observe(getViewLifecycleOwner(), userBean -> updateHeadImage(userBean));
        RxViewUtils.setOnClickListeners(binding.avatar, v -> jumpToMe(v));

        KtUtilsKt.USER_HEAD_RED_TIP.observe(getViewLifecycleOwner(), aBoolean -> onUserHeadRedTip(aBoolean));
        initObserver();
    }

    /**
     * Other view ids fall through and do nothing.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void accept(View view) {
        switch (view.getId()) {
            case R.id.imageOne:
                CreateCircleActivity.jump(getActivity());
                break;
            // The new-message dot is hidden before the message screen opens.
            case R.id.imageTwo:
                binding.imageThree.setVisibility(View.GONE);
                FriendMessageActivity.jump(getActivity());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_friend;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeCircle(NoticeFriendBean noticeFriendBean) {
    }

}
