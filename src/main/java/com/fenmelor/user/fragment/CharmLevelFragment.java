/*
 * Shows the current user's charm level: a fixed list of level milestones, three nickname samples
 * in different colour styles, the avatar with its current dress, and a progress bar toward the
 * next level. initData does nothing, so all setup runs once, in onFirstVisible. That method builds
 * the views, applies the head dress, then observes the view model's userProfile and requests the
 * profile. When a profile arrives, its riches and charm levels are written into the shared
 * UserManager user. The charm level and charm score then fill the progress area and the header.
 */
package com.fenmelor.user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.databinding.FragmentCharmLevelBinding;
import com.fenmelor.room.R;
import com.fenmelor.user.adapter.CharmLevelAdapter;
import com.fenmelor.user.viewmodel.LevelViewModel;
import com.fenmelor.util.LevelConfigTable;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.fragment.BaseLazyFragment2;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.ResourceHelper;

import java.util.ArrayList;

public class CharmLevelFragment extends BaseLazyFragment2<LevelViewModel, FragmentCharmLevelBinding> {

    /**
     * No arguments are put in the bundle, and this fragment never reads any.
     */
    public static CharmLevelFragment newInstance() {
        Bundle bundle = new Bundle();
        CharmLevelFragment fragment = new CharmLevelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_charm_level;
    }

    /**
     * Left empty on purpose: the views are built only when the page is first shown, in
     * onFirstVisible.
     */
    @Override
    protected void initData(View root) {

    }

    /**
     * Builds the static part of the page and must run before loadData, because the profile
     * observer writes into these bound views.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Milestone levels start at 1 and go up by 10 up to 81, giving nine rows handed to the
        // adapter as they are.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(1);
        list.add(11);
        list.add(21);
        list.add(31);
        list.add(41);
        list.add(51);
        list.add(61);
        list.add(71);
        list.add(81);
        CharmLevelAdapter charmLevelAdapter = new CharmLevelAdapter(R.layout.item_charm_level, list);
        binding.recyclerView.setAdapter(charmLevelAdapter);
        // All three rows show the same nickname; only the comma-separated hex colour list passed
        // with type 4 differs.
        binding.nickNameFirst.setText(UserManager.getInstance().getUserBean().getNickName());
        binding.nickNameSecond.setText(UserManager.getInstance().getUserBean().getNickName());
        binding.nickNameThird.setText(UserManager.getInstance().getUserBean().getNickName());
        binding.nickNameFirst.setType(4, "#FFD3B2,#FF841B");
        binding.nickNameSecond.setType(4, "#516FFF,#0041E2,#813CFF");
        binding.nickNameThird.setType(4, "#FFFD5C,#FA9E07,#FF646C");

    }

    private void loadData() {
        // The observer is bound to the fragment's lifecycle and is registered before the profile
        // request is sent. Any profile missing its charm data is ignored, so the page keeps its
        // initial values.
        mViewModel.userProfile.observe(this, new Observer<UserProfileBean>() {
            @Override
            public void onChanged(UserProfileBean bean) {
                if (bean != null && bean.getCharm() != null && bean.getCharm().getData() != null) {
                    int richesLevel = bean.getCharm().getData().getRichesLevel();
                    int charmLevel = bean.getCharm().getData().getCharmLevel();
                    // The levels are written straight into the shared user bean, and that same
                    // object is then passed back through setUserBean.
                    UserManager.getInstance().getUserBean().richesLevel = richesLevel;
                    UserManager.getInstance().getUserBean().charmLevel = charmLevel;
                    UserManager.getInstance().setUserBean(UserManager.getInstance().getUserBean());
                    updateLevelProgress(charmLevel, bean.getCharm().getData().getCharm());
                    updateCharmInfo(charmLevel, bean.getCharm().getData().getCharm());
                }
            }
        });
        mViewModel.loadUserProfile(UserManager.getInstance().getUserId());
    }

    /**
     * Uses the cached user from UserManager, so no request is needed. With no user bean the avatar
     * is left as it is, while a null current dress is passed through unchanged.
     */
    private void setHeadDress() {
        UserBean bean = UserManager.getInstance().getUserBean();
        if (bean != null) {
            DressUpBean dressUpBean = bean.getDressCurrent();
            binding.headImage.setHeadData(dressUpBean, true);
        }
    }

    /**
     * For example, level 12 with 3400 charm gives "Lv.12", the current_exp text filled with
     * "3400", and the badge image that LevelConfigTable maps to level 12.
     */
    private void updateCharmInfo(int level, long charm) {
        binding.subtitleText.setText("Lv." + level);
        binding.titleText.setText(ResourceHelper.getString(R.string.current_exp, charm + ""));
        binding.badgeImage.setImageResource(LevelConfigTable.getInstance().getLevelResId(level));
    }

    private void updateLevelProgress(int level, long charm) {
        // At or past the configured level count there is no next level: the labels show the
        // previous and current level, the bar is drawn full as 1 of 1, and the remaining charm
        // reads "0".
        if (level >= LevelConfigTable.getInstance().getCharmLevelCount()) {
            int minLevel = level - 1;
            long minCharm = LevelConfigTable.getInstance().getCharmScore(minLevel);
            long maxCharm = LevelConfigTable.getInstance().getCharmScore(level);
            binding.semiBoldText.setText("LV" + minLevel);
            binding.rankText.setText("LV" + level);
            binding.progressBar.setMaxProgress(1L);
            binding.progressBar.setProgress(1L);
            binding.progressBar.refresh();
            binding.levelText.setText(ResourceHelper.getString(R.string.next_level_poor_exp, "0"));
        } else {
            // Example: level 5 with 1200 charm, where the score for level 5 is 1000 and for level
            // 6 is 1500. The labels read Lv5 and Lv6, the remaining text says 300, and the bar
            // shows 200 of 500.
            int nextLevel = level + 1;
            long currentCharm = LevelConfigTable.getInstance().getCharmScore(level);
            long nextCharm = LevelConfigTable.getInstance().getCharmScore(nextLevel);
            binding.semiBoldText.setText("Lv" + level);
            binding.rankText.setText("Lv" + nextLevel);
            binding.levelText.setText(ResourceHelper.getString(R.string.next_level_poor_exp, nextCharm - charm + ""));
            // Max and progress are both measured from the current level's threshold, so the bar
            // starts empty at each new level.
            binding.progressBar.setMaxProgress(nextCharm - currentCharm);
            binding.progressBar.setProgress(charm - currentCharm);
            binding.progressBar.refresh();
        }
    }


    @Override
    protected void onVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFirstVisible() {
        // Order matters: the views and adapter must exist before loadData's observer can fill
        // them.
        initView();
        setHeadDress();
        loadData();
    }
}
