/*
 * Drops a burst of copies of one drawable from just above the top edge down the screen, like rain.
 * setGiftInfo picks the burst size and run length from a gift count, loads the gift image with
 * Glide and then calls startDropping. Callers may instead set a drawable and the tuning values
 * directly before calling startDropping. startDropping rebuilds a pool of ImageViews that stay
 * attached to this layout; an RxJava interval takes views from the pool on each tick, and each
 * view animates down once and returns to the pool. A finish callback is posted for after the last
 * burst plus one average fall.
 */
package com.fenmelor.room.view.gift.fall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.AnimationUtil;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ScreenUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class EmojiRainLayout extends FrameLayout {

    /**
     * Largest relative spread of a single fall's duration around mDropAverageDuration; pool
     * capacity also adds this share so enough views exist for slow falls.
     */
    private static final float RELATIVE_DROP_DURATION_OFFSET = 0.25f;
    //默认展示的物品大小
    private static int EMOJI_STANDARD_SIZE = ScreenUtil.dp2px(30f);

    private int mEmojiPer; // 每次发射的个数
    private int mDuration;  //持续时间
    /**
     * Milliseconds between bursts; mDuration divided by this gives the number of bursts.
     */
    private int mDropFrequency = 500;
    /**
     * Average fall time in milliseconds; each fall lasts 0.75 to 1.25 times this.
     */
    private int mDropAverageDuration = 2400;
    /**
     * Screen size in pixels, read once at construction; the width bounds the random start position
     * and the height is the fall distance.
     */
    private int mWindowWidth;
    private int mWindowHeight;

    /**
     * Holds the idle drop views. acquire runs on the interval's background thread and release runs
     * on the main thread, so the pool is synchronized. It is replaced on every start.
     */
    private Pools.SynchronizedPool<ImageView> mEmojiPool;

    /**
     * The single drawable every drop view shows; it must be set before startDropping.
     */
    private Drawable mEmojis;

    /**
     * Subscription of the running burst stream, or null when stopped.
     */
    private Disposable mSubscriptions;

    /**
     * Pending finish notification of the latest run; it is removed when a new run starts.
     */
    private Runnable mFinishRunnable;

    /**
     * Drains the pool and detaches every view still in it. A view that is mid-fall is not in the
     * pool, so it stays attached until its fall ends.
     */
    private void clearDirtyEmojisInPool() {
        if (mEmojiPool != null) {
            for (; ; ) {
                ImageView emoji = mEmojiPool.acquire();
                if (emoji == null) {
                    return;
                }
                //如果不是空的说明是脏的
                removeView(emoji);
            }
        }
    }

    /**
     * Builds one drop view, EMOJI_STANDARD_SIZE square, parked just above the top edge.
     */
    private ImageView generateEmoji(Drawable emoji) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(emoji);

        LayoutParams params = new LayoutParams(EMOJI_STANDARD_SIZE,
                EMOJI_STANDARD_SIZE);

        // A negative top margin equal to the size keeps the view above the layout until it is
        // animated.
        params.topMargin = -params.width;

        // Start x lies in [-size, screenWidth - size), so a drop can begin partly off the left
        // edge; with size 90 and width 1080 the range is -90 to 989.
        params.setMarginStart(new Random().nextInt(mWindowWidth) - params.width);
        imageView.setLayoutParams(params);

        // On API 21 and up, elevation draws the drops above sibling views with lower elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setElevation(100);
        }
        return imageView;
    }

    public EmojiRainLayout(Context context) {
        this(context, null);
    }

    public EmojiRainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiRainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Skipped in the layout editor, where the screen size is not read.
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        mWindowHeight = ScreenUtil.getScreenHeight();
        mWindowWidth = ScreenUtil.getScreenWidth();
    }

    private void initEmojisPool() {
        if (mEmojis == null) {
            throw new IllegalStateException("There are no emojis");
        }

        // Idle views of the previous run are detached first; views still falling are handled by
        // their own end listener.
        clearDirtyEmojisInPool();

        // Sizes the pool to cover every drop that can be in the air at once: per-burst count times
        // bursts per average fall, plus the 25 percent spread. With 10 per burst, 2400 ms and 500
        // ms, this is 10 * 1.25 * 2400 / 500 = 60 views. A per-burst count of 0 gives 0, which is
        // raised to 1.
        int capacity = (int) (mEmojiPer * (1f + RELATIVE_DROP_DURATION_OFFSET) * mDropAverageDuration / mDropFrequency);
        if (capacity <= 0) {
            capacity = 1;
        }
        mEmojiPool = new Pools.SynchronizedPool<>(capacity);

        for (int i = 0; i != capacity; ++i) {
            ImageView imageView = generateEmoji(mEmojis);
            // Index 0 places each view beneath the existing children; views stay attached while
            // idle.
            addView(imageView, 0);
            mEmojiPool.release(imageView);
        }
    }

    private void startDropAnimationForSingleEmoji(final ImageView emoji) {
        // Captures the pool this fall came from, so the end listener can tell whether a restart
        // has replaced it.
        final Pools.SynchronizedPool<ImageView> pool = mEmojiPool;
        // X drifts up to five view widths either way; Y moves from the parked position down by the
        // full screen height in pixels.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, Randoms.floatAround(0f, 5f),
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.ABSOLUTE, mWindowHeight);

        // With the defaults, the fall time is 2400 * [0.75, 1.25), so 1800 to 3000 ms.
        translateAnimation.setDuration((int) (mDropAverageDuration * Randoms.floatAround(1f, RELATIVE_DROP_DURATION_OFFSET)));

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AnimationUtil.EndAnimation(emoji);
                // The view stays attached and returns to its run's pool for a later burst; a view
                // of a run that was restarted since is detached.
                if (pool == mEmojiPool) {
                    mEmojiPool.release(emoji);
                } else {
                    removeView(emoji);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // TranslateAnimation only moves the drawing, so the view's layout position stays above the
        // top edge and the view is ready for reuse.
        emoji.startAnimation(translateAnimation);
    }

    /**
     * Each addEmoji overload replaces the previous drawable; only one kind of drop is shown per
     * run.
     */
    public void addEmoji(@DrawableRes int emoji) {
        mEmojis = ContextCompat.getDrawable(getContext(), emoji);
    }

    public void addEmoji(Bitmap emoji) {
        mEmojis = new BitmapDrawable(getResources(), emoji);
    }

    public void addEmoji(Drawable emoji) {
        mEmojis = emoji;
    }


    public void setDropDuration(int ms) {
        mDropAverageDuration = ms;
    }

    public void setDropFrequency(int ms) {
        mDropFrequency = ms;
    }

    public void setPer(int count) {
        this.mEmojiPer = count;
    }

    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    public void setFinishCallback(FinishCallback callback) {
        this.callback = callback;
    }

    private FinishCallback callback;

    /**
     * Returns false, with nothing changed, for an unknown gift id or one whose special value is
     * above zero. Otherwise it returns true at once; the image loads asynchronously and dropping
     * starts only when Glide delivers it.
     */
    public boolean setGiftInfo(long giftId, int count) {
        GiftItemBean itemBean = StaticResourceManager.getInstance().getGoodsDataById(giftId);
        if (itemBean == null) {
            return false;
        }
        if (itemBean.getSpecial() > 0) {
            return false;
        }
        List<Integer> list = new ArrayList<>();
        list.add(777);
        list.add(555);
        list.add(111);
        list.add(77);
        list.add(17);
        list.add(7);
        list.add(1);
        // Thresholds are checked from the largest down and the first match wins: a count of 100
        // passes 77 and gives 10 per burst for 3000 ms. Counts below 7 keep whatever per-burst and
        // duration values were set before.
        if (count >= list.get(0)) {
            setPer(40);
            setDuration(6000);
        } else if (count >= list.get(1)) {
            setPer(30);
            setDuration(4000);
        } else if (count >= list.get(2)) {
            setPer(20);
            setDuration(3000);
        } else if (count >= list.get(3)) {
            setPer(10);
            setDuration(3000);
        } else if (count >= list.get(4)) {
            setPer(5);
            setDuration(2000);
        } else if (count >= list.get(5)) {
            setPer(3);
            setDuration(2000);
        }

        SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                addEmoji(resource);
                startDropping();
            }
        };
        // Loads with the application context, so the request follows the application's lifecycle
        // rather than this view's.
        Glide.with(AppUtils.getContext()).load(UrlManager.getRealHeadPath(itemBean.getImage())).into(simpleTarget);
        return true;
    }


    public interface FinishCallback {
        void onFinish();
    }

    /**
     * Restarts cleanly: the old stream and its finish callback are dropped and the pool rebuilt.
     * This throws if no drawable has been set.
     */
    public void startDropping() {
        if (mSubscriptions != null) {
            stopDropping();
        }
        removeCallbacks(mFinishRunnable);
        initEmojisPool();
        // Reseeding makes the drift and fall-time sequence repeat on every run; start positions
        // use a fresh Random and still vary.
        Randoms.setSeed(7);
        // interval emits on RxJava's computation scheduler. take limits the run to mDuration /
        // mDropFrequency ticks, for example 3000 / 500 = 6 bursts, and flatMap turns each tick
        // into mEmojiPer items.
        mSubscriptions = Observable.interval(mDropFrequency, TimeUnit.MILLISECONDS)
                .take(mDuration / mDropFrequency)
                .flatMap(new Function<Long, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Long aLong) {
                        return Observable.range(0, mEmojiPer);
                    }
                })
                .map(new Function<Object, ImageView>() {

                    @Override
                    public ImageView apply(Object o) throws Exception {
                        // When the pool is empty, acquire gives null and the following filter
                        // drops that item, so a burst shrinks rather than creating new views.
                        if (mEmojiPool != null) {
                            return mEmojiPool.acquire();
                        }
                        return null;
                    }
                })
                .filter(imageView -> imageView != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ImageView>() {
                    @Override
                    public void accept(ImageView imageView) {
                        // Runs on the main thread because of observeOn, which starting a view
                        // animation needs.
                        startDropAnimationForSingleEmoji(imageView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.iTag("播放礼物雨异常");
                    }
                });
        //全部掉落结束后回调
        mFinishRunnable = new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        // Fires after the last burst time plus one average fall, for example 3000 + 2400 = 5400 ms
        // after the start.
        postDelayed(mFinishRunnable, mDuration + mDropAverageDuration);
    }

    /**
     * Stops further bursts only; drops already falling finish, and the posted finish callback
     * still runs.
     */
    public void stopDropping() {
        if (mSubscriptions != null) {
            mSubscriptions.dispose();
            mSubscriptions = null;
        }
    }
}
