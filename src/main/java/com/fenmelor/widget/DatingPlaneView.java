/*
 * Shows dating plane entries in a ViewSwitcher, one entry per child, and flips between them on a
 * timer. items maps a slot index to a PlaneItem, which owns one switcher child and binds a bean's
 * name, message and avatar into it, with click handlers for the profile and the room. setAllBean
 * replaces every entry and hides the view when none remain, while setOneBean pushes a new entry to
 * the front. The flip timer runs until stopAutoFlip, release or detachment; pauseFlip only makes
 * its ticks do nothing.
 */
package com.fenmelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.DatingPlaneActivity;
import com.fenmelor.user.activity.UserProfileActivity;
import com.lee.module_base.api.bean.room.DatingPlaneBean;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.RxTimer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DatingPlaneView extends ConstraintLayout {

    private ViewSwitcher switcher;
    private View extraView;
    private TextView tvTitle;
    /**
     * Only bindAllBeans reads this: type 1 caps the list at two entries, so setType must come
     * before setAllBean to take effect.
     */
    private int type = 1;
    private RxTimer timer;
    private boolean paused = false;

    private final HashMap<Integer, PlaneItem> items = new HashMap<>();

    private static class PlaneItem {
        private DatingPlaneBean bean;
        private FrameLayout container;
        private WeakReference<Context> contextRef;

        public PlaneItem(DatingPlaneBean bean, FrameLayout container, int index, Context context) {
            this.bean = bean;
            this.container = container;
            this.contextRef = new WeakReference<>(context);
        }

        /**
         * Rebinds the text, the avatar and both listeners on every call, so assigning a new bean
         * and calling bind again refreshes the same child view.
         */
        public void bind() {
            if (bean == null) {
                return;
            }
            TextView name = container.findViewById(R.id.tv_name);
            name.setText(bean.getNickName());
            TextView content = container.findViewById(R.id.tv_content);
            content.setText(bean.getMessage());
            ImageView avatar = container.findViewById(R.id.img_avatar);

            if (contextRef != null) {
                String headPath = UrlManager.getRealHeadPath(bean.getHeadPic());
                ImageUtil.displayStaticImage(contextRef.get(), avatar, headPath);
            }

            avatar.setOnClickListener(this::onAvatarClick);
            container.setOnClickListener(this::onContentClick);
        }

        private void onAvatarClick(View view) {
            if (bean == null) {
                return;
            }
            if (contextRef.get() != null) {
                UserProfileActivity.Companion.jumpActivity(contextRef.get(), String.valueOf(bean.getUserId()));
            }
        }

        private void joinRoom() {
            // Runs only as the callback that onContentClick passes to checkJoinRoom, using this
            // bean's room id and nickname.
            AudioRoomManager.getInstance().joinRoom(contextRef.get(), bean.getRoomId(), "", bean.getNickName(), 22);
        }

        private void onContentClick(View view) {
            if (bean == null) {
                return;
            }
            if (contextRef.get() != null) {
                AudioRoomManager.getInstance().checkJoinRoom(contextRef.get(), bean.getRoomId(),
                        this::joinRoom);
            }
        }
    }

    public DatingPlaneView(Context context) {
        super(context);
        init();
    }

    public DatingPlaneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DatingPlaneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_dating_plane, this);
        setVisibility(GONE);
        switcher = findViewById(R.id.switcher);
        // ViewSwitcher builds its children through createNextView; bindItem later hands those
        // children to PlaneItems through getNextView.
        switcher.setFactory(this::createNextView);
        tvTitle = findViewById(R.id.tv_title);
        extraView = findViewById(R.id.view_line);
        tvTitle.setOnClickListener(this::onTitleClick);
    }

    private void bindAllBeans(List<DatingPlaneBean> beans) {
        if (beans == null) {
            return;
        }
        List<DatingPlaneBean> planeBeans = new ArrayList<>(beans);
        // type 为 1 时最多显示两条
        if (type == 1 && planeBeans.size() > 2) {
            planeBeans = planeBeans.subList(0, 2);
        }

        // Clearing items makes bindItem create a new PlaneItem for each index, each taking the
        // currently hidden child. Index 0 takes it and refreshAndFlip(0) brings it on screen, so
        // index 1 then takes the other child, now hidden.
        items.clear();
        cancelTimer();
        for (int i = 0; i < planeBeans.size(); i++) {
            DatingPlaneBean bean = planeBeans.get(i);
            bindItem(bean, i);
            if (i == 0) {
                refreshAndFlip(0);
            }
        }
        // The timer was cancelled above, so it restarts only with exactly two items; with more
        // than two it stays off.
        if (items.size() <= 1) {
            cancelTimer();
        } else if (items.size() == 2) {
            startAutoFlip();
        }
        if (items.size() > 0) {
            setVisibility(VISIBLE);
        } else {
            switcher.reset();
            setVisibility(GONE);
        }
    }

    private int switchCount = 0;

    private void startAutoFlip() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new RxTimer();
        timer.interval(this, 0, 6000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                // Ticks keep arriving while paused and simply do nothing. With two items both
                // slots exist, so every active tick flips once; switchCount only alternates which
                // slot is checked.
                if (paused || items.size() != 2) {
                    return;
                }
                flipIfPresent(switchCount % 2);
                switchCount++;
            }
        });
    }

    public void stopAutoFlip() {
        cancelTimer();
    }

    /**
     * The host is going away: stops the flip timer and drops the items.
     */
    public void release() {
        cancelTimer();
        items.clear();
    }

    public void pauseFlip() {
        paused = true;
    }

    public void resumeFlip() {
        paused = false;
    }


    public void setExtraVisible(boolean visible) {
        extraView.setVisibility(visible ? VISIBLE : GONE);
    }

    private void bindOneBean(DatingPlaneBean bean) {
        if (bean == null) {
            return;
        }
        // A bean from the same user as slot 0 replaces that slot's content in place, and the
        // branches below then skip, so that user never gets a second entry.
        boolean sameUser = updateFirstIfSameUser(bean) == 1;
        // With no items, the new PlaneItem takes the hidden child and showNext reveals it.
        if (items.size() == 0) {
            bindItem(bean, 0);
            PlaneItem firstItem = items.get(0);
            if (firstItem != null) {
                firstItem.bind();
                switcher.showNext();
            }
        } else if (items.size() == 1 && !sameUser) {
            PlaneItem firstItem = items.get(0);
            if (firstItem != null) {
                DatingPlaneBean old = firstItem.bean;
                bindItem(bean, 0);
                bindItem(old, 1);
            }
            startAutoFlip();
        } else if (items.size() == 2 && !sameUser) {
            PlaneItem firstItem = items.get(0);
            if (firstItem != null) {
                DatingPlaneBean old = firstItem.bean;
                bindItem(bean, 0);
                bindItem(old, 1);
            }
        }
        setVisibility(VISIBLE);
    }

    private View createNextView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_dating_plane, switcher, false);
    }

    private void onTitleClick(View view) {
        DatingPlaneActivity.jump(getContext());
    }

    public void setAllBean(List<DatingPlaneBean> beans) {
        bindAllBeans(beans);
    }

    public void setOneBean(DatingPlaneBean bean) {
        bindOneBean(bean);
    }

    public void setType(int type) {
        this.type = type;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    private int updateFirstIfSameUser(DatingPlaneBean bean) {
        PlaneItem firstItem = items.get(0);
        if (firstItem != null && firstItem.bean != null && firstItem.bean.getUserId() == bean.getUserId()) {
            firstItem.bean = bean;
            firstItem.bind();
            return 1;
        }
        return 0;
    }

    /**
     * An index seen for the first time gets the switcher's hidden child as its container. An
     * existing index keeps its child and only takes a non-null bean, so a null bean leaves the old
     * content in place.
     */
    private void bindItem(DatingPlaneBean bean, int index) {
        PlaneItem plane = items.get(index);
        if (plane == null) {
            FrameLayout container = (FrameLayout) switcher.getNextView();
            plane = new PlaneItem(bean, container, index, getContext());
            plane.bind();
            items.put(index, plane);
        } else {
            if (bean != null) {
                plane.bean = bean;
                plane.bind();
            }
        }
    }

    /**
     * Flips only when the slot exists and, unlike refreshAndFlip, does not rebind its content.
     */
    private void flipIfPresent(int sourceIndex) {
        PlaneItem item = items.get(sourceIndex);
        if (item != null) {
            switcher.showNext();
        }
    }

    private void refreshAndFlip(int sourceIndex) {
        PlaneItem item = items.get(sourceIndex);
        if (item != null) {
            item.bind();
            switcher.showNext();
        }
    }

    /**
     * Stops the timer but keeps items, so the entries stay bound if the view is attached again;
     * flipping resumes only after a later call reaches startAutoFlip.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoFlip();
    }
}
