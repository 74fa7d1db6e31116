/*
 * Shows a bottom-anchored lucky-draw dialog. It hosts two draw pages in a ViewPager with a tab
 * indicator, shows the gold balance and a marquee of recent winners, and slides a gift package
 * panel in and out. initViews finds the views, wires the click handlers and builds the pager and
 * tabs; initData relies on those views when it subscribes to view-model and UserManager LiveData
 * and starts the first loads. The shared field type (0 for the first page, 6 for the second) feeds
 * the history query, the record dialog and the rule URL, while isShowGiftLayout gates the panel's
 * open, close and key handling.
 */
package com.fenmelor.room.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.home.view.ScaleTransitionPagerTitleView;
import com.fenmelor.room.R;
import com.fenmelor.room.dialog.LuckyHistoryDialog;
import com.fenmelor.room.dialog.LuckyRankDialog;
import com.fenmelor.room.viewmodel.LuckyViewModel;
import com.lee.module_base.api.bean.event.FilterAnim;
import com.lee.module_base.api.bean.room.LuckyNewHistoryBean;
import com.lee.module_base.base.fragment.BaseDialogFragment;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AnimationUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import io.reactivex.functions.Consumer;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LuckyDialogFragment extends BaseDialogFragment<LuckyViewModel> {
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    /**
     * Pages for the pager, filled once in initViewPager: index 0 is the ordinary draw and index 1
     * the senior one, matching type values 0 and 6.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private LuckyHistoryDialog historyDialog;
    private RelativeLayout layoutAll;
    private TextView tvCoin;
    private ImageView ivTip;
    private MarqueeView tvTitle;
    private RelativeLayout btnGift;
    private LuckyRankDialog rankDialog;
    private RelativeLayout layoutGiftWrap;
    private FrameLayout giftPackage;
    private CheckBox cbAnim, cbNotice;
    /**
     * Cached slide-up animation, created on first use and restarted on whichever view
     * layoutShowAnimation receives, so layoutAll and giftPackage share one instance.
     */
    TranslateAnimation translateAnimation;
    /**
     * Last notice status received from the view model; the checkbox always shows its inverse, and
     * a successful update flips it locally.
     */
    private boolean noticeStatus;
    /**
     * Turntable type for the selected page: 0 for page 0, 6 for any other page, set by every
     * handler that reads the current page.
     */
    int type = 0;
    private NewPackageFragment packFragment;
    private GoldenHouseGiftFragment goldenHouseGiftFragment;
    /**
     * True from the moment the gift panel is opened until dismissPackage starts; blocks repeated
     * opens and decides whether key events close the panel.
     */
    private boolean isShowGiftLayout = false;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lucky;
    }

    @Override
    protected void initData() {
        initObser();
        loadData();
        // Shows the cached balance at once; goldNumLiveData replaces it after the balance reload
        // started in loadData arrives.
        tvCoin.setText(String.valueOf(UserManager.getInstance().getGold()));
    }

    @Override
    protected void initViews(View view) {
        layoutAll = view.findViewById(R.id.lay_all);
        viewPager = view.findViewById(R.id.view_pager);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        ivTip = view.findViewById(R.id.iv_tip);
        tvCoin = view.findViewById(R.id.tv_coin);
        tvTitle = view.findViewById(R.id.tv_title);
        btnGift = view.findViewById(R.id.btn_gift);
        layoutGiftWrap = view.findViewById(R.id.layout_wrap);
        giftPackage = view.findViewById(R.id.gift_package);
        cbAnim = view.findViewById(R.id.cb_anim);
        cbNotice = view.findViewById(R.id.cb_notice);
        // Slides the whole dialog content up from one own height below when the views are first
        // bound.
        layoutShowAnimation(layoutAll);
        tvCoin.setOnClickListener(v -> DidoRouter.getInstance().build("my_wallet").navigation(getContext()));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> closeDialog());
        // Opening the package panel also clears the gift tip, whose observer then makes ivTip
        // invisible.
        RxViewUtils.setOnClickListeners(btnGift, (Consumer<View>) view12 -> {
            showLayoutGift();
            mViewModel.showGiftTip.setValue(false);
        });
        // Tapping the wrapper around the package panel slides the panel out.
        layoutGiftWrap.setOnClickListener(v -> dismissPackage());
        view.findViewById(R.id.iv_golden_house).setOnClickListener(v -> {
            // Created lazily and reused, so later taps show the same instance again.
            if(goldenHouseGiftFragment == null){
                goldenHouseGiftFragment = new GoldenHouseGiftFragment();
            }
            goldenHouseGiftFragment.show(getActivity().getSupportFragmentManager(), "house");
        });
        view.findViewById(R.id.tv_record).setOnClickListener(v -> {
            // The history dialog gets type 0 for the first page and 6 for the second, chosen from
            // the pager's current page at tap time.
            if (viewPager.getCurrentItem() == 0) {
                type = 0;
            } else {
                type = 6;
            }
            historyDialog = LuckyHistoryDialog.Instance(type);
            historyDialog.show(requireActivity().getSupportFragmentManager(), "history");
        });
        view.findViewById(R.id.tv_ordinary_rank).setOnClickListener(view1 -> {
            if (rankDialog == null) {
                rankDialog = new LuckyRankDialog();
            }
            // Both rank buttons share one dialog; it is dismissed first because showing a
            // DialogFragment that is already added throws IllegalStateException.
            if (rankDialog.isAdded() || rankDialog.isVisible()) {
                rankDialog.dismissAllowingStateLoss();
            }
            // Selects the first rank tab before showing; the senior button below passes 1 instead.
            rankDialog.setCurrent(0);
            rankDialog.show(requireActivity().getSupportFragmentManager(), "lucky");
        });
        view.findViewById(R.id.tv_senior_rank).setOnClickListener(view12 -> {
            if (rankDialog == null) {
                rankDialog = new LuckyRankDialog();
            }
            if (rankDialog.isAdded() || rankDialog.isVisible()) {
                rankDialog.dismissAllowingStateLoss();
            }
            rankDialog.setCurrent(1);
            rankDialog.show(requireActivity().getSupportFragmentManager(), "lucky");
        });
        if (getDialog() != null) {
            // While the package panel is open, every key event closes it and is consumed;
            // otherwise returning false lets the dialog handle the key normally, so back dismisses
            // the whole dialog.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if (packFragment != null && isShowGiftLayout) {
                    dismissPackage();
                } else {
                    return false;
                }
                return true;
            });
        }
        // Broadcasts the animation filter on every check change, including programmatic ones.
        cbAnim.setOnCheckedChangeListener((buttonView, isChecked) -> org.greenrobot.eventbus.EventBus.getDefault().post(new FilterAnim(isChecked)));
        cbNotice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only user taps reach the server: the observers below call setChecked while the view
            // is not pressed, and without this guard each of those calls would send a new notice
            // update.
            if (!buttonView.isPressed()) {
                return;
            }
            // Unchecked sends 0 and checked sends 1, the inverse of how luckyNoticeStatus is
            // displayed.
            if (!isChecked) {
                mViewModel.updateNotice(0);
            } else {
                mViewModel.updateNotice(1);
            }
        });
        rootView.findViewById(R.id.hp_spring).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String urlFormat = UrlManager.getUrl("lotterRule");
                String url;
                if (viewPager.getCurrentItem() == 0) {
                    type = 0;//普通
                } else {
                    type = 6;//高级
                }
                // The query parameter carries the current page's type, e.g. on the senior page the
                // rule URL is the configured base followed by "?turntableType=6".
                url = urlFormat + "?turntableType=" + type;
                WebViewActivity.startWithAddParam(getContext(),url,true);
            }
        });
        initViewPager();
        initTabLayout();
    }


    /**
     * Plays a 300 ms vertical slide from 1.0 of the view's own height down to its final spot; the
     * listener does nothing, so the view stays where it is at the end.
     */
    private void layoutShowAnimation(View view){
        if(translateAnimation == null){
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        }
        translateAnimation.setDuration(300);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(translateAnimation);
    }

    private void dismissPackage() {
        isShowGiftLayout = false;
        // Reverse of the show animation: the panel slides from its place to one own height below;
        // the flag is already cleared before the animation runs.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only after the slide finishes is the animation ended and the wrapper hidden, so
                // the panel stays visible while it moves out.
                AnimationUtil.EndAnimation(giftPackage);
                layoutGiftWrap.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        giftPackage.startAnimation(animation);

    }

    private void initObser() {
        UserManager.getInstance().nobleLevelLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer level) {
                LogUtils.i("抽奖", " level = " + level);
                // The notice checkbox appears only above noble level 6, e.g. level 7 shows it and
                // level 6 hides it.
                if (level > 6) {
                    cbNotice.setVisibility(View.VISIBLE);
                } else {
                    cbNotice.setVisibility(View.GONE);
                }
            }
        });
        mViewModel.luckyNoticeStatus.observe(this, noticeStatus -> {
            this.noticeStatus = noticeStatus;
            // A true status from the server shows as an unchecked box, a false status as a checked
            // one.
            cbNotice.setChecked(!noticeStatus);
        });
        mViewModel.updateStatus.observe(this, aBoolean -> {
            // A true result means the toggle succeeded, so the local status and checkbox are
            // flipped without a reload; false leaves both unchanged.
            if (aBoolean) {
                if (noticeStatus) {
                    noticeStatus = false;
                    cbNotice.setChecked(true);
                } else {
                    noticeStatus = true;
                    cbNotice.setChecked(false);
                }
            }
        });
        mViewModel.newHistory.observe(this, list -> {
            // Null or empty lists are ignored, so the marquee keeps its previous lines until a
            // non-empty list arrives.
            if (list == null || list.isEmpty()) {
                return;
            }
            List<String> titles = new ArrayList<>();
            String format = ResourceHelper.getString(R.string.lucky_tip);
            for (LuckyNewHistoryBean b : list) {
                // Each entry becomes one marquee line, the lucky_tip string filled with the
                // winner's user name and the goods name.
                titles.add(ResourceHelper.format(format, b.getUserName(), b.getGoodsName()));
            }
            tvTitle.startWithList(titles);
        });
        UserManager.getInstance().goldNumLiveData.observe(this, gold -> tvCoin.setText(String.valueOf(gold)));
        mViewModel.errorCode.observe(this, integer -> {
            if (integer != null) {
                // Error 70001 offers a recharge dialog that routes to the wallet; any other
                // non-null code shows a generic failure toast, and null means no error.
                if (integer == 70001) {
                    new TwoButtonDialog(getContext()).setContent(ResourceHelper.getString(R.string.balance_less)).setSure(R.string.to_recharge, () -> DidoRouter.getInstance().build("my_wallet").navigation(getContext())).setCancel(R.string.cancel, null).show();
                } else {
                    ToastUtils.showShort(R.string.request_fail);
                }
            }
        });
        mViewModel.showGiftTip.observe(this, aBoolean -> {
            if (aBoolean) {
                // INVISIBLE rather than GONE keeps the tip's space in the layout when hidden.
                ivTip.setVisibility(View.VISIBLE);
            } else {
                ivTip.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Builds two tabs from string resources; getCount follows the titles list, so both tabs line
     * up with the two pages in fragments.
     */
    private void initTabLayout() {
        final List<String> titles = new ArrayList<>();
        titles.add(ResourceHelper.getString(R.string.text_lucky_ordinary));
        titles.add(ResourceHelper.getString(R.string.text_lucky_senior));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // Selected tabs and the indicator line share one color, while unselected titles
                // are drawn white.
                indicator.setColors(Color.parseColor("#1afffe"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1afffe"));
                simplePagerTitleView.setPadding(4, 0, 4, 0);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager and sets type at once; onPageSelected
                        // below sets it again and reloads the history.
                        viewPager.setCurrentItem(index);
                        if (index == 0) {
                            type = 0;//普通
                        } else {
                            type = 6;//高级
                        }
                    }
                });
                return simplePagerTitleView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Lets the indicator follow the pager's scroll and selection.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page change recomputes type and clears the history before requesting the
                // list for the new type; the marquee ignores the null, so it keeps the old lines
                // until the new list arrives.
                if (position == 0) {
                    type = 0;//普通
                } else {
                    type = 6;//高级
                }
                mViewModel.newHistory.setValue(null);
                mViewModel.loadNewHistory(type);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The adapter uses the child fragment manager, so the draw pages belong to this dialog rather
     * than the activity.
     */
    private void initViewPager() {
        fragments.add(LuckyOrdinaryFragment.newInstance());
        fragments.add(LuckySeniorFragment.newInstance());
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }
        });
    }

    private void loadData() {
        // Refreshes the balance, loads history for the current type (0 on first load) and fetches
        // the notice status that sets the checkbox.
        UserManager.getInstance().loadBlance();
        mViewModel.loadNewHistory(type);
        mViewModel.getLuckyNoticeStatus();
    }

    private void showLayoutGift() {
        // Returns early while the panel is already open so repeated taps neither reload data nor
        // restart the animation.
        if (isShowGiftLayout) {
            return;
        }
        if (packFragment == null) {
            // The first open creates the package fragment; later opens reuse it and only call
            // loadData(true) to refresh its contents.
            packFragment = NewPackageFragment.newInstance(true);
        }else{
            packFragment.loadData(true);
        }
        // The fragment is placed into the gift_package container only when not yet added;
        // commitAllowingStateLoss lets the commit go through even after state is saved.
        if (!packFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().replace(R.id.gift_package, packFragment).commitAllowingStateLoss();
        }
        isShowGiftLayout = true;
        // The wrapper must be visible before the slide-in starts, or the animation would play on a
        // hidden view.
        layoutGiftWrap.setVisibility(View.VISIBLE);
        layoutShowAnimation(giftPackage);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Gravity and background are set before super builds the Dialog so they can apply to it.
        setGravity(Gravity.BOTTOM);
        setBgFloat(0);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // LiveData hands its last value to each new observer, so clearing the error keeps an old
        // code from raising a dialog or toast the next time it is observed.
        mViewModel.errorCode.setValue(null);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            Fragment oldFragment =  manager.findFragmentByTag(tag);
            if (oldFragment != null && oldFragment.isAdded()) {
                return;
            }
            if((oldFragment == null) && !isAdded() && !isVisible()){
                manager.executePendingTransactions();
                super.show(manager, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
