/*
 * Runs the dress-up shop screen, where the user browses, previews, buys and gifts items across
 * three tabs (head pendants, number plates, colorful nicknames). Each tab is a DressUpFragment
 * that is filled from a list LiveData in DressUpViewModel. The shared selectedGoods field is set
 * either by the view model's selectedGoods LiveData or by switching tabs, and it drives both the
 * preview and the buy and give actions. Buying goes through a confirm dialog to buyDressUp.
 * Gifting opens ContactsActivity for request 100, then a giving dialog that calls giveDressUp.
 * Gold and game-coin balances come from UserManager LiveData, and error codes from the view model
 * go to handleBuyError.
 */
package com.fenmelor.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenmelor.databinding.ActivityNewDressUpBinding;
import com.fenmelor.friend.activity.ContactsActivity;
import com.fenmelor.room.R;
import com.fenmelor.user.adapter.DressUpAdapter;
import com.fenmelor.user.dialog.GameCoinExchangeDialog;
import com.fenmelor.user.fragment.DressUpFragment;
import com.fenmelor.user.view.NewGivingDressUpDialog;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.GoodUIBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

public class NewDressUpActivity extends BaseVMActivity<DressUpViewModel, ActivityNewDressUpBinding> {

    //能买的装扮列表
    private DressUpFragment headPendantFragment;
    private DressUpFragment roomBrandFragment;
    private DressUpFragment colorNickFragment;
    /**
     * Replaced by onGoodsSelected and by onPageSelected. While it is null, the buy and give
     * buttons do nothing, and confirmBuy and onActivityResult skip their work.
     */
    private GoodsBean selectedGoods;//当前选中的商品，用来购买或送

    /**
     * Kept in a field only so confirmBuy can dismiss it. A new dialog is built on every buy click.
     */
    private TwoButtonDialog buyDialog;
    /**
     * Created lazily on the first friend picked and reused after that. Its listener is replaced on
     * each pick, so sending always uses the latest friend.
     */
    private NewGivingDressUpDialog givingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_dress_up;
    }

    /**
     * Left empty. All setup runs in processLogic.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * The passed user is not read. refreshCurrentDress fetches the user from UserManager again.
     */
    private void onUserChanged(UserBean user) {
        refreshCurrentDress();
    }

    //显示头像框列表
    private void showHeadPendantList(List<GoodUIBean> list) {
        headPendantFragment.setData(list);
    }

    //显示铭牌列表
    private void showRoomBrandList(List<GoodUIBean> list) {
        roomBrandFragment.setData(list);
    }

    //显示彩色昵称列表
    private void showColorNickList(List<GoodUIBean> list) {
        colorNickFragment.setData(list);
    }

    //去充值
    private void goToWallet() {
        DidoRouter.getInstance().build("my_wallet").navigation(NewDressUpActivity.this);
    }

    /**
     * Both insufficient-balance branches show the same title and text. They differ only in the
     * sure action: the gold case opens the wallet, and the game-coin case opens the exchange
     * dialog. Any other code, including ones this screen does not know, ends in the generic
     * request-failed toast.
     */
    private void handleBuyError(Integer errorCode) {
        if (70001 == errorCode) {//余额不足，跳钱包充值页
            new TwoButtonDialog(NewDressUpActivity.this)
                    .setTitleRes(R.string.balance_less)
                    .setContent(getString(R.string.balance_less))
                    .setSure(R.string.to_recharge, () -> {
                        goToWallet();
                    })
                    .setCancel(R.string.cancel, null)
                    .show();
        } else if (70101 == errorCode) {//游戏币不足
            new TwoButtonDialog(NewDressUpActivity.this)
                    .setTitleRes(R.string.balance_less)
                    .setContent(getString(R.string.balance_less))
                    .setSure(R.string.to_recharge, () -> {
                        showGameCoinExchangeDialog();
                    })
                    .setCancel(R.string.cancel, null)
                    .show();
        } else if (190007 == errorCode) {//商品过期
            ToastUtils.showShort(R.string.goods_is_late);
        } else {
            ToastUtils.showShort(R.string.request_fail);
        }
    }

    /**
     * The dialog is dismissed before the null check, so it closes even if the selection was
     * cleared meanwhile. The purchase is keyed by the goods record id from getId, not by
     * getGoodsId.
     */
    private void confirmBuy() {
        buyDialog.dismiss();
        if (selectedGoods != null) {
            mViewModel.buyDressUp(selectedGoods.getId());
        }
    }

    private void onBuyClick(View v) throws Exception {
        // Skipping when finishing avoids attaching a dialog to a window that is going away.
        if (isFinishing() || selectedGoods == null) return;
        buyDialog = new TwoButtonDialog(this)
                .setTitle(ResourceHelper.getString(R.string.are_you_buy))
                .setSure(R.string.sure, () -> {
                    confirmBuy();
                })
                .setCancel(R.string.cancel, null);
        buyDialog.show();
    }

    private void onMyDressUpClick(View v) throws Exception {
        startActivity(new Intent(this, NewMyDressUpActivity.class));
    }

    private void onGiveClick(View v) throws Exception {
        if (selectedGoods != null) {
            Intent intent = new Intent(this, ContactsActivity.class);
            intent.putExtra("isSelect", true);
            // The chosen friend comes back in onActivityResult under this same request code 100,
            // which must stay in step with it.
            startActivityForResult(intent, 100);
        }
    }

    private void onTwistEggClick(View v) throws Exception {
        startActivity(new Intent(this, TwistEggActivity.class));
    }


    private void onBackClick(View v) throws Exception {
        finish();
    }

    //金币数量更新
    private void updateGoldNum(Integer goldNum) {
        binding.tvGoldNum.setText(NumberUtils.formatNum(goldNum));
    }

    //游戏币更新
    private void updateGameCoinNum(Integer gameCoin) {
        binding.tvGameCoin.setText(NumberUtils.formatNum(gameCoin));
    }

    /**
     * Redraws the worn dress from UserManager's cached user. If no user is cached, the head view
     * keeps whatever it showed before.
     */
    private void refreshCurrentDress() {
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean != null) {
            DressUpBean dressUp = userBean.getDressCurrent();
            binding.headView.setHeadData(dressUp,true);
        }
    }

    //预览选中的商品
    private void showGoodsPreview(GoodsBean goodsBean) {
        if (goodsBean != null) {
            binding.previewLayout.setVisibility(View.VISIBLE);
            binding.tvExpire.setText(DressUpAdapter.expireText(goodsBean.getExpireDay()));
            binding.tvExpire.setBackgroundResource(getExpireBackground(goodsBean.getExpireDay()));
            binding.ivPriceType.setImageResource(goodsBean.getPriceType() == 1 ? R.mipmap.icon_gold_default : R.mipmap.icon_game_coin);
            binding.headView.setVisibility(View.INVISIBLE);
            binding.ivNumberPlate.setVisibility(View.INVISIBLE);
            binding.colorfulNickView.setVisibility(View.INVISIBLE);
            if ("headPendant".equals(goodsBean.getGoodsType())) {
                binding.headView.setVisibility(View.VISIBLE);
                binding.headView.setPendantAlwaysPlay(goodsBean.getGoodsId(), true);
            } else if ("numberPlate".equals(goodsBean.getGoodsType())) {
                binding.ivNumberPlate.setVisibility(View.VISIBLE);
                ImageUtil.displayImage(this, binding.ivNumberPlate, UrlManager.getRealHeadPath(goodsBean.getGoodsImage()), 0);
            } else if ("colorfulNick".equals(goodsBean.getGoodsType())) {
                binding.colorfulNickView.setVisibility(View.VISIBLE);
                binding.colorfulNickView.applyDecoration(goodsBean.getGoodsType(), goodsBean.getGoodsId(), true);
                binding.colorfulNickView.setName(UserManager.getInstance().getUserBean().nickName);
            }
            int noblePercent = goodsBean.getNoblePercent();
            int noblePrice = goodsBean.getNoblePrice();
            int price = goodsBean.getPrice();
            // A percent from 0 to 99 counts as a discount. For example, percent 80, noblePrice 160
            // and price 200 show "X160" with a struck-through "X200". A percent of 100 or above,
            // or a negative one, shows only "X" plus price.
            if (noblePercent >= 0 && noblePercent < 100) {//有贵族折扣
                binding.tvOriginalPrice.setVisibility(View.VISIBLE);
                binding.tvPrice.setText("X"+noblePrice);
                binding.tvOriginalPrice.setText("X" + price);
            } else {//无贵族折扣
                binding.tvOriginalPrice.setVisibility(View.GONE);
                binding.tvPrice.setText("X" + price);
            }
            // Applied on every call whatever the branch. OR-ing the flag in again has no further
            // effect.
            binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            // With nothing selected, the preview area is hidden. Only the head-pendant tab (index
            // 0) keeps the head view visible, with 0 passed as the pendant id.
            binding.previewLayout.setVisibility(View.INVISIBLE);
            binding.ivNumberPlate.setVisibility(View.INVISIBLE);
            binding.colorfulNickView.setVisibility(View.INVISIBLE);
            if (binding.viewPager.getCurrentItem() == 0) {
                binding.headView.setVisibility(View.VISIBLE);
                binding.headView.setPendantAlwaysPlay(0, true);
            } else {
                binding.headView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Picks the expiry badge background. A value of 0 or 30 and above gives red, 7 to 29 gives
     * blue, and everything else, including 1 to 6 and negatives, gives green. For example, 10 days
     * falls through the first check and passes the second, so it is blue.
     */
    public static int getExpireBackground(int expireDay) {
        if (expireDay == 0 || expireDay >= 30) {
            return R.mipmap.bg_dres_preview_red;
        } else if (expireDay >= 7) {
            return R.mipmap.bg_dres_preview_blue;
        } else {
            return R.mipmap.bg_dres_preview_green;
        }
    }

    //初始化切换标签
    private void initViewPage() {
        // The fragment order 0, 1, 2 must match the title order, the switch in onPageSelected and
        // the currentItem == 0 check in showGoodsPreview.
        List<BaseFragment> fragmentList = new ArrayList<>();
        headPendantFragment = DressUpFragment.newInstance(0);
        roomBrandFragment = DressUpFragment.newInstance(1);
        colorNickFragment = DressUpFragment.newInstance(2);
        fragmentList.add(headPendantFragment);
        fragmentList.add(roomBrandFragment);
        fragmentList.add(colorNickFragment);
        List<String> stringList = new ArrayList<>();
        stringList.add(ResourceHelper.getString(R.string.head_pendant));
        stringList.add(ResourceHelper.getString(R.string.room_brand));
        stringList.add(ResourceHelper.getString(R.string.colour_nickname));
        binding.viewPager.setAdapter(new MyAdapter(getSupportFragmentManager(), stringList, fragmentList));
        // Setting the limit to the page count keeps every tab's page retained, so switching tabs
        // does not recreate them.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Takes back the selection held by the newly shown tab, so the preview and the buy
                // and give actions always refer to the visible tab.
                switch (position) {
                    case 0:
                        selectedGoods = headPendantFragment.getSelectedGoods();
                        break;
                    case 1:
                        selectedGoods = roomBrandFragment.getSelectedGoods();
                        break;
                    case 2:
                        selectedGoods = colorNickFragment.getSelectedGoods();
                        break;
                    default:
                        break;
                }
                showGoodsPreview(selectedGoods);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Also used by NewJackPotActivity. It stores the given lists by reference. When titles is not
     * null, it must have at least as many entries as fragments, or getPageTitle goes out of range.
     */
    public static class MyAdapter extends FragmentPagerAdapter {

        List<BaseFragment> fragments;
        List<String> titles;

        public MyAdapter(@NonNull FragmentManager fm, List<String> strings, List<BaseFragment> fragments1) {
            super(fm);
            fragments = fragments1;
            titles = strings;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (titles != null) {
                return titles.get(position);
            }
            return super.getPageTitle(position);
        }

        @NonNull
        @Override
        public BaseFragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Static entry point that starts this screen from any Context.
     */
    public static void jumpActivity(Context from) {
        Intent intent = new Intent(from, NewDressUpActivity.class);
        from.startActivity(intent);
    }

    /**
     * Created lazily and reused. It is shown under the tag "exchangeDialog" from the exchange
     * button and from error code 70101.
     */
    GameCoinExchangeDialog gameCoinExchangeDialog;

    private void showGameCoinExchangeDialog() {
        if (gameCoinExchangeDialog == null) {
            gameCoinExchangeDialog = new GameCoinExchangeDialog();
        }
        gameCoinExchangeDialog.show(getSupportFragmentManager(), "exchangeDialog");
    }

    //赠送
    private void sendGift(FriendInfoBean friendInfoBean, GoodsBean item) {
        givingDialog.dismiss();
        mViewModel.giveDressUp(item.getGoodsType(), item.getGoodsId(), this.selectedGoods.getId(), friendInfoBean.getFriendUserId());
    }

    private void onExchangeClick(View v) throws Exception {
        showGameCoinExchangeDialog();
    }

    /**
     * Opens the wallet directly with ComeFrom 5. The low-balance path goes through the router path
     * "my_wallet" instead.
     */
    private void onWalletClick(View v) throws Exception {
        Intent wallet = new Intent(this, MyWalletActivity.class);
        wallet.putExtra("ComeFrom", 5);
        startActivity(wallet);
    }

    /**
     * Called from the view model's selectedGoods LiveData. A null bean clears the selection and
     * shows the empty preview.
     */
    private void onGoodsSelected(GoodsBean bean) {
        selectedGoods = bean;
        showGoodsPreview(bean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {//送礼 来自ContactsActivity
            if (resultCode == RESULT_OK && data != null) {
                // A missing "id" extra defaults to 0. If FriendManager finds no friend for the id,
                // nothing is shown.
                long id = data.getLongExtra("id", 0);
                FriendInfoBean friendInfoBean = FriendManager.getInstance().findFriend(id);
                if (friendInfoBean != null && selectedGoods != null && !isFinishing()) {
                    if (givingDialog == null) {
                        givingDialog = new NewGivingDressUpDialog();
                    }
                    givingDialog.setListener(item -> sendGift(friendInfoBean, item));
                    // Checking isAdded, isVisible and isRemoving stops the reused dialog fragment
                    // from being shown while it is already attached or still being torn down.
                    // setData is called after show.
                    if (selectedGoods != null && !givingDialog.isAdded() && !givingDialog.isVisible() && !givingDialog.isRemoving()) {
                        givingDialog.show(getSupportFragmentManager(), "givingDressUpDialog");
                        givingDialog.setData(selectedGoods, friendInfoBean);
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a fresh game-coin balance each time the screen returns to the foreground, for
        // example after an exchange or a recharge. The value arrives through gameCoinNumLiveData.
        UserManager.getInstance().loadGameCoin();
    }

    @Override
    protected void processLogic() {
        // Must run before the list observers below, because showHeadPendantList and the other show
        // methods call setData on the fragments created here.
        initViewPage();

        //设置监听
        RxViewUtils.setOnClickListeners(binding.exchange, v -> {
            onExchangeClick(v);
        });
        RxViewUtils.setOnClickListeners(binding.wallet, v -> {
            onWalletClick(v);
        });
        RxViewUtils.setOnClickListeners(binding.buy, v -> {
            onBuyClick(v);
        });
        RxViewUtils.setOnClickListeners(binding.myDressUp, v -> {
            onMyDressUpClick(v);
        });
        RxViewUtils.setOnClickListeners(binding.give, v -> {
            onGiveClick(v);
        });

        RxViewUtils.setOnClickListeners(binding.twistEgg, v -> {
            onTwistEggClick(v);
        });
        RxViewUtils.setOnClickListeners(binding.back, v -> {
            onBackClick(v);
        });

        //观察数据
        UserManager.getInstance().goldNumLiveData.observe(this, goldNum -> {
            updateGoldNum(goldNum);
        });
        UserManager.getInstance().gameCoinNumLiveData.observe(this, gameCoin -> {
            updateGameCoinNum(gameCoin);
        });
        mViewModel.selectedGoods.observe(this, item -> {
            onGoodsSelected(item);
        });

        //刷新当前用户
        UserManager.getInstance().userLiveData.observe(this, user -> {
            onUserChanged(user);
        });

        // Draws the current dress straight away from UserManager, without waiting for userLiveData
        // to deliver.
        refreshCurrentDress();//更新当前佩戴装扮显示

        //加载商品列表
        mViewModel.loadHeadPendantGoods();
        mViewModel.loadNumberPlateGoods();
        mViewModel.loadColorNickGoods();

        mViewModel.headPendantGoods.observe(this, list -> {
            showHeadPendantList(list);
        });
        mViewModel.numberPlateGoods.observe(this, list -> {
            showRoomBrandList(list);
        });
        mViewModel.colorNickGoods.observe(this, list -> {
            showColorNickList(list);
        });

        //错误
        mViewModel.errorCode.observe(this, code -> {
            handleBuyError(code);
        });
    }

}
