/*
 * Shows up to four medals in a row, each slot pairing a Lottie background animation with an SVGA
 * view that holds the medal image or animation. init inflates the layout and fills medalSlots,
 * which the data setters then use in the same pattern: truncate the input to four entries, reveal
 * and load slots from index 0 upward, play the background only when showBg is set, and hide the
 * remaining slots from the end. MedalBean inputs are turned into image URLs through getMedalUrl,
 * while the String setters take URLs directly. onMeasure keeps every child square at the view's
 * measured height.
 */
package com.fenmelor.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmelor.room.R;
import com.fenmelor.room.utils.SVGAUtils;
import com.lee.module_base.api.bean.staticbean.MedalItemBean;
import com.lee.module_base.api.bean.user.MedalBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

public class ThreeMedalView extends ConstraintLayout {
    private LottieAnimationView lottieMedal1;
    private LottieAnimationView lottieMedal2;
    private LottieAnimationView lottieMedal3;
    private LottieAnimationView lottieMedal4;
    private SVGAImageView svgaMedal1;
    private SVGAImageView svgaMedal2;
    private SVGAImageView svgaMedal3;
    private SVGAImageView svgaMedal4;

    /**
     * Row i is medal slot i; column 0 holds its Lottie background and column 1 its SVGA badge
     * view. The setters cast by column, so the order filled in init must stay.
     */
    private ImageView[][] medalSlots = new ImageView[4][2];
    private List<MedalBean> datas;
    /**
     * Read only when a setter runs, so setShowBg must be called before the data setters to take
     * effect.
     */
    private boolean showBg;

    public ThreeMedalView(Context context) {
        super(context);
        init();
    }

    public ThreeMedalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThreeMedalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_three_medal, this);
        lottieMedal1 = findViewById(R.id.lottie_medal1);
        lottieMedal2 = findViewById(R.id.lottie_medal2);
        lottieMedal3 = findViewById(R.id.lottie_medal3);
        lottieMedal4 = findViewById(R.id.lottie_medal4);
        svgaMedal1 = findViewById(R.id.svga_medal1);
        svgaMedal2 = findViewById(R.id.svga_medal2);
        svgaMedal3 = findViewById(R.id.svga_medal3);
        svgaMedal4 = findViewById(R.id.svga_medal4);

        // Turns off clearing of the SVGA views on detach, so their content is kept across detach
        // and reattach.
        svgaMedal1.setClearsAfterDetached(false);
        svgaMedal2.setClearsAfterDetached(false);
        svgaMedal3.setClearsAfterDetached(false);
        svgaMedal4.setClearsAfterDetached(false);

        medalSlots[0][0] = lottieMedal1;
        medalSlots[0][1] = svgaMedal1;
        medalSlots[1][0] = lottieMedal2;
        medalSlots[1][1] = svgaMedal2;
        medalSlots[2][0] = lottieMedal3;
        medalSlots[2][1] = svgaMedal3;
        medalSlots[3][0] = lottieMedal4;
        medalSlots[3][1] = svgaMedal4;
    }

    /**
     * Resolves a medal's image URL by looking up the medal definition by goods id and treating the
     * bean's level as 1-based, so level 3 reads levels index 2 and needs at least 3 entries. The
     * image path is then passed through UrlManager.getRealHeadPath. Returns null when the bean,
     * definition or levels list is missing or the level is past the end.
     */
    public String getMedalUrl(MedalBean item, boolean networkDownload) {
        if (item != null) {
            MedalItemBean medalItemBean = DressUpManager.getMedalById(item.getGoodsId());
            if (medalItemBean != null) {
                List<MedalItemBean.LeveBean> levels = medalItemBean.getLevel();
                if (levels != null && item.getLevel() - 1 < levels.size()) {
                    String image = levels.get(item.getLevel() - 1).getImage();
                    return UrlManager.getRealHeadPath(image);
                }
            }
        }
        return null;
    }

    /**
     * Only direct children are checked, and only SVGA or Lottie views that are currently animating
     * are stopped or cancelled; anything else is left as is.
     */
    public void stopAnimations() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof SVGAImageView) {
                SVGAImageView svgaImageView = (SVGAImageView) child;
                if (svgaImageView.isAnimating()) {
                    svgaImageView.stopAnimation();
                }
            } else if (child instanceof LottieAnimationView) {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) child;
                if (lottieAnimationView.isAnimating()) {
                    lottieAnimationView.cancelAnimation();
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After the normal measure pass, each child's params become a square whose side is the
        // measured height, so a 30 px tall view makes every child 30 × 30. The cast holds because
        // ConstraintLayout children carry margin params.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.width = height;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Null or empty input hides the whole view; a non-empty list does not set it visible again
     * here. Lists over four are copied down to their first four entries, and shorter ones are
     * stored as given.
     */
    public void setAnimDatas(List<MedalBean> datas) {
        if (datas == null || datas.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        if (datas.size() > 4) {
            this.datas = new ArrayList<>(datas.subList(0, 4));
        } else {
            this.datas = datas;
        }

        for (int i = 0; i < this.datas.size(); i++) {
            ImageView[] medalSlot = medalSlots[i];
            LottieAnimationView lottieAnimationView = (LottieAnimationView) medalSlot[0];
            SVGAImageView badgeSVGA = (SVGAImageView) medalSlot[1];
            badgeSVGA.setVisibility(View.VISIBLE);
            lottieAnimationView.setVisibility(View.VISIBLE);

            // A missing URL leaves the slot visible with whatever the SVGA view already shows. A
            // URL ending in svga plays as an animation, and anything else loads as a static image.
            String medalUrl = getMedalUrl(this.datas.get(i), true);
            if (!TextUtils.isEmpty(medalUrl)) {
                if (medalUrl.endsWith("svga")) {
                    SVGAUtils.displayBadgeAnim(badgeSVGA, medalUrl, true);
                } else {
                    ImageUtil.displayImage(getContext(), badgeSVGA, medalUrl, 0);
                }
            }
            if (showBg) {
                lottieAnimationView.setAnimation("medal/data.json");
                lottieAnimationView.playAnimation();
            }
        }
        // Hides the unused slots from the end: with two medals, others is 2 and j runs 3 then 2.
        int others = 4 - this.datas.size();
        if (others > 0) {
            for (int j = medalSlots.length - 1; j >= (medalSlots.length - others); j--) {
                ImageView[] medalslot = medalSlots[j];
                LottieAnimationView lottieAnimationView = (LottieAnimationView) medalslot[0];
                ImageView badgeSVGA = (SVGAImageView) medalslot[1];
                lottieAnimationView.setVisibility(View.GONE);
                badgeSVGA.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same flow as setAnimDatas but with ready URLs. The list is not stored in datas, and
     * truncation replaces only the local reference, so the caller's list is not changed.
     */
    public void setAnimDatasStr(List<String> datas) {
        if (datas == null || datas.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        if (datas.size() > 4) {
            datas = new ArrayList<>(datas.subList(0, 4));
        }

        for (int i = 0; i < datas.size(); i++) {
            ImageView[] medalSlot = medalSlots[i];
            LottieAnimationView lottieAnimationView = (LottieAnimationView) medalSlot[0];
            SVGAImageView badgeSVGA = (SVGAImageView) medalSlot[1];
            badgeSVGA.setVisibility(View.VISIBLE);
            lottieAnimationView.setVisibility(View.VISIBLE);

            String medalUrl = datas.get(i);
            if (medalUrl.endsWith("svga")) {
                SVGAUtils.displayBadgeAnim(badgeSVGA, medalUrl, true);
            } else {
                ImageUtil.displayImage(getContext(), badgeSVGA, medalUrl, 0);
            }

            if (showBg) {
                lottieAnimationView.setAnimation("medal/data.json");
                lottieAnimationView.playAnimation();
            }
        }

        int others = 4 - datas.size();
        if (others > 0) {
            for (int j = medalSlots.length - 1; j >= (medalSlots.length - others); j--) {
                ImageView[] medalslot = medalSlots[j];
                LottieAnimationView lottieAnimationView = (LottieAnimationView) medalslot[0];
                ImageView badgeSVGA = (SVGAImageView) medalslot[1];
                lottieAnimationView.setVisibility(View.GONE);
                badgeSVGA.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike the anim setters, null clears datas and hides all four slots instead of hiding the
     * view. An empty list also hides all slots, since others is 4 and j runs 3 down to 0.
     */
    public void setDatas(List<MedalBean> datas) {
        if (datas == null) {
            this.datas = null;
            for (int i = 0; i < medalSlots.length; i++) {
                ImageView[] medalslot = medalSlots[i];
                LottieAnimationView lottieAnimationView = (LottieAnimationView) medalslot[0];
                ImageView badgeSVGA = (SVGAImageView) medalslot[1];
                lottieAnimationView.setVisibility(View.GONE);
                badgeSVGA.setVisibility(View.GONE);
            }
            return;
        }
        if (datas.size() > 4) {
            this.datas = new ArrayList<>(datas.subList(0, 4));
        } else {
            this.datas = datas;
        }

        for (int i = 0; i < this.datas.size(); i++) {
            ImageView[] medalSlot = medalSlots[i];
            LottieAnimationView lottieAnimationView = (LottieAnimationView) medalSlot[0];
            ImageView badgeSVGA = (SVGAImageView) medalSlot[1];
            badgeSVGA.setVisibility(View.VISIBLE);
            lottieAnimationView.setVisibility(View.VISIBLE);

            String medalUrl = getMedalUrl(this.datas.get(i), false);

            // Every medal is loaded as a static image here, even when its URL ends in svga, and a
            // null URL from getMedalUrl is passed on unchanged.
            ImageUtil.displayImage(getContext(), badgeSVGA, medalUrl, 0);
            if (showBg) {
                lottieAnimationView.setAnimation("medal/data.json");
                lottieAnimationView.playAnimation();
            }
        }
        int others = 4 - this.datas.size();
        if (others > 0) {
            for (int j = medalSlots.length - 1; j >= (medalSlots.length - others); j--) {
                ImageView[] medalslot = medalSlots[j];
                LottieAnimationView lottieAnimationView = (LottieAnimationView) medalslot[0];
                ImageView badgeSVGA = (SVGAImageView) medalslot[1];
                lottieAnimationView.setVisibility(View.GONE);
                badgeSVGA.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null input returns without touching any slot or datas. Otherwise each URL loads as a static
     * image, as in setDatas, without the list being stored.
     */
    public void setDatasStr(List<String> datas) {
        if (datas == null) {
            return;
        }
        if (datas.size() > 4) {
            datas = new ArrayList<>(datas.subList(0, 4));
        }

        for (int i = 0; i < datas.size(); i++) {
            ImageView[] medalSlot = medalSlots[i];
            LottieAnimationView lottieAnimationView = (LottieAnimationView) medalSlot[0];
            ImageView badgeSVGA = (SVGAImageView) medalSlot[1];
            lottieAnimationView.setVisibility(View.VISIBLE);
            badgeSVGA.setVisibility(View.VISIBLE);

            String medalUrl = datas.get(i);

            ImageUtil.displayImage(getContext(), badgeSVGA, medalUrl, 0);
            if (showBg) {
                lottieAnimationView.setAnimation("medal/data.json");
                lottieAnimationView.playAnimation();
            }
        }
        int others = 4 - datas.size();
        if (others > 0) {
            // Logs the child count and the hidden slot count under the mydata tag before hiding.
            LogUtils.iTag("mydata", "child size:" + getChildCount() + ",other:" + others);
            for (int j = medalSlots.length - 1; j >= (medalSlots.length - others); j--) {
                ImageView[] medalslot = medalSlots[j];
                LottieAnimationView lottieAnimationView = (LottieAnimationView) medalslot[0];
                ImageView badgeSVGA = (SVGAImageView) medalslot[1];
                lottieAnimationView.setVisibility(View.GONE);
                badgeSVGA.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Affects only later setter calls; slots already loaded keep their current background state.
     */
    public void setShowBg(boolean showBg) {
        this.showBg = showBg;
    }
}
