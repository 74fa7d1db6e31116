/*
 * Shows the dress-up screen: a head preview with a pendant, the user's coin and diamond balances,
 * and two five-page view pagers. The tabbed pager holds the user's owned items by category, and a
 * second pager of preview fragments follows its page changes without animation. processLogic finds
 * the views, builds both pagers, fills the head from the stored user and registers LiveData
 * observers in that order, then asks the view model to load the warehouse. Tab selection swaps the
 * tab bar's background by position, and the back and diamond views are handled in accept.
 */
package com.fenmelor.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.fenmelor.room.R;
import com.fenmelor.user.fragment.DressUpLookFragment;
import com.fenmelor.user.fragment.MyColorNikeFragment;
import com.fenmelor.user.fragment.MyHeadPendantFragment;
import com.fenmelor.user.fragment.MyRoomBrandFragment;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.google.android.material.tabs.TabLayout;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.activity.BaseMVVMActivity;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.RtlViewPager;
import com.lee.module_base.widget.UserHeadImage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class MyDressUpActivity extends BaseMVVMActivity<DressUpViewModel> implements Consumer<View> {
    private ImageView backButton;
    private TextView gameCoinText;
    private TextView diamondText;
    private UserHeadImage headImage;

    private TabLayout tabLayout;
    private RtlViewPager viewPager;

    /**
     * Driven only by the tabbed pager's onPageSelected, so its page index always follows
     * viewPager's.
     */
    private RtlViewPager dressViewPager;

    /**
     * Every errorCode value is shown as a toast with the code.
     */
    private void observeDressChanges() {
        if (mViewModel != null) {
            mViewModel.errorCode.observe(this, MyDressUpActivity::showCode);
        }
    }

    /**
     * selectedIndex sets the pendant, and quantity sets head data by level. Any loadingVisible
     * change, true or false, resets the pendant to index 0. Each observer skips work if headImage
     * is null.
     */
    private void observePendantAndHead() {
        if (mViewModel != null) {
            mViewModel.selectedIndex.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer selectedIndex) {
                    if (headImage != null) {
                        headImage.setPendant(selectedIndex, true);
                    }
                }
            });
            mViewModel.quantity.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer level) {
                    if (headImage != null) {
                        headImage.setHeadData(level);
                    }
                }
            });
            mViewModel.loadingVisible.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean visible) {
                    if (headImage != null) {
                        headImage.setPendant(0, true);
                    }
                }
            });
        }
    }

    /**
     * The five keys follow the same order as the tabs in initViewPage, so page i of both pagers
     * shows the same category.
     */
    private void setupFragments() {
        List<BaseFragment> list = new ArrayList<>();
        list.add(DressUpLookFragment.newInstance("headPendant"));
        list.add(DressUpLookFragment.newInstance("numberPlate"));
        list.add(DressUpLookFragment.newInstance("colorfulNick"));
        list.add(DressUpLookFragment.newInstance("badge"));
        list.add(DressUpLookFragment.newInstance("dynamicHead"));
        DressUpActivity.MyAdapter adapter = new DressUpActivity.MyAdapter(getSupportFragmentManager(), list);
        dressViewPager.setAdapter(adapter);
        //设置viewpager预加载页面数量
        int offscreenPageLimit = 4;
        // With five pages, a limit of 4 keeps every fragment alive from any position.
        dressViewPager.setOffscreenPageLimit(offscreenPageLimit);
    }

    /**
     * The observers update the balances on change, and the two setText calls fill them at once
     * from UserManager's current values.
     */
    private void observeCoins() {
        MyDressUpActivity self = MyDressUpActivity.this;
        UserManager.getInstance().userLiveData.observe(self, this::onUserChanged);
        UserManager.getInstance().goldNumLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // goldNumLiveData drives the diamond text.
                diamondText.setText(String.valueOf(integer));
            }
        });
        UserManager.getInstance().gameCoinNumLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                gameCoinText.setText(String.valueOf(integer));
            }
        });
        diamondText.setText(String.valueOf(UserManager.getInstance().getDiamond()));
        gameCoinText.setText(String.valueOf(UserManager.getInstance().getGameCoinNum()));
    }

    /**
     * Static, so the method reference passed to observe holds no activity instance.
     */
    private static void showCode(Integer code) {
        ToastUtils.showShort("code=" + code);
    }

    /**
     * Ignores the delivered bean and reads the current user from UserManager again.
     */
    private void onUserChanged(UserBean bean) {
        updateHeadFromUser();
    }

    private void initView() {
        backButton = findViewById(R.id.toolBarBack);
        gameCoinText = findViewById(R.id.tv_coinNum);
        diamondText = findViewById(R.id.tv_diamondNum);
        ImageView imageView = findViewById(R.id.head_dress_img);
        headImage = findViewById(R.id.head_dress_head);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.view_pager);
        RxViewUtils.setOnClickListeners(backButton, this);
        RxViewUtils.setOnClickListeners(diamondText, this);
        RxViewUtils.setOnClickListeners(gameCoinText, this);
        // Must be assigned before initViewPage's page listener can fire or setupFragments runs.
        dressViewPager = findViewById(R.id.dress_view_pager);
    }

    private void initViewPage() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(MyHeadPendantFragment.newInstance(true));//头像挂件
        fragmentList.add(MyRoomBrandFragment.newInstance());
        fragmentList.add(MyColorNikeFragment.newInstance(true));//彩色昵称
        fragmentList.add(MyColorNikeFragment.newInstance(false));//个人徽章
        fragmentList.add(MyHeadPendantFragment.newInstance(false));//动态头像框

        List<String> titleList = new ArrayList<>();
        titleList.add(ResourceHelper.getString(R.string.head_pendant));
        titleList.add(ResourceHelper.getString(R.string.room_brand));
        titleList.add(ResourceHelper.getString(R.string.colour_nickname));
        titleList.add(ResourceHelper.getString(R.string.personal_badge));
        titleList.add(ResourceHelper.getString(R.string.dynamic_image));

        tabLayout.setSelectedTabIndicator(0);
        // This adapter gets titles, so setupWithViewPager can label the tabs from titleList.
        final DressUpActivity.MyAdapter adapter = new DressUpActivity.MyAdapter(getSupportFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(adapter);
        //设置viewpager预加载页面数量
        int offscreenPageLimit = 4;
        viewPager.setOffscreenPageLimit(offscreenPageLimit);

        //关联tablayout和viewpager联动
        tabLayout.setupWithViewPager(viewPager);

        //viewpager界面滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // False switches the preview page without smooth scrolling.
                dressViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        //tablayout标签切换监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabBackground(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabBackground(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * A null user leaves the head preview unchanged.
     */
    private void updateHeadFromUser() {
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean != null) {
            DressUpBean upBean = userBean.getDressCurrent();
            headImage.setHeadData(upBean, true);
        }
    }

    /**
     * The tab and selected arguments are not used; both callbacks read the selected position, so
     * the background always matches the newly selected tab. Positions outside 0–4 leave it
     * unchanged.
     */
    private void updateTabBackground(TabLayout.Tab tab, boolean selected) {
        int position = tabLayout.getSelectedTabPosition();
        switch (position) {
            case 0:
                tabLayout.setBackgroundResource(2131230951);
                break;
            case 1:
                tabLayout.setBackgroundResource(2131230952);
                break;
            case 2:
                tabLayout.setBackgroundResource(2131230953);
                break;
            case 3:
                tabLayout.setBackgroundResource(2131230954);
                break;
            case 4:
                tabLayout.setBackgroundResource(2131230955);
                break;
            default:
                break;
        }

    }

    @Override
    protected void processLogic() {
        initView();
        // Clears this flag each time the screen opens.
        SPUtils.getInstance().put("isNewDressUP", Boolean.FALSE);
        initViewPage();
        setupFragments();
        // Fills the head once from stored data; the userLiveData observer registered next calls
        // the same method on later changes.
        updateHeadFromUser();
        observeCoins();
        observePendantAndHead();
        observeDressChanges();
        // Runs after all observers are registered, so the load results reach the header and
        // toasts.
        mViewModel.loadDressWarehouse();
    }

    @Override
    public int getLayoutId() {
        return 2131558497;
    }

    @Override
    public void accept(View view) throws Exception {
        // Only back and the diamond text are handled; the diamond tap opens the wallet with
        // ComeFrom set to 5, and other clicks fall through.
        switch (view.getId()) {
            case R.id.toolBarBack:
                finish();
                break;
            case R.id.tv_diamondNum:
                Intent intent = new Intent(this, MyWalletActivity.class);
                intent.putExtra("ComeFrom", 5);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
