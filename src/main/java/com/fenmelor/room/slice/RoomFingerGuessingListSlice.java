/*
 * Slide-in panel listing the finger-guessing games held by FingerManager. openEvent reloads the
 * adapter from FingerManager's game list and shows the panel with its open animation. Tapping an
 * open game sends the player either to the playing view (their own game) or to the choose view
 * (another user's game) through EventBus, then hides the panel. Tapping an item's child view opens
 * that user's profile, and a MaskClickEvent hides the panel.
 */
package com.fenmelor.room.slice;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.adapter.FingerGameListAdapter;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.viewmodel.FingerGuessingViewModel;
import com.fenmelor.user.activity.UserProfileActivity;
import com.lee.module_base.api.bean.room.GuessGameBean;
import com.lee.module_base.api.bean.room.event.OpenFingerGuessPlayingEvent;
import com.lee.module_base.api.bean.room.event.OpenFingerGuessingChooseEvent;
import com.lee.module_base.api.bean.room.event.ShowFingerGameListEvent;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.FingerManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.AnimationUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomFingerGuessingListSlice extends BaseSlice<RoomActivity> {

    private RecyclerView recyclerView;
    private FingerGameListAdapter adapter;
    private FingerGuessingViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.room_finger_guessing_list_slice;
    }

    /**
     * Creates the view model, registers for events and then binds the list; initView needs
     * mRootView already set.
     */
    @Override
    protected void initData() {
        viewModel = new FingerGuessingViewModel();
        registerEvent();
        initView();
    }

    private void initView() {
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FingerGameListAdapter(R.layout.item_finger_guessing_game,new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Only items with state 1 react to a tap. For the current user's own game, FingerManager's
        // guess is set and OpenFingerGuessPlayingEvent is posted. For another user's game, the
        // price of the goods matching goodsId is copied into item.balance (left unchanged if no
        // goods are found) and OpenFingerGuessingChooseEvent carries the item. Either way the
        // panel then hides with animation.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GuessGameBean item = (GuessGameBean) adapter.getItem(position);
                if (item!=null&&item.getState()==1){
                    if (item.getUserId() == UserManager.getInstance().getUserId()){
                        FingerManager.getInstance().setMyGuess(item);
                        EventBus.getDefault().post(new OpenFingerGuessPlayingEvent());
                    }else {
                        GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(item.getGoodsId());
                        if (goodsDataById!=null){
                            item.balance = goodsDataById.getPrice();
                        }
                        EventBus.getDefault().post(new OpenFingerGuessingChooseEvent(item));
                    }
                    hide(true);
                }
            }
        });
        // Opens the profile of the user who created the game, passing the numeric id as a string.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GuessGameBean item = (GuessGameBean) adapter.getItem(position);
                if (item!=null){
                    UserProfileActivity.Companion.jumpActivity(getActivity(),item.getUserId()+"");
                }
            }
        });
    }

    /**
     * Hides the panel with animation when the mask behind it is tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void maskClick(MaskClickEvent event) {
        this.hide(true);
    }

    public void openEvent(ShowFingerGameListEvent event) {
        setUi();
        show();
    }

    /**
     * Does nothing before initData has created the adapter; otherwise it replaces the list with
     * FingerManager's current games.
     */
    private void setUi() {
        if (adapter!=null){
            adapter.setNewData(FingerManager.getInstance().getGameList());
        }
    }

    /**
     * Does nothing while the activity is finishing or destroyed, or when the panel is already
     * GONE. getCloseAnim loads a new Animation on each call, so the null check and the played
     * animation are separate instances. With an animation, the view turns GONE only in
     * onAnimationEnd after AnimationUtil.EndAnimation; without one, it turns GONE at once.
     */
    @Override
    public void hide(boolean hasAnim) {
        if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (mRootView != null && mRootView.getVisibility() != View.GONE) {
                if (getCloseAnim() != null && hasAnim) {
                    Animation animation = getCloseAnim();
                    mRootView.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            AnimationUtil.EndAnimation(mRootView);
                            mRootView.setVisibility(View.GONE);
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } else {
                    mRootView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void show() {
        show(true);
    }
    /**
     * Acts only when the panel is not already visible; visibility is set before the open animation
     * starts, so the animation plays on a shown view.
     */
    @Override
    public void show(boolean hasAnim) {
        if (mRootView != null && mRootView.getVisibility() != View.VISIBLE) {
            mRootView.setVisibility(View.VISIBLE);
            if (getOpenAnim() != null && hasAnim) {
                mRootView.startAnimation(getOpenAnim());
            }
        }
    }
    /**
     * Each call loads a new Animation from resources.
     */
    @Override
    protected Animation getOpenAnim() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.emoji_open_anim);
    }

    @Override
    protected Animation getCloseAnim() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.emoji_hide_anim);
    }
}
