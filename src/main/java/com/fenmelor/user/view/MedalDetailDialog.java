/*
 * Shows a full-screen dialog describing one medal across three levels, letting the user tap a
 * level badge to view its artwork, progress and prize. Callers pass the medal and one detail entry
 * per level through setData, and optionally setShowProgress, before show. show runs bindData ahead
 * of the base show so the texts, badge images and background animation are filled in. bindData
 * opens the medal's current level through showLevel. onClick calls showLevel again for the tapped
 * badge, which switches the selected tab, divider and badge highlight and recolors the texts from
 * levelColors.
 */
package com.fenmelor.user.view;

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

import com.fenmelor.room.R;
import com.fenmelor.room.utils.SVGAUtils;
import com.fenmelor.user.adapter.MedalAdapter;
import com.lee.module_base.api.bean.user.MedalDetailBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.dialog.CommonDialog;
import com.lee.module_base.widget.NikeNameTextView;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;

public class MedalDetailDialog extends CommonDialog implements View.OnClickListener {


    /**
     * Medal being shown; its level list supplies badge images and animation resources, indexed by
     * the same level numbers as details.
     */
    private MedalAdapter.MedalItem medalData;
    /**
     * One entry per level holding current progress, total and prize; indexes 0 to 2 must exist for
     * the badge clicks.
     */
    private List<MedalDetailBean> details;

    /**
     * Only hides or shows the progress line; showLevel still sets its text either way.
     */
    private boolean showProgress;


    private NikeNameTextView titleText;
    private NikeNameTextView descText;
    private NikeNameTextView progressText;
    private NikeNameTextView prizeText;

    private NikeNameTextView levelText;
    private TextView levelTab1;
    private TextView levelTab2;
    private TextView levelTab3;

    private ImageView badgeIcon1;
    private ImageView badgeIcon2;
    private ImageView badgeIcon3;

    private View divider1;
    private View divider2;
    private SVGAImageView badgeAnim;
    private SVGAImageView backgroundAnim;

    /**
     * Indexed by level 0 to 2; each entry holds two hex colors joined by a comma and is passed
     * whole to NikeNameTextView.setType.
     */
    private static String[] levelColors = {
            "#A9616B,#CCAD9B",
            "#6D71AE,#BDC0D8",
            "#FF9A00,#FFF302"

    };

    public MedalDetailDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    /**
     * Fills the prize template with one number; any exception from formatting yields an empty
     * string, so the prize line is blank instead of the exception leaving the method.
     */
    private String formatPrize(String str, int value) {
        try {
            LogUtils.iTag("mydata", "progress:" + str);
            String result = ResourceHelper.format(str, value);
            LogUtils.iTag("mydata", "result:" + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same as formatPrize but fills two numbers, current then total, into the progress template.
     */
    private String formatProgress(String str, int current, int count) {
        try {
            LogUtils.iTag("mydata", "progress:" + str);
            String result = ResourceHelper.format(str, current, count);
            LogUtils.iTag("mydata", "result:" + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * level indexes both medalData's levels and levelColors, so it must be valid for both; a level
     * outside 0 to 2 still updates the texts and badge animation but leaves tabs, badges, level
     * label and colors as they were.
     */
    private void showLevel(int level, MedalDetailBean bean) {
        String progressStr = medalData.getProgressText();
        String prizeStr = medalData.getPrizeText();
        if (showProgress) {
            progressText.setVisibility(View.VISIBLE);
        } else {
            progressText.setVisibility(View.GONE);
        }
        progressText.setText(formatProgress(progressStr, bean.getCurrent(), bean.getTotal()));
        prizeText.setText(formatPrize(prizeStr, bean.getPrize()));

        String animData = UrlManager.getRealHeadPath(
                medalData.getLevels().get(level).getResource());

        String defaultHead = UrlManager.getRealHeadPath(medalData.getLevels().get(level).getImage());
        // The static image is loaded into the same view first, so something is shown before the
        // animation loads.
        ImageUtil.displayImage(getContext(), badgeAnim, defaultHead, 0);

        SVGAUtils.displayBadgeAnim(badgeAnim, animData, true);


        if (level == 0) {
            // Dividers mark progress up to the chosen level: none at level 0, the first at level
            // 1, both at level 2; only the chosen tab and badge are highlighted.
            divider1.setSelected(false);
            divider2.setSelected(false);
            levelTab1.setSelected(true);
            levelTab2.setSelected(false);
            levelTab3.setSelected(false);
            badgeIcon1.setBackgroundResource(R.drawable.icon_medal_selected_1);
            badgeIcon2.setBackgroundResource(0);
            badgeIcon3.setBackgroundResource(0);
            levelText.setText(ResourceHelper.getString(R.string.dialog_medal_level_1));
            applyLevelColors(level);
        } else if (level == 1) {
            divider1.setSelected(true);
            divider2.setSelected(false);
            levelTab1.setSelected(false);
            levelTab2.setSelected(true);
            levelTab3.setSelected(false);
            badgeIcon1.setBackgroundResource(0);
            badgeIcon2.setBackgroundResource(R.drawable.icon_medal_selected_2);
            badgeIcon3.setBackgroundResource(0);
            levelText.setText(ResourceHelper.getString(R.string.dialog_medal_level_2));
            applyLevelColors(level);
        } else if (level == 2) {
            divider1.setSelected(true);
            divider2.setSelected(true);
            levelTab1.setSelected(false);
            levelTab2.setSelected(false);
            levelTab3.setSelected(true);
            badgeIcon1.setBackgroundResource(0);
            badgeIcon2.setBackgroundResource(0);
            badgeIcon3.setBackgroundResource(R.drawable.icon_medal_selected_3);
            levelText.setText(ResourceHelper.getString(R.string.dialog_medal_level_3));
            applyLevelColors(level);
        }

    }

    /**
     * 修改颜色
     */
    private void applyLevelColors(int level) {
        // Type 3 with the level's color pair is applied to all five texts so they change together
        // when the level changes.
        titleText.setType(3, levelColors[level]);
        levelText.setType(3, levelColors[level]);
        prizeText.setType(3, levelColors[level]);
        progressText.setType(3, levelColors[level]);
        descText.setType(3, levelColors[level]);
    }


    /**
     * Returns without binding when the medal or details are missing or empty, though show still
     * displays the dialog. The medal's level index must be a valid index into details.
     */
    private void bindData() {
        if (medalData == null || details == null || details.isEmpty()) {
            return;
        }
        String nickName = medalData.getNameText();
        String title = medalData.getDescText();
        int level = medalData.getLevelIndex();
        MedalDetailBean selected = details.get(level);

        titleText.setText(nickName);
        descText.setText(title);

        List<MedalAdapter.MedalItem.LevelItem> levels = medalData.getLevels();

        if (levels != null) {
            // Levels 0 and 1 go to the first two badges and every later index goes to the third,
            // so with four levels the fourth image replaces the third.
            for (int i = 0; i < levels.size(); i++) {
                String defaultHead = UrlManager.getRealHeadPath(levels.get(i).getImage());
                if (i == 0) {
                    ImageUtil.displayImage(getContext(), badgeIcon1, defaultHead, 0);
                } else if (i == 1) {
                    ImageUtil.displayImage(getContext(), badgeIcon2, defaultHead, 0);
                } else {
                    ImageUtil.displayImage(getContext(), badgeIcon3, defaultHead, 0);
                }
            }

        }
        // The looping background animation is skipped when app animations are turned off.
        if (!AppUtils.isHideAppAnim()) {
            SVGAUtils.displayAssetSVGA(backgroundAnim, "medal/medal_bg.svga", true);
        }

        showLevel(level, selected);

        // Click listeners are attached only after a full bind, so the badges stay inert when
        // bindData returned early.
        badgeIcon1.setOnClickListener(this);
        badgeIcon2.setOnClickListener(this);
        badgeIcon3.setOnClickListener(this);
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_medal_detail, null, false);
    }

    /**
     * Only stores the references; nothing is drawn until show calls bindData.
     */
    public void setData(MedalAdapter.MedalItem data, List<MedalDetailBean> details) {
        this.medalData = data;
        this.details = details;
    }

    @Override
    protected void initView() {
        setCancelable(true);
        titleText = findViewById(R.id.tv_nick);
        descText = findViewById(R.id.tv_desc);
        progressText = findViewById(R.id.tv_progress_action);
        prizeText = findViewById(R.id.tv_prize);
        levelTab1 = findViewById(R.id.tv_level_1);
        levelTab2 = findViewById(R.id.tv_level_2);
        levelTab3 = findViewById(R.id.tv_level_3);

        badgeIcon1 = findViewById(R.id.icon_badge_1);
        badgeIcon2 = findViewById(R.id.icon_badge_2);
        badgeIcon3 = findViewById(R.id.icon_badge_3);

        divider1 = findViewById(R.id.divider_1);
        divider2 = findViewById(R.id.divider_2);

        badgeAnim = findViewById(R.id.badge_anim);
        levelText = findViewById(R.id.tv_level);
        backgroundAnim = findViewById(R.id.medal_bg);

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Each badge maps to a fixed level and its details entry, so details must hold at least
        // three entries before any badge is tapped.
        if (viewId == R.id.icon_badge_1) {
            showLevel(0, details.get(0));
        } else if (viewId == R.id.icon_badge_2) {
            showLevel(1, details.get(1));
        } else if (viewId == R.id.icon_badge_3) {
            showLevel(2, details.get(2));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the dialog draw behind transparent status and navigation bars and fill the whole
        // screen.
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void show() {
        // Binding before the base show fills the views each time the dialog is shown, picking up
        // any data set since.
        bindData();
        super.show();
    }
}
