/*
 * Runs the user's dress-up shop: a tabbed pager of pendant, room brand and coloured-name pages
 * above a head preview, with game-coin and diamond balances in the header. Balances, the user's
 * current dress and noble level come from UserManager LiveData. Preview changes and purchase error
 * codes come from DressUpViewModel. One accept(View) method handles every header click and routes
 * it to the wallet, twist egg, my dress-up or the game-coin exchange dialog. The nested MyAdapter
 * is also used as the pager adapter by the car mall and dress-up wall screens.
 */
package com.fenmelor.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;

import com.fenmelor.room.R;
import com.fenmelor.user.dialog.GameCoinExchangeDialog;
import com.fenmelor.user.fragment.ColorNikeFragment;
import com.fenmelor.user.fragment.HeadPendantFragment;
import com.fenmelor.user.fragment.RoomBrandFragment;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.google.android.material.tabs.TabLayout;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.activity.BaseMVVMActivity;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.RtlViewPager;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.lee.module_base.widget.UserHeadImage;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import com.fenmelor.util.NobleManager;

/**
 * Implements Consumer<View> so RxViewUtils can pass each registered click to accept below.
 */
public class DressUpActivity extends BaseMVVMActivity<DressUpViewModel> implements Consumer<View> {

    private ImageView backButton;
    private TextView gameCoinText;
    private TextView diamondText;
    private ImageView twistEggButton;
    private UserHeadImage headImage;
    private TextView myDressUpText;
    private View newDot;
    private RtlViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Created on the first game-coin tap and reused for later taps.
     */
    GameCoinExchangeDialog exchangeDialog;

    @Override
    protected boolean isShowAudioRoomView() {
        return false;
    }

    @Override
    protected void processLogic() {
        // BaseMVVMActivity's setup hook; all view binding and observer wiring starts here.
        initView();
    }

    private void initView() {
        backButton = findViewById(R.id.toolBarBack);
        gameCoinText = findViewById(R.id.game_coin_text);
        diamondText = findViewById(R.id.diamond_text);
        twistEggButton = findViewById(R.id.twist_egg_button);
        headImage = findViewById(R.id.dress_up_head_image);
        myDressUpText = findViewById(R.id.my_dress_up_text);
        newDot = findViewById(R.id.new_dot);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        // Each view registered here sends its clicks to accept(View), which switches on the view
        // id.
        RxViewUtils.setOnClickListeners(backButton, this);
        RxViewUtils.setOnClickListeners(diamondText, this);
        RxViewUtils.setOnClickListeners(twistEggButton, this);
        RxViewUtils.setOnClickListeners(gameCoinText, this);
        RxViewUtils.setOnClickListeners(myDressUpText, this);

        // The pager is built and the head is drawn from the current user before the observers are
        // added. The observers write into text views bound above, so this whole block must follow
        // the findViewById calls.
        initViewPage();
        refreshHeadData();
        initUserObservers();
        initHeadObservers();
        initErrorObserver();
    }

    private void initViewPage() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(HeadPendantFragment.newInstance(true));
        fragments.add(RoomBrandFragment.newInstance());
        fragments.add(ColorNikeFragment.newInstance(true));

        // Five titles are listed, but the adapter's page count comes from the three-fragment list.
        // setupWithViewPager only asks for titles of existing pages, so only the first three are
        // shown.
        List<String> titles = new ArrayList<>();
        titles.add(ResourceHelper.getString(R.string.head_pendant));
        titles.add(ResourceHelper.getString(R.string.room_brand));
        titles.add(ResourceHelper.getString(R.string.colour_nickname));
        titles.add(ResourceHelper.getString(R.string.personal_badge));
        titles.add(ResourceHelper.getString(R.string.dynamic_image));

        MyAdapter adapter = new MyAdapter(getSupportFragmentManager(),
                titles, fragments);
        viewPager.setAdapter(adapter);
        // With three pages and a limit of 2, every page stays within range of any selected page
        // (from page 0 the others are 1 and 2 away), so no page is torn down while swiping.
        viewPager.setOffscreenPageLimit(2);
        // Passing 0 as the drawable resource clears the underline drawable; the selected tab is
        // shown by the layout background set in updateTabBackground instead.
        tabLayout.setSelectedTabIndicator(0);
        // Creates one tab per adapter page, labelled with getPageTitle, and keeps the tab
        // selection and the pager in sync.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both selection and unselection re-read the selected position, so the background
                // always matches whichever tab is selected at that moment.
                updateTabBackground();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabBackground();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Called once directly because no selection event fires for the initial tab 0, which would
        // leave the layout's default background in place.
        updateTabBackground();
    }

    /**
     * Maps the selected tab position to one background drawable per page. Positions outside 0 to
     * 2, including -1 when no tab is selected, match no case and keep the current background.
     */
    private void updateTabBackground() {
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        switch (selectedTabPosition) {
            case 0:
                tabLayout.setBackgroundResource(R.drawable.shape_dress_up_head_tab_bg);
                break;
            case 1:
                tabLayout.setBackgroundResource(R.drawable.shape_dress_up_room_tab_bg);
                break;
            case 2:
                tabLayout.setBackgroundResource(R.drawable.shape_dress_up_color_nike_tab_bg);
                break;
        }
    }


    /**
     * Compares the boxed code against int literals, which unboxes it, so the LiveData must never
     * post null. Two codes open choice dialogs, one shows the goods_is_late toast, and every other
     * code falls back to the request_fail toast.
     */
    private void showPurchaseError(Integer errorCode) {
        if (70001 == errorCode) {
            // Confirm opens the wallet through the router; cancel only closes the dialog.
            new TwoButtonDialog(this).setTitleRes(R.string.balance_less).setContent(getString(R.string.balance_less))
                    .setSure(R.string.to_recharge, this::gotoWallet).setCancel(R.string.cancel, null).show();
        } else if (70101 == errorCode) {
            // Here both buttons act: confirm opens my dress-up, and the cancel button opens the
            // twist egg screen instead of just closing.
            new TwoButtonDialog(this).setTitleRes(R.string.balance_less).setContent(getString(R.string.suipian_less))
                    .setSure(R.string.decompose_dress_up, this::gotoMyDressUp).setCancel(R.string.twistegg, this::gotoTwistEgg).show();
        } else if (190007 == errorCode) {
            ToastUtils.showShort(R.string.goods_is_late);
        } else {
            ToastUtils.showShort(R.string.request_fail);
        }
    }

    private void gotoWallet() {
        // Reaches the wallet through the "my_wallet" route, while the diamond label in accept
        // starts MyWalletActivity directly with a ComeFrom extra.
        DidoRouter.getInstance().build("my_wallet").navigation(this);
    }

    private void gotoMyDressUp() {
        startActivity(new Intent(this, MyDressUpActivity.class));
    }

    private void gotoTwistEgg() {
        startActivity(new Intent(this, TwistEggActivity.class));
    }

    private void initErrorObserver() {
        if (mViewModel != null) {
            // The observer lives as long as this activity, so each error posted by the view model
            // while it is started shows one dialog or toast.
            mViewModel.errorCode.observe(this, this::showPurchaseError);
        }
    }

    private void initHeadObservers() {
        if (mViewModel != null) {
            // The selected pendant index is shown on the preview with playback forced on, so the
            // chosen pendant previews its animation.
            mViewModel.selectedIndex.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if (headImage != null) {
                        headImage.setPendantAlwaysPlay(integer, true);
                    }
                }
            });

            mViewModel.quantity.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if (headImage != null) {
                        // intValue() unboxes the posted value, so the quantity LiveData must not
                        // post null.
                        headImage.setHeadData(integer.intValue());
                    }
                }
            });
        }
    }

    private void initUserObservers() {
        // Asks the view model to refresh the user's noble data before the noble-level observer
        // below is attached.
        mViewModel.refreshUserNobel();

        UserManager.getInstance().nobleLevelLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer nobleLevel) {
                // Only positive levels are forwarded to NobleManager; 0 or a negative value is
                // ignored, so NobleManager keeps whatever level it held before.
                if (nobleLevel > 0) {
                    NobleManager.getInstance().updateNobleLevel(nobleLevel);
                    LogUtils.i("noble", "-------> 获取用户贵族等级");
                }
            }
        });


        // Any change to the user bean redraws the head preview from the user's current dress.
        UserManager.getInstance().userLiveData.observe(this, this::onUserChanged);

        UserManager.getInstance().goldNumLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer goldNum) {
                // Each balance change also re-reads the new-dress-up flag, so the dot reflects the
                // stored flag after purchases that move coins.
                refreshNewDot();
                diamondText.setText(String.valueOf(goldNum));
            }
        });

        UserManager.getInstance().gameCoinNumLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer gameCoinNum) {
                refreshNewDot();
                gameCoinText.setText(String.valueOf(gameCoinNum));
            }
        });

        // Seeds both labels so they show numbers before any LiveData value arrives; unlike the car
        // mall header, these values are shown unformatted.
        diamondText.setText(String.valueOf(UserManager.getInstance().getDiamond()));
        gameCoinText.setText(String.valueOf(UserManager.getInstance().getGameCoinNum()));
    }

    /**
     * The delivered bean is not read; refreshHeadData reads the current user from UserManager
     * again.
     */
    private void onUserChanged(UserBean userBean) {
        refreshHeadData();
    }

    /**
     * When there is no user bean yet, the preview is left unchanged; otherwise the current dress
     * bean is passed as is, even if it is null.
     */
    private void refreshHeadData() {
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean != null) {
            DressUpBean dressUpBean = userBean.getDressCurrent();
            headImage.setHeadData(dressUpBean, true);
        }
    }

    private void refreshNewDot() {
        // Reads the "isNewDressUP" preference, defaulting to false, so the dot stays hidden until
        // that flag has been written as true.
        if (SPUtils.getInstance().getBoolean("isNewDressUP", false)) {
            newDot.setVisibility(View.VISIBLE);
        } else {
            newDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Views not listed here fall through the switch and do nothing on click.
        switch (view.getId()) {
            case R.id.twist_egg_button:
                startActivity(new Intent(this, TwistEggActivity.class));
                break;
            case R.id.toolBarBack:
                finish();
                break;
            case R.id.diamond_text:
                Intent intent = new Intent(this, MyWalletActivity.class);
                // The wallet is opened with "ComeFrom" set to 5; the car mall's gold area sends 4.
                intent.putExtra("ComeFrom", 5);
                startActivity(intent);
                break;
            case R.id.game_coin_text:
                showGameCoinExchangeDialog();
                break;
            case R.id.my_dress_up_text:
                startActivity(new Intent(this, MyDressUpActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground: it re-checks the new-dress-up flag and requests
        // a fresh game-coin load from UserManager.
        refreshNewDot();
        UserManager.getInstance().loadGameCoin();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dress_up;
    }

    /**
     * Serves a fixed, prebuilt list of fragments, with optional titles. The page count always
     * comes from the fragment list. This adapter is also used by the car mall and dress-up wall
     * screens.
     */
    public static class MyAdapter extends FragmentPagerAdapter {
        List<BaseFragment> fragments;
        List<String> titles;

        public MyAdapter(@NonNull FragmentManager fm,
                         List<String> titleList, List<BaseFragment> fragmentList) {
            super(fm);
            fragments = fragmentList;
            titles = titleList;
        }

        @Override
        public int getCount() {
            // Titles longer than the fragment list are ignored. A titles list shorter than the
            // fragment list would throw IndexOutOfBoundsException when a title is asked for past
            // its end.
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Instances built with the two-argument constructor have null titles and fall back to
            // PagerAdapter's default, which returns null.
            if (titles != null) {
                return titles.get(position);
            }
            return super.getPageTitle(position);
        }


        @NonNull
        @Override
        public BaseFragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment
            // for that position yet, so these list instances are used on first creation.
            return fragments.get(position);
        }

        /**
         * Leaves titles null, for callers that draw tab names themselves, such as the car mall's
         * navigator.
         */
        public MyAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            fragments = fragmentList;
        }
    }

    /**
     * Builds the dialog once and reuses it, showing it under the "exchangeDialog" tag.
     */
    private void showGameCoinExchangeDialog() {
        if (exchangeDialog == null) {
            exchangeDialog = new GameCoinExchangeDialog();
        }
        exchangeDialog.show(getSupportFragmentManager(), "exchangeDialog");
    }
}
