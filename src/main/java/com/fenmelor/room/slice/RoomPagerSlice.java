/*
 * Hosts three swipeable room pages in a ViewPager2 and opens on the room page. Pages change
 * through RoomPagerChangeEvent, setCurrentPosition or swipes, and every selection is posted back
 * as RoomPagerChangeResultEvent. Scroll offsets go to the room and invite fragments and to an
 * optional listener. In ROOM_MIC_GAME rooms the pager stays on the room page with swiping off,
 * both at setup and whenever RoomGameUtil's live data reports a room type.
 */
package com.fenmelor.room.slice;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.event.RoomPagerChangeEvent;
import com.fenmelor.room.bean.event.RoomPagerChangeResultEvent;
import com.fenmelor.room.fragment.DiscoverFragment;
import com.fenmelor.room.fragment.InviteFragment;
import com.fenmelor.room.fragment.RoomFragment;
import com.fenmelor.room.utils.RoomGameUtil;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomPagerSlice extends BaseSlice<RoomActivity> {

    /**
     * These indexes must match the order of the fragments array built in initData.
     */
    public final static int POSITION_ROOM_ONLINE_USER = 0;
    public final static int POSITION_ROOM_HOME = 1;
    public final static int POSITION_INVITE_FRIEND = 2;
    /**
     * Built once in initData; createFragment hands back these same instances.
     */
    private BaseFragment[] fragments;
    private ViewPager2 viewPager;
    private FragmentStateAdapter pagerAdapter;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    private OnPageChangeListener onPageChangeListener;

    private RoomFragment roomFragment;
    private DiscoverFragment roomUserFragment;
    private InviteFragment inviteFragment;

    /**
     * A game room jumps to the room page and locks swiping; any other type unlocks swiping and
     * keeps the current page.
     */
    private void canViewPagerScrolled(int roomType){

        boolean index = true ;
        if (roomType == AudioRoomManager.ROOM_MIC_GAME){

            viewPager.setCurrentItem(POSITION_ROOM_HOME);
            index=false;

        }

        viewPager.setUserInputEnabled(index);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.slice_room_pager;
    }

    @Override
    protected void initData() {
        registerEvent();
        viewPager = mRootView.findViewById(R.id.view_pager);
        viewPager.stopNestedScroll();
        roomFragment = new RoomFragment();
        inviteFragment = new InviteFragment();

        // Array order sets the page indexes: 0 DiscoverFragment, 1 RoomFragment, 2 InviteFragment,
        // matching the POSITION_ constants.
        fragments = new BaseFragment[]{roomUserFragment = new DiscoverFragment(), roomFragment, inviteFragment};

        pagerAdapter = new FragmentStateAdapter(getActivity()) {

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        };

        viewPager.setAdapter(pagerAdapter);
        // Passing false opens straight on the room page, with no scroll animation.
        viewPager.setCurrentItem(POSITION_ROOM_HOME, false);
        //预加载页面
        viewPager.setOffscreenPageLimit(3);

        // 创建动画
        Boolean isFirst = SPUtils.getInstance().getBoolean("isFirstScroll", true);
        // A one-time swipe hint: the stored flag is cleared before the animation runs, so it plays
        // only once per install, and never in game rooms.
        if (isFirst && AudioRoomManager.getInstance().getRoomType() != AudioRoomManager.ROOM_MIC_GAME) {
            SPUtils.getInstance().put("isFirstScroll", Boolean.FALSE);
            // The values are scrollTo pixel offsets: 240 px one way, back, 240 px the other way,
            // and back to 0, so the pager ends where it started. The full swing takes 2000 ms
            // after a 1000 ms delay.
            ValueAnimator animator = ValueAnimator.ofInt(0, 240, 0, -240, 0);  // 设置动画的取值序列
            animator.setDuration(2000);
            animator.setStartDelay(1000);// 设置动画延迟（毫秒）
            // 添加动画更新监听器
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // 获取当前动画值并更新ViewPager的滚动位置
                    int scrollValue = (int) animation.getAnimatedValue();
                    viewPager.scrollTo(scrollValue, 0);
                }
            });
            // 启动动画
            animator.start();
        }

        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                // Offsets go to the room and invite fragments on every scroll frame;
                // DiscoverFragment receives none.
                if (roomFragment != null) {
                    roomFragment.onOffset(position, positionOffsetPixels);
                }
                if (inviteFragment != null) {
                    inviteFragment.onOffset(position, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Posted for every selection, whether it came from a swipe or from code.
                EventBus.getDefault().post(new RoomPagerChangeResultEvent(position));

                if (position == POSITION_INVITE_FRIEND) {
                    ReportUtils.report(ReportBean.setPoint("DataSta_Click_InviteEnterSlide"));
                }

                // Swiping locks only while a game room sits on the room page. setCurrentItem still
                // works with swiping off, so events can move to other pages, and swiping comes
                // back there.
                if (position==POSITION_ROOM_HOME && AudioRoomManager.getInstance().getRoomType()==AudioRoomManager.ROOM_MIC_GAME){
                    viewPager.setUserInputEnabled(false);
                }else {
                    viewPager.setUserInputEnabled(true);
                }

                super.onPageSelected(position);


            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        // The observer follows the activity's lifecycle, and each emitted room type re-applies the
        // swipe rule.
        RoomGameUtil.INSTANCE.getRoomToGameLiveData().observe(getActivity(), roomGameViewBean -> {

            canViewPagerScrolled(roomGameViewBean.getRoomType());

        });

        // Applies the swipe rule for the room type known at setup.
        canViewPagerScrolled(AudioRoomManager.getInstance().getRoomType());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is unregistered before the field is cleared, since the pager still holds a
        // reference to it.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        pageChangeCallback = null;

        if (fragments != null) {
            fragments = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomPagerChangeEvent event) {
        viewPager.setCurrentItem(event.newPosition);
    }

    public int getCurrentPosition() {
        // Before initData has bound the pager, this reports the room page.
        return viewPager == null ? POSITION_ROOM_HOME : viewPager.getCurrentItem();
    }

    public void setCurrentPosition(int currentPosition) {
        if (viewPager == null) {
            // Does nothing until initData has bound the pager.
            return;
        }
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void onNewIntent() {
        super.onNewIntent();
        if (roomFragment != null) {
            // Only the room fragment is passed the new intent.
            roomFragment.onNewIntent();
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * Receives the same scroll values the pager reports to the room and invite fragments.
     */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    }
}
