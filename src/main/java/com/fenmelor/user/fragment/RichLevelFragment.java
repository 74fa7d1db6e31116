/*
 * Shows the user's riches level as a badge, experience text and a progress bar toward the next
 * level, above a fixed list of level rows. On first visibility it builds the list, draws the head
 * dress from the cached user, then observes the profile LiveData and requests the profile. Each
 * profile that carries charm data writes the riches and charm levels into the cached user and
 * redraws the progress and level views from the riches level and riches value.
 */
package com.fenmelor.user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.databinding.FragmentRichLevelBinding;
import com.fenmelor.room.R;
import com.fenmelor.user.adapter.RichLevelAdapter;
import com.fenmelor.user.viewmodel.LevelViewModel;
import com.fenmelor.util.LevelConfigTable;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.fragment.BaseLazyFragment2;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.ResourceHelper;

import java.util.ArrayList;

public class RichLevelFragment extends BaseLazyFragment2<LevelViewModel, FragmentRichLevelBinding> {
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.itemList.setLayoutManager(layoutManager);

        // Nine starting levels, 1 through 81 in steps of 10, passed to RichLevelAdapter as its
        // rows.
        ArrayList<Integer> levelList = new ArrayList<>();
        levelList.add(1);
        levelList.add(11);
        levelList.add(21);
        levelList.add(31);
        levelList.add(41);
        levelList.add(51);
        levelList.add(61);
        levelList.add(71);
        levelList.add(81);
        RichLevelAdapter adapter = new RichLevelAdapter(R.layout.item_rich_level,levelList);
        binding.itemList.setAdapter(adapter);
    }

    /**
     * 加载用户数据
     */
    private void loadData() {
        // Bound to the fragment's own lifecycle and registered before the request at the end of
        // this method is sent.
        mViewModel.userProfile.observe(this, new Observer<UserProfileBean>() {
            @Override
            public void onChanged(UserProfileBean userProfileBean) {
                // Profiles that are null or lack charm data are skipped, leaving the views as they
                // were.
                if (userProfileBean != null) {
                    if (userProfileBean.getCharm() != null && userProfileBean.getCharm().getData() != null) {
                        int richesLevel = userProfileBean.getCharm().getData().getRichesLevel();
                        int charmLevel = userProfileBean.getCharm().getData().getCharmLevel();
                        // Both levels are written into the shared cached user bean, and that same
                        // bean is then handed back to setUserBean.
                        UserManager.getInstance().getUserBean().richesLevel = richesLevel;
                        UserManager.getInstance().getUserBean().charmLevel = charmLevel;
                        UserManager.getInstance().setUserBean(UserManager.getInstance().getUserBean());
                        updateProgress(richesLevel, userProfileBean.getCharm().getData().getRiches());
                        updateLevelInfo(richesLevel, userProfileBean.getCharm().getData().getRiches());
                    }
                }
            }
        });
        mViewModel.loadUserProfile(UserManager.getInstance().getUserId());
    }

    /**
     * 获取对象
     */
    public static RichLevelFragment newInstance() {
        // The arguments Bundle is empty, and nothing in this class reads it.
        Bundle args = new Bundle();
        RichLevelFragment fragment = new RichLevelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载头像
     */
    private void updateHeadDress() {
        UserBean bean = UserManager.getInstance().getUserBean();
        if (bean != null) {
            DressUpBean dressUpBeanInfo = bean.getDressCurrent();
            // With no cached user, the head view keeps whatever it showed before.
            binding.headImage.setHeadData(dressUpBeanInfo, true);
        }
    }


    /**
     * For example, level 12 with riches 5400 sets "Lv.12", fills current_exp with "5400", and
     * picks the badge from getAltResId(12).
     */
    private void updateLevelInfo(int level, long riches) {
        //设置用户等级
        binding.secondaryText.setText("Lv.".concat("" + level));
        //设置vip当前财富经验
        binding.primaryText.setText(ResourceHelper.getString(R.string.current_exp, riches + ""));
        //设置vip图标
        binding.badgeImage.setImageResource(LevelConfigTable.getInstance().getAltResId(level));
    }


    /**
     * 设置用户等级进度
     *
     * @param level  等级
     * @param riches 财富经验
     */
    private void updateProgress(int level, long riches) {
        // At or beyond the table's level count, the labels show the previous level and this one,
        // the bar is pinned full at 1 of 1, and the remaining gap reads 0. For a count of 100 at
        // level 100, that gives Lv99 and Lv100.
        if (level >= LevelConfigTable.getInstance().getRichesLevelCount()) {
            int nCurrent = level - 1;
            long startValue = LevelConfigTable.getInstance().getRichesScore(nCurrent);
            long endValue = LevelConfigTable.getInstance().getRichesScore(level);
            binding.richLevelText.setText("Lv".concat(nCurrent + ""));
            binding.rankText.setText("Lv".concat(level + ""));
            binding.headProgress.setMaxProgress(1);
            binding.headProgress.setProgress(1);
            binding.headProgress.applyProgress();
            binding.valueText.setText(ResourceHelper.getString(R.string.next_level_poor_exp, 0 + ""));
        } else {
            // Below the cap, the bar spans this level's score to the next one. If score(5) is
            // 1000, score(6) is 3000 and riches is 1800, the gap text shows 1200, the max is 2000
            // and the progress is 800.
            int nCurrent = level;
            int nextLevel = level + 1;
            long startValue = LevelConfigTable.getInstance().getRichesScore(nCurrent);
            long endValue = LevelConfigTable.getInstance().getRichesScore(nextLevel);
            binding.richLevelText.setText("Lv".concat(nCurrent + ""));
            binding.rankText.setText("Lv".concat(nextLevel + ""));
            //财富差距
            binding.valueText.setText(ResourceHelper.getString(R.string.next_level_poor_exp, (endValue - riches) + ""));
            // Both values are offsets from startValue, so the bar is empty at the exact score
            // where the current level begins.
            binding.headProgress.setMaxProgress(endValue - startValue);  //设置进度条的最大值
            binding.headProgress.setProgress(riches - startValue);  //设置进度条的当前进度值
            binding.headProgress.applyProgress();
        }
    }

    @Override
    protected void onFirstVisible() {
        // initView and updateHeadDress use only local and cached data, so they draw before the
        // profile request made in loadData returns.
        initView();
        updateHeadDress();
        loadData();
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {

    }

    @Override
    protected void initData(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rich_level;
    }

}
