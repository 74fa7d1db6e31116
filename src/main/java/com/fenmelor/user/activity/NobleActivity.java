/*
 * Shows the noble tier screen: a tabbed pager of seven tier fragments and a header with the user's
 * tier name, score, progress toward the next tier and days left. processLogic builds the toolbar,
 * then the pager, then starts loading, so the pager exists before any page is selected. Tier
 * definitions come from NobleManager, either cached and read in initData or loaded and then
 * observed. Once they are present, each change to the user LiveData redraws the header through
 * setUserNobleUI. The user's level arrives separately from UserManager's nobleLevelLiveData; it
 * picks the opening page and is stored in nobleLevel, which the header reads for the days-left
 * label.
 */
package com.fenmelor.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.fenmelor.databinding.ActivityNobleBinding;
import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.room.R;
import com.fenmelor.user.fragment.NobleFragment1;
import com.fenmelor.user.fragment.NobleFragment2;
import com.fenmelor.user.fragment.NobleFragment3;
import com.fenmelor.user.fragment.NobleFragment4;
import com.fenmelor.user.fragment.NobleFragment5;
import com.fenmelor.user.fragment.NobleFragment6;
import com.fenmelor.user.fragment.NobleFragment7;
import com.fenmelor.user.view.TipDialog;
import com.fenmelor.user.viewmodel.NobleViewModel;
import com.fenmelor.util.NobleResources;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.user.NobelLevelBean;
import com.lee.module_base.api.bean.user.NobleUserBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;

import com.fenmelor.util.NobleManager;

import java.util.ArrayList;
import java.util.List;

public class NobleActivity extends BaseVMActivity<NobleViewModel, ActivityNobleBinding> {

    /**
     * Tier definitions from NobleManager. setUserNobleUI uses the entry at index t as the upgrade
     * target while the user's tier is t. This is null when nothing is cached, and loadData then
     * requests the list.
     */
    private List<NobelLevelBean> nobleLevels;

    /**
     * Last value from UserManager's nobleLevelLiveData, where 0 means no tier. It stays 0 until
     * that LiveData emits, so a header drawn earlier shows zero days left.
     */
    private int nobleLevel = 0;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        // May return null; loadData checks this and falls back to loading and observing.
        nobleLevels = NobleManager.getInstance().getNobleLevels();

    }

    @Override
    protected void processLogic() {

        setStatusBarStyle(105);

        initView();

        initViewPager();

        // Must run after initViewPager, because the level observer calls setCurrentItem on the
        // pager's adapter.
        loadData();


    }


    @Override
    public int getLayoutId() {
        return 2131558502;
    }

    private void initViewPager() {

        // Page index i holds the i-th fragment in this order, which is what loadData's
        // setCurrentItem indexes into.
        List<BaseFragment> list = new ArrayList<>();
        list.add(NobleFragment1.newInstance());
        list.add(NobleFragment2.newInstance());
        list.add(NobleFragment3.newInstance());
        list.add(NobleFragment4.newInstance());
        list.add(NobleFragment5.newInstance());
        list.add(NobleFragment6.newInstance());
        list.add(NobleFragment7.newInstance());

        List<String> titles = new ArrayList<>();

        // Titles are built in the same index order as the fragments, one for each entry of
        // NobleResources.levelTexts.
        for (int i = 0; i < NobleResources.levelTexts.length; i++) {

            titles.add(getString(NobleResources.getLevelText(i)));

        }

        binding.viewPager.setAdapter(new DressUpActivity.MyAdapter(getSupportFragmentManager(), titles, list));
        // With seven pages, an offscreen limit of 6 keeps every other page alive once created, so
        // swiping never rebuilds a tier fragment.
        binding.viewPager.setOffscreenPageLimit(6);

        // The tabs take their labels from the adapter's page titles, so the titles list supplies
        // the tab text.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(int position) {

                LogUtils.i("noble", "-------> position = " + position);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }


    /**
     * Each call registers a new observer on the user LiveData, with the given levels captured, and
     * every user change then redraws the header.
     */
    private void observeNobleLevels(List<NobelLevelBean> levels) {


        LogUtils.i("noble", "-------> 加载用户贵族名称 = " + levels.size());

        UserManager.getInstance().userLiveData.observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean userBean) {


                setUserNobleUI(userBean, levels);


            }
        });

    }


    /**
     * The dialog is created on first use and the same instance is shown again on later taps.
     */
    private void showNobleDialog() {

        if (nobleDialog == null) {
            nobleDialog = new TipDialog(NobleActivity.this);
        }

        nobleDialog.show();

    }


    TipDialog nobleDialog;


    private void initView() {

        binding.toolBar.setTitle(ResourceHelper.getString(R.string.text_noble));
        binding.toolBar.setBackIcon(2131233251);

        // 规则
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String title = ResourceHelper.getString(R.string.text_noble_detail_title);

                // The rules page address is looked up by key from UrlManager, then opened in the
                // in-app web view with the detail title.
                String url = UrlManager.getUrl("rule_nobility_index");

                WebViewActivity.startWithTitle(NobleActivity.this, title, url);
            }
        });

        // rightText carries the days-left label that setUserNobleUI fills in, and tapping it shows
        // the tip dialog.
        binding.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showNobleDialog();
            }
        });
    }

    private void loadData() {

        // A "from" extra of 1 changes which page opens for levels below 7; any other value,
        // including a missing extra, uses the default rule.
        int from = getIntent().getIntExtra("from", 0);

        // Cached levels are used at once. Otherwise a load is requested and the observer draws the
        // header when the list is emitted.
        if (nobleLevels != null) {

            observeNobleLevels(nobleLevels);

        } else {
            NobleManager.getInstance().loadNobleLevels();

            NobleManager.getInstance().nobleLevelLiveData.observe(this, new Observer<List<NobelLevelBean>>() {

                @Override
                public void onChanged(List<NobelLevelBean> nobelLevelBeans) {
                    observeNobleLevels(nobelLevelBeans);
                }
            });
        }


        // Requests the user's level and then observes it. Each emitted value re-selects the pager
        // page.
        UserManager.getInstance().loadUserNobel();

        UserManager.getInstance().nobleLevelLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

                LogUtils.i("noble", "-------> 获取用户贵族等级 = " + integer);

                nobleLevel = integer;

                // Page choice: level 0 opens page 0. With from 1, a level below 7 opens page index
                // level; for example, level 3 opens page 3, one past the user's own tier. Level 7
                // or more opens page 6. Otherwise the page is level minus 1, so level 3 opens page
                // 2.
                if (nobleLevel == 0) {
                    binding.viewPager.setCurrentItem(0);
                } else {

                    if (from == 1) {

                        if(nobleLevel<7){
                            binding.viewPager.setCurrentItem(nobleLevel);
                        }else{
                            binding.viewPager.setCurrentItem(nobleLevel-1);
                        }

                    }else{
                        binding.viewPager.setCurrentItem(nobleLevel - 1);
                    }

                }

            }
        });


    }


    /**
     * Returns without changes when the user, their noble data or the tier list is null, or the
     * list is empty. Otherwise it fills the header by one of two branches, depending on whether
     * the user's tier index falls past the end of the list.
     */
    private void setUserNobleUI(UserBean userBean, List<NobelLevelBean> levelBeans) {


        if (userBean == null) {
            return;
        }

        NobleUserBean nobleUserBean = userBean.getNobleUserBean();

        if (nobleUserBean == null) {
            return;
        }

        if (levelBeans == null) {
            return;
        }

        if (levelBeans.size() <= 0) {
            return;
        }

        int type = nobleUserBean.getNobleType();

        // Top-tier branch: the bar is drawn full at the previous entry's upgrade number. countText
        // shows the top-tier text, and emptyText shows the current tier's name.
        if (type >= levelBeans.size()) {
            binding.leftText.setText(NobleResources.levelTexts[type - 1]);
            binding.countText.setText(ResourceHelper.getString(R.string.text_noble_top));
            // This second setText replaces the one above, so leftText ends with the name at index
            // type minus 2.
            binding.leftText.setText(NobleResources.levelTexts[type - 2]);
            binding.emptyText.setText(NobleResources.levelTexts[type - 1]);

            int pro = levelBeans.get(type - 1).getUpgradeNum();

            binding.progressBar.setMax(pro);
            binding.progressBar.setProgress(pro);

            String keepNum = String.valueOf(nobleUserBean.getStayScore());

            binding.subtitleText.setText(ResourceHelper.format(R.string.text_noble_cur_exp_num_keep, keepNum));

        } else {

            // Tier 0 shows the no-tier label with an empty subtitle. Higher tiers show their name
            // and the score needed to keep it.
            if (type == 0) {

                binding.leftText.setText(R.string.text_noble_level_0);
                binding.subtitleText.setText("");

            } else {
                binding.leftText.setText(NobleResources.levelTexts[type - 1]);
                String keepNum = String.valueOf(nobleUserBean.getStayScore());

                binding.subtitleText.setText(ResourceHelper.format(R.string.text_noble_cur_exp_num_keep, keepNum));
            }

            //差的经验
            binding.emptyText.setText(NobleResources.levelTexts[type]);
            // Remaining score is the target minus the current score. For example, a target of 5000
            // with a score of 3200 shows 1800 to the next tier, and the bar reads 3200 of 5000.
            int num = levelBeans.get(type).getUpgradeNum() - nobleUserBean.getScore();

            String nextType = this.getString(NobleResources.levelTexts[type]);

            binding.countText.setText(ResourceHelper.format(R.string.text_noble_next_type_num,
                    String.valueOf(num), nextType));

            //需要的升级经验
            int pro = levelBeans.get(type).getUpgradeNum();
            binding.progressBar.setMax(pro);

            binding.progressBar.setProgress(nobleUserBean.getScore());

        }

        // The current total score is shown in both branches.
        binding.titleText.setText(ResourceHelper.format(R.string.text_noble_cur_exp_num,
                String.valueOf(nobleUserBean.getScore())));


        long endTime = nobleUserBean.getEndTime();

        long startTime = nobleUserBean.getStartTime();


        // Days left are counted from the tier's end time by DateTimeUtils.
        int leftDay = DateTimeUtils.getLeftDay(endTime);


        // This tests nobleLevel from the level LiveData, not the type from the user bean, so "0"
        // shows until a non-zero level has arrived.
        if (nobleLevel == 0) {
            binding.rightText.setText(ResourceHelper.format(R.string.text_noble_time_title_left, "0"));
        } else {
            binding.rightText.setText(ResourceHelper.format(R.string.text_noble_time_title_left, String.valueOf(leftDay)));
        }


    }


}
