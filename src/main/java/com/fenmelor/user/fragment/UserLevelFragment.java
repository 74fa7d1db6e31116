/*
 * Shows the signed-in user's level page: a list of level groups, avatar images, a progress bar
 * toward the next level and three animated level-effect sections. On first visibility it builds
 * the list and images, then gets the level table from UserManager, waiting on its LiveData and
 * starting a load when the cached table is empty. With a table it requests the user's level
 * detail, stores the returned level on the user bean, and updateLevelProgress fills the bar,
 * labels and effects from it.
 */
package com.fenmelor.user.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.databinding.FragmentUserLevelBinding;
import com.fenmelor.room.R;
import com.fenmelor.room.utils.SVGAUtils;
import com.fenmelor.user.adapter.LevelAdapter;
import com.fenmelor.user.viewmodel.UserProfileViewModel;
import com.fenmelor.util.LevelIconTable;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.fragment.BaseLazyFragment2;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Its type arguments pick the view model and the generated binding that the view methods write to;
 * all loading starts in onFirstVisible, as initData and onVisibleChange are empty.
 */
public class UserLevelFragment extends BaseLazyFragment2<UserProfileViewModel, FragmentUserLevelBinding> {
    /**
     * Passes the user's current dress-up item to the head view; with no user bean the head view is
     * left untouched.
     */
    private void setupHeadData() {
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean != null) {
            DressUpBean dress = userBean.getDressCurrent();
            binding.headImage.setHeadData(dress, true);
        }
    }

    private void showLevelViews(int level) {
        // Make the level effect views visible
        binding.effectFirst.setVisibility(View.VISIBLE);
        binding.effectSecond.setVisibility(View.VISIBLE);
        binding.effectThird.setVisibility(View.VISIBLE);
    }

    /**
     * Treats the table entry at index level-1 as the user's own level; it changes nothing without
     * a user bean, a user level or a non-empty table.
     */
    private void updateLevelProgress(UserBean userBean, List<LevelInfoBean> levelInfoBeans) {
        LevelInfoBean currentLevel = null, nextLevel = null;
        if (userBean == null) {
            return;
        }
        LevelInfoBean userLevel = userBean.getLevelInfoBean();
        if (userLevel != null && levelInfoBeans != null && levelInfoBeans.size() > 0) {
            int level = userLevel.getLevel();
            // At the top level (level equals the table size) there is no higher entry, so the bar
            // spans from the level below up to the user's level. Example: a table of 50 and level
            // 50 read indexes 49 and 48; with scores 9000 and 8000 and a user score of 8600, max
            // is 1000, progress 600 and 400 points remain.
            if (level == levelInfoBeans.size()) {
                // The bounds checks leave an entry null when its index is out of range, and then
                // no bar value or label is changed.
                currentLevel = level-1 < levelInfoBeans.size() && level - 1 >=0 ? levelInfoBeans.get(level - 1) : null;
                nextLevel = level-2<levelInfoBeans.size() && level-2>=0 ? levelInfoBeans.get(level - 2) : null;
                if (currentLevel != null && nextLevel != null) {
                    int maxProgress =(int)(currentLevel.getScore()-nextLevel.getScore());
                    binding.progressBar.setMaxProgress(maxProgress);
                    binding.progressBar.setProgress((int) (userLevel.getScore() - nextLevel.getScore()));
                    binding.progressBar.refreshProgress();
                    binding.gloryText.setText(ResourceHelper.format("Lv%d", nextLevel.getLevel()));
                    binding.textSecondary.setText(ResourceHelper.format("Lv.%d", currentLevel.getLevel()));
                    binding.levelText.setText(ResourceHelper.format("Lv%d", currentLevel.getLevel()));
                    long num = currentLevel.getScore() - userLevel.getScore();
                    binding.nameText.setText(ResourceHelper.getString(R.string.next_level_poor_exp, String.valueOf(num)));
                }
            } else {
                // Below the top level the bar runs from the user's level entry to the one after
                // it. Example: level 10 reads indexes 9 and 10; with scores 1000 and 1500 and a
                // user score of 1200, max is 500, progress 200 and 300 points remain.
                currentLevel = level-1 < levelInfoBeans.size() && level - 1 >=0 ? levelInfoBeans.get(level - 1) : null;
                nextLevel = level<levelInfoBeans.size()&&level >= 0 ? levelInfoBeans.get(level) : null;
                if (currentLevel != null && nextLevel != null) {
                    // Same entries as nextLevel and currentLevel; the score difference is narrowed to
                    // int for the bar.
                    int maxProgress =(int)(levelInfoBeans.get(level).getScore()-levelInfoBeans.get(level-1).getScore());
                    binding.progressBar.setMaxProgress(maxProgress);
                    binding.progressBar.setProgress((int) (userLevel.getScore() - currentLevel.getScore()));
                    binding.progressBar.refreshProgress();
                    binding.gloryText.setText("Lv" + currentLevel.getLevel());
                    binding.textSecondary.setText("Lv." + currentLevel.getLevel());
                    binding.levelText.setText("Lv" + nextLevel.getLevel());
                    long num = nextLevel.getScore() - userLevel.getScore();
                    binding.nameText.setText(ResourceHelper.getString(R.string.next_level_poor_exp, num + ""));
                }
            }
            binding.iconFourth.setImageResource(LevelIconTable.getInstance().getLevelIconResId(userLevel.getLevel()));
            showLevelViews(level);
            // Apply level effects
            showLevelEffects(userLevel, level);
            // Level 80 alone gets a fixed colour on levelText; other levels keep whatever colour
            // it already has.
            if (userLevel.getLevel()==80){
                binding.levelText.setTextColor(Color.parseColor("#27C2BF"));
            }
        }
    }

    /**
     * Slides the view in from one parent width to the right to its laid-out position over 800 ms;
     * a null view is ignored.
     */
    private void playSlideInAnimation(View view) {
        if (view != null) {
            TranslateAnimation slideIn = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f);
            slideIn.setDuration(800);
            view.startAnimation(slideIn);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_level;
    }

    @Override
    protected void initData(View view) {
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
    }

    @Override
    protected void onFirstVisible() {
        initView();
        setupHeadData();
        loadData();

    }


    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.list.setLayoutManager(linearLayoutManager);
        // Starting levels of the ten groups, five levels apart from 1 to 46, which the adapter
        // gets as its data.
        List<Integer> startLevels = new ArrayList<>();
        startLevels.add(1);
        startLevels.add(6);
        startLevels.add(11);
        startLevels.add(16);
        startLevels.add(21);
        startLevels.add(26);
        startLevels.add(31);
        startLevels.add(36);
        startLevels.add(41);
        startLevels.add(46);
        LevelAdapter adapter = new LevelAdapter(R.layout.list_item_level_profile, startLevels);
        binding.list.setAdapter(adapter);
        // Expects a signed-in user bean, as headPicUrl is read directly; the same head picture is
        // loaded into the avatar, frame and badge views.
        String picAddress = UrlManager.getRealHeadPath(UserManager.getInstance().getUserBean().headPicUrl);
        ImageUtil.displayStaticImage(getContext(), binding.avatarImage, picAddress);
        ImageUtil.displayStaticImage(getContext(), binding.avatarFrame, picAddress);
        ImageUtil.displayStaticImage(getContext(), binding.badgeImage, picAddress);
    }


    /**
     * Uses the cached level table when it has entries; otherwise waits on the LiveData and asks
     * UserManager to load it, so requestLevelDetail is reached from one of the two paths.
     */
    private void loadData() {

        final List<LevelInfoBean> levelInfoBeans = UserManager.getInstance().getLevelInfoBeans();
        // The observer is registered before the load starts, so its result reaches this page. It
        // is bound to this fragment's lifecycle. A list read before the static resources were
        // stored is empty, so it is read again.
        if (levelInfoBeans == null || levelInfoBeans.isEmpty()) {
            UserManager.getInstance().levelInfoBeansLiveData.observe(this, new Observer<List<LevelInfoBean>>() {
                @Override
                public void onChanged(List<LevelInfoBean> baseJsonBean) {
                    requestLevelDetail(baseJsonBean);
                }

            });
            UserManager.getInstance().loadLevelData();
        } else {
            requestLevelDetail(levelInfoBeans);
        }
    }

    public static UserLevelFragment newInstance() {
        Bundle args = new Bundle();
        UserLevelFragment fragment = new UserLevelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null table sends no request. On success the returned level is stored on the user bean, the
     * progress views are filled, the bean is saved back to UserManager and the current score is
     * shown; errors leave the views as they were.
     */
    private void requestLevelDetail(final List<LevelInfoBean> levelInfoBeans) {
        if (levelInfoBeans != null) {
            UserManager.getInstance().loadLevelDetail(new RequestCallback<UserProfileBean>() {
                @Override
                public void onSuccess(UserProfileBean data) {
                    // Without a level in the response nothing is stored or shown.
                    if (data.userLevel != null && data.userLevel.getData() != null) {
                        LevelInfoBean levelInfo = data.userLevel.getData();
                        UserBean userBean = UserManager.getInstance().getUserBean();
                        // The level is set on the bean before updateLevelProgress, which reads it
                        // back from the bean.
                        userBean.setLevelInfoBean(levelInfo);
                        updateLevelProgress(userBean, levelInfoBeans);
                        // Save updated user bean
                        UserManager.getInstance().setUserBean(userBean);
                        // Update score text
                        if (levelInfo != null) {
                            binding.textPrimary.setText(ResourceHelper.getString(R.string.current_exp, levelInfo.getScore() + ""));
                        }
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }

    }

    /**
     * Shows the three effect sections with the same level icon and the same in-room effect text in
     * each, then loads fixed asset animations for the level ranges 11-20, 21-30 and 31-40.
     */
    private void showLevelEffects(LevelInfoBean levelInfo, int level) {
        // Get user name for effects
        UserBean userBean = UserManager.getInstance().getUserBean();
        // The nickname is wrapped in a font tag so Html.fromHtml below renders it in that colour;
        // with no user bean an empty name is used.
        String name = "<font color='#3CFFFB'>" + (userBean != null ? userBean.getNickName() : "") + "</font>";

        // Show all layouts and slide them in
        binding.layoutFirst.setVisibility(View.VISIBLE);
        binding.layoutSecond.setVisibility(View.VISIBLE);
        binding.layoutThird.setVisibility(View.VISIBLE);
        playSlideInAnimation(binding.layoutFirst);
        playSlideInAnimation(binding.layoutSecond);
        playSlideInAnimation(binding.layoutThird);
        // Level icons
        binding.iconFirst.setImageResource(LevelIconTable.getInstance().getLevelIconResId(levelInfo.getLevel()));
        binding.iconSecond.setImageResource(LevelIconTable.getInstance().getLevelIconResId(levelInfo.getLevel()));
        binding.iconThird.setImageResource(LevelIconTable.getInstance().getLevelIconResId(levelInfo.getLevel()));
        //显示等级特权
        if (getActivity() != null && isAdded()) {
            binding.rankText.setText(Html.fromHtml(ResourceHelper.format(R.string.in_room_level_effect,new Object[]{name})));
            binding.scoreText.setText(Html.fromHtml(ResourceHelper.format(R.string.in_room_level_effect,new Object[]{name})));
            binding.tipText.setText(Html.fromHtml(ResourceHelper.format(R.string.in_room_level_effect,new Object[]{name})));
        }



        binding.pagFirst.setPagPath("level/effect_11_20.pag");
        binding.pagSecond.setPagPath("level/effect_21_30.pag");
        binding.pagThird.setPagPath("level/effect_31_40.pag");
       SVGAUtils.displayAssetSVGA(binding.effectFirst,"level/head_11_20.svga");
       SVGAUtils.displayAssetSVGA(binding.effectSecond,"level/head_21_30.svga");
       SVGAUtils.displayAssetSVGA(binding.effectThird,"level/head_31_40.svga");
    }
}
