/*
 * Plays a room-entry banner for each user who joins, one at a time. The queue is fed by
 * RoomJoinMessage events and, on first entry, by the local user's own data. intoRoom turns each
 * message into a RoomUsersBean, and addBean queues it. startAnim then picks the noble, level or
 * ordinary layout and starts a shared slide-in animator. The slide-in's end listener schedules the
 * fade-out, and the fade-out's end listener schedules startNext, which clears the flag and pulls
 * the next entry. clear() empties the queue and nulls the Handler, which stops this chain at its
 * next step.
 */
package com.fenmelor.room.slice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.util.LevelIconTable;
import com.fenmelor.util.NobleResources;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.room.RoomUsersBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomJoinMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.AnimationUtil;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.CircleImageView;
import com.lee.module_base.widget.MyPagImageView;

import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间 进入显示
 */
public class RoomIntoSlice extends BaseSlice<RoomActivity> {
    /**
     * True from startAnim until startNext; while it is set, startAnim leaves new beans in the
     * queue.
     */
    private boolean animating = false;//动画中
    private LinkedBlockingQueue<RoomUsersBean> queue;
    /**
     * Main-looper handler that links the animation phases. clear() sets it to null, and the
     * listeners check for null before posting.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    //普通用户进入布局
    private View ordinaryCl;
    private View nobleCl;
    private TextView ordinaryTv;
    private CircleImageView ordinaryHeadIv;
    private MyPagImageView nobleBg;
    private CircleImageView nobleHeadIv;
    private TextView nobleTv;
    private ImageView nobleIv;
    private ImageView levelIv;
    private View llUserJoin;
    /**
     * Both animators are built once in initAnim and restarted for every entry.
     */
    private ObjectAnimator mTranslateAnim;
    private ObjectAnimator mAlphaAnim;

    /**
     * Called once from initView, so text direction follows the layout direction in effect at that
     * time.
     */
    private void checkDirection() {
        if (getActivity().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            nobleTv.setTextDirection(View.TEXT_DIRECTION_RTL);
            ordinaryTv.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            nobleTv.setTextDirection(View.TEXT_DIRECTION_LTR);
            ordinaryTv.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }

    /**
     * 初始化动画
     */
    private void initAnim() {
        queue = new LinkedBlockingQueue<>();
        //坐标变换动画 从右侧进入
        mTranslateAnim = ObjectAnimator.ofFloat(llUserJoin, "TranslationX", ScreenUtil.getScreenWidth(), 0f);
        mTranslateAnim.setInterpolator(new DecelerateInterpolator());
        mTranslateAnim.setDuration(2000);
        mTranslateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Alpha is reset because the previous entry's fade left the view fully
                // transparent.
                llUserJoin.setAlpha(1.0F);
                llUserJoin.setVisibility(View.VISIBLE);
            }


            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AnimationUtil.EndAnimation(llUserJoin);
                if (mHandler != null) {
                    // Keeps the banner in place for 1000 ms before the fade starts.
                    mHandler.postDelayed(() -> {
                        startAlphaAnim();
                    }, 1000);
                }
            }
        });
        //透明度动画
        mAlphaAnim = ObjectAnimator.ofFloat(llUserJoin, "Alpha", 1.0f, 0.0f);
        mAlphaAnim.setDuration(1000);
        mAlphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hidden once fully faded. With the 1000 ms gap that follows, each entry takes
                // about 5 s: a 2000 ms slide, a 1000 ms hold, a 1000 ms fade and a 1000 ms gap.
                llUserJoin.setVisibility(View.GONE);
                AnimationUtil.EndAnimation(llUserJoin);
                if (mHandler != null) {
                    mHandler.postDelayed(() -> {
                        startNext();
                    }, 1000); //延迟一段时间后再进行下一个动画
                }
            }
        });
    }

    private void initView() {
        llUserJoin = mRootView.findViewById(R.id.ll_user_join);

        ordinaryCl = mRootView.findViewById(R.id.cl_ordinary);
        ordinaryTv = mRootView.findViewById(R.id.tv_ordinary);
        ordinaryHeadIv = mRootView.findViewById(R.id.iv_head);
        nobleCl = mRootView.findViewById(R.id.cl_noble);
        nobleBg = mRootView.findViewById(R.id.iv_noble_bg);
        nobleIv = mRootView.findViewById(R.id.iv_noble);
        levelIv = mRootView.findViewById(R.id.iv_level);
        nobleHeadIv = mRootView.findViewById(R.id.civ_head);
        nobleTv = mRootView.findViewById(R.id.tv_noble);
        // Views must be found before checkDirection and initAnim use them; initAnim also creates
        // the queue that addBean needs.
        checkDirection();
        initAnim();
        //首次进入房间时，展示自己的进场效果
        if (UserManager.getInstance().getUserBean() != null && getActivity().getIntent() != null) {
            if (getActivity().getIntent().getBooleanExtra("isFirst", true)) {
                RoomJoinMessage roomJoinMessage = new RoomJoinMessage();
                roomJoinMessage.userId = UserManager.getInstance().getUserId();
                roomJoinMessage.headPic = UserManager.getInstance().getUserBean().headPicUrl;
                roomJoinMessage.sex = UserManager.getInstance().getUserBean().getSex();
                roomJoinMessage.roomId = AudioRoomManager.getInstance().getRoomId();
                roomJoinMessage.nickName = UserManager.getInstance().getUserBean().getNickName();
                roomJoinMessage.car = UserManager.getInstance().getCarId();
                roomJoinMessage.richesLevel = UserManager.getInstance().getUserBean().richesLevel;
                roomJoinMessage.charmLevel = UserManager.getInstance().getUserBean().charmLevel;
                roomJoinMessage.nobleType = UserManager.getInstance().getUserCurNobleLevel();
                RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
                roomJoinMessage.setUserCount(roomInfoBean != null ? roomInfoBean.getRoomUserCount() : 1);
                roomJoinMessage.setLevelInfoBean(GsonUtil.GsonString(UserManager.getInstance().getUserBean().getLevelInfoBean()));
                // Posted 1000 ms later and sent through the same intoRoom path as joins from other
                // users.
                mHandler.postDelayed(() -> intoRoom(roomJoinMessage),1000);
            }
        }

    }

    /**
     * With b true, the noble medal and the noble entrance effect are shown. With b false, the
     * level icon and a level-band effect are shown instead. startAnim passes false only when the
     * bean's LevelInfoBean is non-null.
     */
    private void showNobleInto(boolean b, RoomUsersBean bean) {
        nobleCl.setVisibility(View.VISIBLE);
        ordinaryCl.setVisibility(View.GONE);
        String nickName = bean.getNickName();
        // Nicknames longer than 12 characters keep only their first 12; a 15-character name loses
        // its last 3. The name is HTML-escaped before being wrapped in the colour tag. A null name
        // becomes the text "null" through String.valueOf.
        if (nickName != null && nickName.length() > 12) {
            nickName = nickName.substring(0, 12);
        }
        String name = "<font color='#FFDB9B'>" + TextUtils.htmlEncode(String.valueOf(nickName)) + "</font>";
        String text = ResourceHelper.getString(R.string.in_room_level_effect);
        nobleTv.setText(Html.fromHtml(String.format(text, name)));
        ImageUtil.displayImage(getActivity(), nobleHeadIv, UrlManager.getRealHeadPath(bean.getHeadPicUrl()), R.mipmap.ic_default_head);
        if (b) {
            nobleIv.setVisibility(View.VISIBLE);
            levelIv.setVisibility(View.GONE);
            //如果是贵族则显示贵族图标
            ImageUtil.displayStaticImage(nobleIv, NobleResources.getMedalIcon(bean.getNobleType()));
            nobleBg.setPagPath(NobleResources.getIntoPagPath(bean.getNobleType()));
        } else {
            levelIv.setVisibility(View.VISIBLE);
            nobleIv.setVisibility(View.GONE);
            //如果不是贵族显示等级图标
            int level = bean.getLevelInfoBean().getLevel();
            ImageUtil.displayStaticImage(getActivity(), levelIv, LevelIconTable.getInstance().getLevelIconResId(level), R.drawable.icon_level1);
            // startAnim routes only levels 11 to 50 here, so one of these three bands matches; for
            // example, level 25 gets effect_21_30.pag.
            if (level >= 11 && level <= 20) {
                nobleBg.setPagPath("level/effect_11_20.pag");
            } else if (level >= 21 && level <= 30) {
                nobleBg.setPagPath("level/effect_21_30.pag");
            } else if (level >= 31 && level <= 50) {
                nobleBg.setPagPath("level/effect_31_40.pag");
            }
        }
    }

    /**
     * Plain layout with the avatar and the same entry text, using the same 12-character cut and
     * escaping as showNobleInto.
     */
    private void showNormalInto(RoomUsersBean bean) {
        nobleCl.setVisibility(View.GONE);
        ordinaryCl.setVisibility(View.VISIBLE);
        String nickName = bean.getNickName();
        if (nickName != null && nickName.length() > 12) {
            nickName = nickName.substring(0, 12);
        }
        String name = "<font color='#FFDB9B'>" + TextUtils.htmlEncode(String.valueOf(nickName)) + "</font>";
        String text = ResourceHelper.getString(R.string.in_room_level_effect);
        ordinaryTv.setText(Html.fromHtml(ResourceHelper.format(text, name)));
        ImageUtil.displayImage(getActivity(), ordinaryHeadIv, UrlManager.getRealHeadPath(bean.getHeadPicUrl()), R.mipmap.ic_default_head);
    }

    private void animationStart() {
        // The slice is centred on the chat's top edge: the game room's notice sits above it (off its
        // rules line), the voice room's below it (off the last seat row).
        int pad = ScreenUtil.dp2px(32);
        boolean game = AudioRoomManager.getInstance().isGameRoom();
        // Concretely, the padding is 32 dp at the top in a voice room and 32 dp at the bottom in a
        // game room. It is reapplied before every entry.
        mRootView.setPadding(0, game ? 0 : pad, 0, game ? pad : 0);
    }

    private void startAlphaAnim() {
        if (llUserJoin == null) {
            //可能界面退出了 动画也不切换了
            return;
        }
        mAlphaAnim.start();
    }

    private void startAnim() {
        if (animating) {
            return;
        }
        RoomUsersBean daoYuanDoubleBean = queue.poll();
        if (daoYuanDoubleBean == null) {
            //没有动画了，直接未进行显示
            return;
        }
        animating = true;
        //普通用户为默认动画 贵族会有特殊动画
        if (NobleResources.isValidLevel(daoYuanDoubleBean.getNobleType())) {
            showNobleInto(true, daoYuanDoubleBean);
        } else {
            LevelInfoBean levelInfoBean = daoYuanDoubleBean.getLevelInfoBean();
            if (levelInfoBean != null) {
                int level = levelInfoBean.getLevel();
                if (level >= 11 && level <= 50) {
                    showNobleInto(false, daoYuanDoubleBean);
                } else {
                    showNormalInto(daoYuanDoubleBean);
                }
            } else {
                showNormalInto(daoYuanDoubleBean);
            }
        }
        // Padding and content are set before the animator starts, so the first frame already shows
        // this entry.
        animationStart();
        mTranslateAnim.start();

    }

    private void startNext() {

        if (llUserJoin == null) {
            //可能界面退出了 动画也不切换了
            return;
        }
        // Cleared only here, after the fade and the gap, so a new entry cannot cut into the
        // current one.
        animating = false;
        startAnim();
    }


    /**
     * Public, so a bean can be queued directly as well as through intoRoom; startAnim returns at
     * once if an entry is playing.
     */
    public void addBean(RoomUsersBean bean) {
        if (queue != null) {
            queue.add(bean);
        }
        startAnim();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_into;
    }

    @Override
    protected void initData() {
        registerEvent();
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void intoRoom(RoomJoinMessage roomJoinMessage) {
        LogUtils.eTag("RoomUserJoin",getClass().getSimpleName() + "--intoRoom ");
        RoomUsersBean bean = new RoomUsersBean(false,"");
        bean.setUserId(roomJoinMessage.userId);
        bean.setHeadPicUrl(roomJoinMessage.headPic);
        bean.setSex(roomJoinMessage.sex);
        bean.setRoomId(roomJoinMessage.roomId);
        bean.setNickName(roomJoinMessage.nickName);
        bean.car = roomJoinMessage.car;
        bean.planeUserNickName = roomJoinMessage.planeUserNickName;
        bean.richLevel = roomJoinMessage.richesLevel;
        bean.charmLevel = roomJoinMessage.charmLevel;
        // The level info arrives as a JSON string and is parsed here. nobleType is copied as it is
        // for the noble check in startAnim.
        bean.setLevelInfoBean((LevelInfoBean) GsonUtil.getBean(roomJoinMessage.getLevelInfoBean(), LevelInfoBean.class));
        bean.setNobleType(roomJoinMessage.nobleType);
        addBean(bean);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the background effect and pending phase posts so nothing touches the views after
        // destroy.
        clear();

    }

    public void clear() {
        if (nobleBg != null){
            nobleBg.pause();
        }
        //把存在的先移除
        if (queue != null) {
            queue.clear();
        }
        if (mHandler != null) {
            // Removing every pending post and nulling the handler stops the chain, because the
            // animator listeners skip posting when mHandler is null.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
