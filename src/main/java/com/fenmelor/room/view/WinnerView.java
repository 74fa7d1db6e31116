/*
 * Shows winner candidates as round avatars in a circular panel over a background that is told how
 * many there are, and eliminates them one at a time with a spin. addUser adds an avatar tagged
 * with the user's id, and setWinnerUserBeans supplies the ordered list that removeUser consumes.
 * removeUser spins the whole view toward the first listed user's avatar. When the spin ends, it
 * removes that avatar, re-aligns the panel and hands a list entry to the listener, with the index
 * passed through a field.
 */
package com.fenmelor.room.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.WinnerUserBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class WinnerView extends FrameLayout {
    private CircleView mClWinnerBg;
    private CircleLayout mClWinnerPanel;
    /**
     * Index of the avatar to drop when the spin ends; -1 means no avatar matched.
     */
    private int removeCount = -1;
    private List<WinnerUserBean> winnerUserBeans;
    private ResultListener listener;

    public interface ResultListener {
        void resultBean(WinnerUserBean bean, boolean end);
    }

    public WinnerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public WinnerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Every constructor inflates the layout so both panel fields are set.
        initView(context);
    }

    public WinnerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_winner_view_room, this);
        mClWinnerBg = findViewById(R.id.cl_winner_bg);
        mClWinnerPanel = findViewById(R.id.cl_winner_panel);
    }


    /**
     * Null beans are ignored. After each addition the panel rotation and the background count are
     * refreshed, so both match the avatar number.
     */
    public void addUser(WinnerUserBean bean) {
        if (bean == null) {
            return;
        }
        NiceImageView imageView = new NiceImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.dp2px(30f), ScreenUtil.dp2px(30f)));
        imageView.isCircle(true);
        imageView.setBorderColor(Color.parseColor("#ffffff"));
        imageView.setBorderWidth(1);
        ImageUtil.displayStaticImage(imageView, UrlManager.getRealHeadPath(bean.headPic), R.mipmap.ic_default_main);
        // The user id tag is what removeUser matches beans against.
        imageView.setTag(bean.userId);
        mClWinnerPanel.addView(imageView);
        mClWinnerPanel.setRotation(getRotation());
        mClWinnerBg.setCount(mClWinnerPanel.getChildCount());
    }

    /**
     * Gives half of one slot's angle, so 4 avatars give 360 / 4 / 2 = 45 degrees, while an empty
     * panel gives -90.
     */
    @Override
    public float getRotation() {
        int count = mClWinnerPanel.getChildCount();
        if (count == 0) {
            return -90f;
        }
        return 360f / count / 2f;
    }

    public int getUserCount() {
        return mClWinnerPanel.getChildCount();
    }


    public void removeUser() {
        if (winnerUserBeans == null) {
            winnerUserBeans = new ArrayList<>();
        }
        WinnerUserBean bean = null;
        // Nothing is removed unless at least two beans remain, so the last bean is never spun
        // away.
        if (winnerUserBeans.size() > 1) {
            bean = winnerUserBeans.get(0);
        }

        if (bean == null) {
            return;
        }

        final int count = mClWinnerPanel.getChildCount();
        removeCount = -1;
        // Scans every child without breaking, so if several avatars share the id the last index
        // wins; children without a Long tag are skipped.
        for (int i = 0; i < count; i++) {
            View child = mClWinnerPanel.getChildAt(i);
            if (child.getTag() != null && child.getTag() instanceof Long) {
                if (bean.userId == (Long) child.getTag()) {
                    removeCount = i;
                }
            }
        }

        if (removeCount == -1) return;

        // Angle of the matched slot: with 4 avatars and index 2 it is 360 / 4 * 2 = 180, giving a
        // target of 1800 + 180 - 45 = 1935 degrees after a one second delay.
        float anim = 360f / count * removeCount;
        int duration = 1500;
        // Spin five full turns before stopping at the removed user's slot
        Animation mRotateAnimation = new RotateAnimation(0,
                360 * 5 + anim - getRotation(),
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // Keeps the final angle on this view after the spin ends.
        mRotateAnimation.setFillAfter(true);
        mRotateAnimation.setDuration(duration);
        mRotateAnimation.setStartOffset(1000);
        mRotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mRotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    if (mClWinnerPanel != null) {
                        // Skips the removal if the panel no longer has a child at that index.
                        if (mClWinnerPanel.getChildCount() > removeCount) {
                            mClWinnerPanel.removeViewAt(removeCount);
                        }
                        mClWinnerBg.setCount(mClWinnerPanel.getChildCount());
                        mClWinnerPanel.setRotation(getRotation());
                    }
                    if(listener!=null){
                        // With two beans left, the second is reported as the final result. With
                        // more, the first is taken out and reported with end false, so the next
                        // removeUser targets the next bean.
                        if(winnerUserBeans.size()==2){
                            listener.resultBean(winnerUserBeans.remove(1),true);
                        }else if(winnerUserBeans.size()>2){
                            listener.resultBean(winnerUserBeans.remove(0),false);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(mRotateAnimation);
    }

    public void reset() {
        // Stops any running spin before the panel is cleared.
        clearAnimation();
        if (winnerUserBeans != null) {
            winnerUserBeans.clear();
        }
        mClWinnerPanel.removeAllViews();
        mClWinnerPanel.setRotation(getRotation());
        mClWinnerBg.setCount(mClWinnerPanel.getChildCount());
    }

    public ResultListener getListener() {
        return listener;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference, and removeUser's callback removes entries from it.
     */
    public void setWinnerUserBeans(List<WinnerUserBean> winnerUserBeans) {
        this.winnerUserBeans = winnerUserBeans;
    }
}
