/*
 * Shows one gift as a card that flips, with its biography entries in a horizontal list that snaps
 * page by page, and lets the user unlock entries through a server request. initView must run
 * before showGift or bindGift, because it looks up every view, creates the shared entries list and
 * its adapter, and builds the animators. bindGift resets the card face, fills the frames, label
 * and level icon, rebuilds the entries, and when animating schedules the bomb effect, whose scale
 * pop is chained into the flip. A tap on an unlock button sends the request; on success the new
 * level is written into the gift, passed to the listener, and the gift is bound again without
 * animation.
 */
package com.fenmelor.user.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenmelor.room.R;
import com.fenmelor.room.utils.SVGAUtils;
import com.fenmelor.room.view.MarqueeTextView;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.request.UserRequest;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.view.dialog.CommonDialog;
import com.lee.module_base.view.emoji.BiogiIndicatorView;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物传记弹窗
 */
public class GiftBiographyDialog extends CommonDialog {

    private ImageView topFrame;
    private ImageView middleFrame;
    private MarqueeTextView nameText;
    private ImageView levelIcon;
    private TextView countText;
    private NiceImageView giftImage;
    private ImageView bottomFrame;
    private TextView giftNameText;
    private TextView priceText;
    private ImageView labelIcon;
    private GiftBiographiesProgress progressView;
    private RecyclerView biographyList;
    private BiogiIndicatorView indicator;
    private View contentView;
    private SVGAImageView bombEffect;
    /**
     * Built in playEntryAnimation and started by playBombEffect; its end listener starts the
     * flip-and-shrink set, so the flip runs after the pop finishes.
     */
    private ValueAnimator bombAnimator;//爆炸动画

    /**
     * 当前选中的第几个传记
     */
    private int selectedLevel;
    /**
     * 传记适配数据集合
     */
    private List<BiographyEntry> entries;
    /**
     * 传记适配器
     */
    private BiographyAdapter biographyAdapter;

    /**
     * 等级对应的icon
     */
    int[] levelIcons = {R.drawable.icon_gift_item_1, R.drawable.icon_gift_item_2, R.drawable.icon_gift_item_3};
    /**
     * 是否可以解锁传记
     */
    private boolean unlockMode;
    /**
     * 解锁回调
     */
    private OnBiographyUnlockListener unlockListener;
    /**
     * Copy of the bound gift's id, taken in bindGift; onSuccess compares it with the gift's id
     * before binding again.
     */
    private long giftId;
    /**
     * The gift currently bound. onRotationUpdate reads its label and the unlock flow reads its id,
     * so it must be set before the flip runs or a row is tapped.
     */
    private GiftItemBean gift;


    /**
     * Uses the Dialog style; the view fields stay null until initView has run.
     */
    public GiftBiographyDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }



    /**
     * 初始化打开动画
     */
    private void playEntryAnimation() {
        // The set's 500 ms duration applies to both children: the rotation goes from 0 to 180
        // degrees around Y while the scale dips from 1 to 0.4 and back, all in step.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        ValueAnimator rotation = ValueAnimator.ofFloat(0, 180);
        rotation.addUpdateListener(this::onRotationUpdate);
        ValueAnimator scale = ValueAnimator.ofFloat(1f, 0.4f, 1f);
        scale.addUpdateListener((this::onScaleUpdate));
        animatorSet.playTogether(rotation, scale);


        // Scale pop over 300 ms that starts at half size, overshoots to 1.4 and settles at 1.
        // Nothing starts animatorSet directly; only this animator's end does.
        bombAnimator = ValueAnimator.ofFloat(0.5f, 1.4f, 1);
        bombAnimator.setDuration(300);
        bombAnimator.addUpdateListener(this::onBombScaleUpdate);
        bombAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSet.start();
            }
        });
    }


    /**
     * 初始化传记列表
     */
    private void initBiographyList() {
        // The adapter holds this same list instance; bindGift and dismiss change it in place and
        // then hand it back through setNewData.
        entries = new ArrayList<>();
        biographyAdapter = new BiographyAdapter(entries);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(RecyclerView.HORIZONTAL);
        biographyList.setLayoutManager(lm);
        biographyList.setAdapter(biographyAdapter);
        // PagerSnapHelper makes each fling settle on exactly one biography page.
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(biographyList);
        if (biographyList != null) {
            // Starts on the page at selectedLevel.
            biographyList.scrollToPosition(selectedLevel);
            biographyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The first visible item drives the indicator. Swiping forward, the dot
                    // advances only after the old page has fully left the screen; swiping back, it
                    // changes as soon as the earlier page appears.
                    int positon = lm.findFirstVisibleItemPosition();
                    indicator.playTo(positon);

                }
            });
        }


        // Child clicks come only from the unlock view that convert registers on type 2 rows whose
        // received count meets the requirement.
        biographyAdapter.setOnItemChildClickListener(this::onBiographyClick);

    }


    /**
     * 旋转动画更新回调
     */
    private void onRotationUpdate(ValueAnimator valueAnimator) {
        float curValue = (float) valueAnimator.getAnimatedValue();
        // At 90 degrees the card is edge-on, so the top frame is swapped for the label icon
        // unseen; a gift with label 0 shows none. The visibility check makes the swap happen once
        // per flip.
        if (curValue >= 90 && topFrame.getVisibility() == View.VISIBLE) {
            topFrame.setVisibility(View.GONE);
            labelIcon.setVisibility(gift.getLabel() == 0 ? View.INVISIBLE : View.VISIBLE);
        }
        // Rotation is applied to the whole card container after the swap check, so the swap
        // happens in the same frame that crosses 90 degrees.
        contentView.setRotationY(curValue);
    }

    /**
     * 变形动画更新回调
     */
    private void onScaleUpdate(ValueAnimator animation) {
        float curValue = (float) animation.getAnimatedValue();
        // X and Y are set together so the card scales evenly around its pivot.
        contentView.setScaleY(curValue);
        contentView.setScaleX(curValue);
    }

    /**
     * 变形动画更新回调
     */
    private void onBombScaleUpdate(ValueAnimator animation) {
        float curValue = (float) animation.getAnimatedValue();
        // Shares the card's scale with onScaleUpdate; the two never run at once because the flip
        // set starts only when this pop ends.
        contentView.setScaleY(curValue);
        contentView.setScaleX(curValue);
    }

    /**
     * 点击解锁
     */
    private void onBiographyClick(BaseQuickAdapter adapter, View view, int position) {
        // The row position is also the biography level sent to the server and later stored; for
        // example, tapping the third page sends level 2.
        BiographyEntry item = (BiographyEntry) adapter.getItem(position);
        if (item == null) {
            return;
        }

        GiftItemBean.BiographiesBean biography = item.getBiography();
        if (biography == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (gift == null) {
            return;
        }

        // The loading dialog stays up until onError or onSuccess dismisses it.
        LoadingDialog.getInstance(getContext()).show();
        // Inside the callback, gift and unlockListener are the dialog's fields, read when the
        // response arrives.
        UserRequest.unLockGiftBiog(gift.getId(), position, new RequestCallback<String>() {
            @Override
            public void onError(ApiException e) {
                // On failure the loading dialog is dismissed only while this dialog is still
                // showing and its activity is neither finishing nor destroyed; otherwise nothing
                // happens.
                if (!isShowing()) {
                    return;
                }
                if (getContext() == null) {
                    return;
                }

                boolean isDestroy = false;
                if (getContext() instanceof Activity) {
                    if (((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
                        isDestroy = true;
                    }
                }
                if (!isDestroy) {
                    LoadingDialog.getInstance(getContext()).dismiss();
                }

            }

            @Override
            public void onSuccess(String data) {
                LoadingDialog.getInstance(getContext()).dismiss();
                if (getContext() == null) {
                    return;
                }
                // The level is written into the gift and into every biography bean, because
                // BiographyEntry.create reads biogLevel from each bean. After unlocking level 2 in
                // unlock mode, rows 0 to 2 all become type 1.
                gift.biogLevel = position;
                //解锁成功
                List<GiftItemBean.BiographiesBean> biographies = gift.getBiographies();
                if (biographies != null) {
                    for (GiftItemBean.BiographiesBean biography : biographies) {
                        biography.biogLevel = position;
                    }
                }
                if (unlockListener != null) {
                    // The listener receives the same gift object, now carrying the new levels.
                    unlockListener.onUnlock(gift);
                }
                if (giftId == gift.getId()) {
                    selectedLevel = position;
                    // playAnimation is false here, so the card keeps its flipped face and no bomb
                    // effect plays.
                    bindGift(gift, unlockMode, false);
                }

            }
        });


    }

    /**
     * The tick value is not used; the timer only defers the effect.
     */
    private void onTimerTick(long time) {
        playBombEffect();
    }

    /**
     * 播放爆炸缩放效果
     */
    private void playBombEffect() {
        SVGAUtils.displayAssetSVGA(bombEffect, "biographies_bomb.svga", false);
        // Starts the scale pop at the same time as the SVGA burst; bombAnimator is null only
        // before playEntryAnimation has run.
        if (bombAnimator != null) {

            bombAnimator.start();
        }
    }


    @Override
    protected View createContentView(ViewGroup viewGroup) {
        // Inflated with no parent, so the XML root's layout_* attributes are not turned into
        // layout params here.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_gift_biogs, null, false);
    }

    @Override
    public void dismiss() {
        // Empties the shared list and pushes it to the adapter so the previous gift's pages are
        // gone on reopening; entries is null only if initView never ran.
        if (entries != null) {
            entries.clear();
            biographyAdapter.setNewData(entries);
        }

        super.dismiss();
    }

    @Override
    protected void initView() {
        // All lookups must come before initBiographyList and playEntryAnimation, which use the
        // list, the indicator and the animated container.
        contentView = findViewById(R.id.container);
        topFrame = findViewById(R.id.iv_top_frame);
        middleFrame = findViewById(R.id.iv_middle_frame);
        nameText = findViewById(R.id.tv_name);
        levelIcon = findViewById(R.id.iv_userlevel);
        giftImage = findViewById(R.id.iv_gift_image);
        bottomFrame = findViewById(R.id.iv_bottom_frame);
        countText = findViewById(R.id.tv_num);
        giftNameText = findViewById(R.id.tv_gift_name);
        priceText = findViewById(R.id.tv_price);
        labelIcon = findViewById(R.id.iv_label);
        progressView = findViewById(R.id.progress);
        biographyList = findViewById(R.id.list);
        indicator = findViewById(R.id.face_indicator);
        bombEffect = findViewById(R.id.bomb_effect);
        initBiographyList();
        playEntryAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Window window = getWindow();
        if (window != null) {
            // Lets the dialog draw behind the status and navigation bars, both made transparent,
            // so the card lays out over the full screen.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    public void showGift(GiftItemBean data, boolean unlockMode) {
        // Binding through here always plays the bomb and flip sequence.
        bindGift(data, unlockMode, true);
    }

    /**
     * 绑定礼物展示数据
     */
    public void bindGift(GiftItemBean gift, boolean unlockMode, boolean playAnimation) {
        this.unlockMode = unlockMode;
        this.gift = gift;
        this.giftId = gift.getId();
        if (playAnimation) {
            // Resets the card to its unflipped face so the next flip can hide topFrame again at 90
            // degrees.
            contentView.setRotationY(0);
            topFrame.setVisibility(View.VISIBLE);
        }
        if (gift.getBiographies() != null) {
            indicator.init(gift.getBiographies().size());
        }
        // Levels above 2 are clamped so levelIcons stays in range, and the clamp is written back
        // into the gift; for example, biogLevel 5 becomes 2 and shows the third icon. Negative
        // levels hide the icon.
        if (gift.biogLevel >= 0) {
            if (gift.biogLevel > 2) {
                gift.biogLevel = 2;
            }
            levelIcon.setImageResource(levelIcons[gift.biogLevel]);
            levelIcon.setVisibility(View.VISIBLE);
        } else {
            levelIcon.setVisibility(View.GONE);
        }
        priceText.setText(String.valueOf(gift.getPrice()));
        giftNameText.setText(gift.getGiftName());

        // A count above zero shows the full-colour image, the count and frames chosen by type.
        // Zero or less shows a greyscale image with the unknown frames. Types other than 0, 1 and
        // 2 keep the frames set last.
        if (gift.getNumber() > 0) {
            String giftName = gift.getGiftName();

            bottomFrame.setVisibility(View.VISIBLE);
            ImageUtil.displayStaticImage(giftImage, UrlManager.getRealHeadPath(gift.getImage()));
            nameText.setTag(giftName);
            String format = NumberUtils.INSTANCE.formatNumber(gift.getNumber() + "");
            // The count reads "x" followed by the formatted number.
            String numStr = "x" + format;
            countText.setText(numStr);

            switch (gift.getType()) {
                case 0:
                    bottomFrame.setImageResource(R.drawable.bg_gift_show_frame_small);
                    middleFrame.setImageResource(R.drawable.bg_gift_show_middle_frame_small);
                    topFrame.setImageResource(R.drawable.bg_gift_show_top_frame_small);
                    break;
                case 1:
                    bottomFrame.setImageResource(R.drawable.bg_gift_show_frame_big);
                    middleFrame.setImageResource(R.drawable.bg_gift_show_middle_frame_big);
                    topFrame.setImageResource(R.drawable.bg_gift_show_top_frame_big);
                    break;
                case 2:
                    bottomFrame.setImageResource(R.drawable.bg_gift_show_frame_vip);
                    middleFrame.setImageResource(R.drawable.bg_gift_show_middle_frame_vip);
                    topFrame.setImageResource(R.drawable.bg_gift_show_top_frame_vip);
                    break;
            }
            countText.setVisibility(View.VISIBLE);

        } else {
            ImageUtil.loadBlackWhite(giftImage, UrlManager.getRealHeadPath(gift.getImage()));
            countText.setVisibility(View.GONE);
            bottomFrame.setImageResource(R.drawable.bg_gift_mask_frame_unknow);
            middleFrame.setImageResource(R.drawable.bg_gift_mask_middle_frame_unknow);
            topFrame.setImageResource(R.drawable.bg_gift_mask_top_frame_unknow);
        }

        int label = gift.getLabel();
        // The label starts invisible and onRotationUpdate reveals it halfway through the flip; on
        // a card already flipped (top frame gone) it shows at once. Label 0 stays invisible.
        // Labels 3 and 4 share one image; other values keep the previous image.
        labelIcon.setVisibility(topFrame.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        switch (label) {
            case 0:
                labelIcon.setVisibility(View.INVISIBLE);
                break;
            case 1:
                labelIcon.setImageResource(R.drawable.banner_gift_label_limit);
                break;
            case 2:
                labelIcon.setImageResource(R.drawable.banner_gift_label_lucky);
                break;
            case 3:
                labelIcon.setImageResource(R.drawable.banner_gift_label_noble);
                break;
            case 4:
                labelIcon.setImageResource(R.drawable.banner_gift_label_noble);
                break;
        }
        // Rows are rebuilt in list order, and each index is compared with its own bean's biogLevel
        // in BiographyEntry.create.
        if (entries.size() > 0) {
            entries.clear();
        }
        List<GiftItemBean.BiographiesBean> biographies = gift.getBiographies();
        if (biographies != null) {
            for (int i = 0; i < biographies.size(); i++) {
                GiftItemBean.BiographiesBean biography = biographies.get(i);
                BiographyEntry entry = BiographyEntry.create(biography, unlockMode, i);
                entries.add(entry);
            }
        }
        // unlockable is set before setNewData so the rows about to be bound see the current mode.
        biographyAdapter.setUnlockable(unlockMode);
        progressView.setLevel(entries);
        biographyAdapter.setNewData(entries);
        if (playAnimation) {
            // A zero-delay RxTimer defers the bomb effect instead of calling it right away.
            RxTimer timer = new RxTimer();
            timer.timer(0, this::onTimerTick);
        }
    }

    public void setUnlockListener(OnBiographyUnlockListener listener) {
        this.unlockListener = listener;
    }

    /**
     * Receives the gift after a successful unlock, with its level fields already updated.
     */
    public interface OnBiographyUnlockListener {
        void onUnlock(GiftItemBean unlockedGift);
    }


    /**
     * The row type is fixed when the entry is created; a level change needs a new entry, which
     * bindGift provides.
     */
    static class BiographyEntry implements MultiItemEntity {

        /**
         * 1-已经解锁
         * 2-可解锁模式下，尚未解锁
         * 3-不可解锁模式，仅展示
         */
        public int itemType;
        GiftItemBean.BiographiesBean biography;

        /**
         * @param unlockable 可以解锁的
         */
        public static BiographyEntry create(GiftItemBean.BiographiesBean bean, boolean unlockable, int index) {
            BiographyEntry entry = new BiographyEntry();
            // In unlock mode with biogLevel 1, indexes 0 and 1 get type 1 and index 2 gets type 2;
            // a biogLevel of -1 makes every row type 2. Without unlock mode every row is type 3,
            // whatever the level.
            int level = bean.biogLevel;
            if (unlockable) {
                if (index > level) {
                    entry.itemType = 2;

                } else {
                    entry.itemType = 1;
                }
            } else {
                entry.itemType = 3;
            }
            entry.biography = bean;
            return entry;

        }

        public GiftItemBean.BiographiesBean getBiography() {
            return biography;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /**
     * Each of the three item types maps to its own layout, and convert fills each one differently.
     */
    static class BiographyAdapter extends BaseMultiItemQuickAdapter<BiographyEntry, BaseViewHolder> {
        private final int[] levelTitles = new int[]{R.string.biog_level1, R.string.biog_level2, R.string.biog_level3};

        public BiographyAdapter(List<BiographyEntry> data) {
            super(data);
            addItemType(1, R.layout.dialog_gift_biography_item_1);
            addItemType(2, R.layout.dialog_gift_biography_item_2);
            addItemType(3, R.layout.dialog_gift_biography_item_3);
        }

        @Override
        protected void convert(BaseViewHolder helper, BiographyEntry item) {
            GiftItemBean.BiographiesBean biography = item.getBiography();
            int layoutPosition = helper.getLayoutPosition();
            // Only the first three positions get a level title; later rows keep the title from the
            // layout.
            if (layoutPosition < levelTitles.length) {

                helper.setText(R.id.tv_level_title, ResourceHelper.getString(levelTitles[layoutPosition]));
            }
            if (biography != null) {
                switch (helper.getItemViewType()) {
                    case 1:
                        helper.setText(R.id.desc_content, biography.getBiographiesName());
                        break;
                    case 2:

                        // When the received count reaches the required number, the button reads as
                        // unlockable and registers the child click, with enabled state and colour
                        // following unlockable. Otherwise it is disabled and the description shows
                        // the required count.
                        if (biography.receiverNum >= biography.getNumber()) {
                            helper.setText(R.id.unlock, ResourceHelper.getString(R.string.biog_un_lock));
                            helper.addOnClickListener(R.id.unlock);
                            helper.setText(R.id.tv_level_desc, "");
                            if (unlockable) {
                                helper.setEnabled(R.id.unlock, true);
                                helper.setTextColor(R.id.unlock, ResourceHelper.getColor(R.color.c_521F00));
                            } else {

                                helper.setEnabled(R.id.unlock, false);
                                helper.setTextColor(R.id.unlock, ResourceHelper.getColor(R.color.c_333333));

                            }

                        } else {
                            helper.setEnabled(R.id.unlock, false);
                            helper.setTextColor(R.id.unlock, ResourceHelper.getColor(R.color.c_333333));
                            helper.setText(R.id.tv_level_desc, ResourceHelper.format(R.string.unlock_after_receiving_1_gifts, String.valueOf(biography.getNumber())));
                            helper.setText(R.id.unlock, ResourceHelper.getString(R.string.biog_lock));

                        }
                        break;
                    case 3:
                        // Display-only rows compare their position with the bean's biogLevel; for
                        // example, level 1 marks rows 0 and 1 unlocked and row 2 locked.
                        if (layoutPosition <= biography.biogLevel) {
                            helper.setText(R.id.tv_level_desc, "");
                            helper.setEnabled(R.id.unlock, true);
                            helper.setText(R.id.unlock, ResourceHelper.getString(R.string.biog_is_un_lock));
                            helper.setTextColor(R.id.unlock, ResourceHelper.getColor(R.color.c_521F00));
                        } else {
                            helper.setText(R.id.tv_level_desc, ResourceHelper.format(R.string.unlock_after_receiving_1_gifts, String.valueOf(biography.getNumber())));
                            helper.setEnabled(R.id.unlock, false);
                            helper.setText(R.id.unlock, ResourceHelper.getString(R.string.biog_lock));
                            helper.setTextColor(R.id.unlock, ResourceHelper.getColor(R.color.c_333333));

                        }
                        break;
                }
            }
        }

        /**
         * 是否可以做解锁操作
         */
        private boolean unlockable;

        /**
         * convert reads this field, so a change shows only when rows are bound again.
         */
        public void setUnlockable(boolean unlockable) {
            this.unlockable = unlockable;
        }
    }
}
