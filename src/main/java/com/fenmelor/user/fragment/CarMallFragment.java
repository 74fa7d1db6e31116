package com.fenmelor.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.friend.activity.ContactsActivity;
import com.fenmelor.room.R;
import com.fenmelor.room.view.LookCarDialog;
import com.fenmelor.user.adapter.DressUpAdapter;
import com.fenmelor.user.view.NewGivingDressUpDialog;
import com.fenmelor.user.viewmodel.CarMallViewModel;
import com.fenmelor.widget.StarsLevelView;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.api.bean.user.NoblePowersConfigBean;
import com.lee.module_base.base.fragment.BaseMVVMFragment;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.BaseNoDoubleChildClickListener;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import com.fenmelor.util.NobleManager;

import java.util.List;

/**
 * Shows the car store as a two-column grid and handles buying a car, buying a car for a friend,
 * and gifting a car. processLogic first hooks the view model's loading and error streams, then
 * loadData requests the user's noble level and the car list. Both the goods-list observer and the
 * noble-config observer reapply the noble discount, so whichever result arrives last sets the
 * prices. The send and buy-for-friend buttons store the tapped goods in selectedGoods and open the
 * contacts picker. onActivityResult then resolves the chosen friend and either opens the giving
 * dialog (request 100) or buys the car directly (any other code).
 */
public class CarMallFragment extends BaseMVVMFragment<CarMallViewModel> {


    private RecyclerView recyclerView;
    private CarMallAdapter carAdapter;
    private LookCarDialog lookCarDialog;
    private TwoButtonDialog buyDialog;
    private NewGivingDressUpDialog givingDialog;

    /**
     * Goods whose send or buy-for-friend button was last tapped; it must outlive the contacts
     * picker round trip because onActivityResult and giveGoodsToFriend read it afterwards.
     */
    private GoodsBean selectedGoods;

    private void onLoadStateChanged(Integer state) {
        // State 1 shows the shared loading dialog; any other value dismisses it.
        if (state == 1) {
            LoadingDialog.getInstance(getContext()).show();
        } else {
            LoadingDialog.getInstance(getContext()).dismiss();
        }
    }

    private void handleBuyResult(Integer error) {
        // Error 70001 offers a recharge dialog that routes to "my_wallet"; every other error code
        // shows the generic failure toast.
        if (70001 == error) {
            if (getContext() == null) {
                return;
            }
            new TwoButtonDialog(getContext())
                    .setTitleRes(R.string.balance_less)
                    .setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                        @Override
                        public void clickListener() {
                            DidoRouter.getInstance()
                                    .build("my_wallet").navigation(getContext());
                        }
                    })
                    .setCancel(R.string.cancel, null)
                    .show();
        } else {
            ToastUtils.showShort(R.string.request_fail);
        }

    }

    /**
     * The items argument is not used. The gift is built from selectedGoods and the chosen friend's
     * id, with an empty string as the last argument.
     */
    private void giveGoodsToFriend(FriendInfoBean friend, GoodsBean items) {
        givingDialog.dismiss();
        mViewModel.giveCar(selectedGoods.getId(), selectedGoods.getGoodsId(), friend.getFriendUserId(), "");
    }

    /**
     * Grid cell adapter for store goods; it shows noble pricing only when setNobleDiscount has
     * stored a percent from 0 to 99 in the beans.
     */
    static class CarMallAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
        public CarMallAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsBean item) {
            if (item != null) {
                helper.setText(R.id.tv_day, DressUpAdapter.expireText(item.getExpireDay()))
                        .setText(R.id.tv_money, String.valueOf(item.getPrice()))
                        .setText(R.id.tv_name, item.getCarItemBean().getCarName())
                        .addOnClickListener(R.id.tv_buy_friend)
                        .addOnClickListener(R.id.tv_send)
                        .addOnClickListener(R.id.tv_use);
                ((StarsLevelView) helper.getView(R.id.color_no_limit)).setStartCount(item.getStarLeval());
                ImageView iv = (ImageView) helper.getView(R.id.iv_icon);
                ImageUtil.displayStaticImage(mContext, iv, UrlManager.getRealHeadPath(item.getCarItemBean().getImage()));

                ImageView ivDiscount = (ImageView) helper.getView(R.id.iv_discount);
                TextView tvDiscount = (TextView) helper.getView(R.id.tv_discount);
                TextView tv_before_price=(TextView) helper.getView(R.id.tv_before_price);
                TextView tvMoney = (TextView) helper.getView(R.id.tv_money);
                // A percent from 0 to 99 means a discount applies. For example, 80 shows "80%",
                // the noble price in tv_money and the struck-through list price; -1 hides all
                // three.
                if (item.getNoblePercent() >= 0 && item.getNoblePercent() < 100) {
                    ivDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText(ResourceHelper.format("%d%%", item.getNoblePercent()));
                    tvMoney.setText(String.valueOf(item.getNoblePrice()));

                    tv_before_price.setVisibility(View.VISIBLE);
                    tv_before_price.setText(String.valueOf(item.getPrice()));
                    // ORing keeps the view's other paint flags while adding the strike-through.
                    tv_before_price.setPaintFlags(tv_before_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);  //中划线

                } else {
                    tv_before_price.setVisibility(View.GONE);
                    ivDiscount.setVisibility(View.GONE);
                    tvDiscount.setVisibility(View.GONE);
                }
                // The currency icon is drawn at the start of the price text: red for price type 1,
                // gold otherwise.
                tvMoney.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getPriceType() == 1 ? R.drawable.shape_bg_red : R.drawable.shape_icon_dress_up_gold, 0, 0, 0);

            }
        }

        /**
         * Applies the noble store discount to every car: storeDiscount is the price fraction a
         * noble pays ("0.8" is 80%). Without a noble level or a discount, the plain prices show.
         */
        public void setNobleDiscount(int curLevel, String storeDiscount) {
            // -1 means no discount. With level 0, or an empty discount string, percent stays -1
            // and every car shows its plain price.
            int percent = -1;
            float fraction = 1f;
            if (curLevel > 0 && !TextUtils.isEmpty(storeDiscount)) {
                // Float.parseFloat throws NumberFormatException on non-numeric text. For example,
                // "0.8" gives a fraction of 0.8 and a percent of 80, and "1" gives 100, which is
                // then treated as no discount.
                fraction = Float.parseFloat(storeDiscount);
                percent = (int) (fraction * 100);
            }
            // The results are written into the beans themselves, so they remain until the next
            // call or until new data replaces the beans. The int cast truncates: a price of 999 at
            // 0.8 becomes 799.
            for (GoodsBean goods : getData()) {
                if (percent >= 0 && percent < 100) {
                    goods.setNoblePercent(percent);
                    goods.setNoblePrice((int) (goods.getPrice() * fraction));
                } else {
                    goods.setNoblePercent(-1);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The request code tells onActivityResult which flow to finish: 100 for gifting, 200 for
     * buying for a friend.
     */
    private void pickFriend(int requestCode) {
        Intent intent = new Intent(getContext(), ContactsActivity.class);
        intent.putExtra("isSelect", true);
        intent.putExtra("isCar", true);
        startActivityForResult(intent, requestCode);
    }

    private void initLiveData() {
        // Both observers are tied to the fragment's lifecycle, so they stop when it is destroyed.
        mViewModel.loadState.observe(this, integer -> onLoadStateChanged(integer));
        mViewModel.errorCode.observe(this, error -> handleBuyResult(error));
    }

    public static CarMallFragment newInstance() {
        Bundle args = new Bundle();
        CarMallFragment fragment = new CarMallFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void initView(View view) {
        recyclerView = view.findViewById(R.id.rcl_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        carAdapter = new CarMallAdapter(R.layout.uc_rcl_item_car);
        carAdapter.setOnItemChildClickListener(new BaseNoDoubleChildClickListener() {
            @Override
            public void onItemChildClickDouble(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean goods = carAdapter.getItem(position);
                if (goods != null) {
                    // Goods without car details are ignored by every child button, since the cells
                    // and previews depend on them.
                    if (goods.getCarItemBean()==null){
                        return;
                    }

                    switch (view.getId()) {
                        case R.id.tv_use:
                            if (getContext() != null) {
                                // The dialog is kept in a field so the confirm callback can
                                // dismiss it before calling exchangeCoins.
                                buyDialog = new TwoButtonDialog(getContext())
                                        .setTitle(ResourceHelper.getString(R.string.are_you_buy))
                                        .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                                            @Override
                                            public void clickListener() {
                                                buyDialog.dismiss();
                                                mViewModel.exchangeCoins(goods.getId());
                                            }
                                        }).setCancel(R.string.cancel, null);
                                buyDialog.show();
                            }
                            break;
                        case R.id.tv_send:
                            selectedGoods = goods;
                            pickFriend(100);
                            break;
                        case R.id.tv_buy_friend:
                            selectedGoods = goods;
                            pickFriend(200);
                            break;
                    }

                }
            }
        });
        carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getContext() != null) {
                    if (lookCarDialog == null) {
                        lookCarDialog = new LookCarDialog(getContext());
                    }
                }
                GoodsBean data = carAdapter.getItem(position);
                // A preview is shown only for goods with car details; the image, resource and pag
                // resource paths are all resolved through UrlManager.
                if (data != null && data.getCarItemBean() != null) {
                    lookCarDialog.lookBg(UrlManager.getRealHeadPath(data.getCarItemBean().getImage()),
                            UrlManager.getRealHeadPath(data.getCarItemBean().getResource()),
                            UrlManager.getRealHeadPath(data.getCarItemBean().getPagResource()));
                }
            }
        });
        recyclerView.setAdapter(carAdapter);

    }

    private void loadData() {
        // Requests the noble level, then forwards each level update to NobleManager; the
        // powersConfig observer below reapplies the discount using the user's current level.
        UserManager.getInstance().loadUserNobel();
        UserManager.getInstance().nobleLevelLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer level) {
                NobleManager.getInstance().updateNobleLevel(level);
                LogUtils.i("noble", "-------> 获取用户贵族等级");
            }
        });
        NobleManager.getInstance().powersConfig.observe(this, new Observer<NoblePowersConfigBean>() {
            @Override
            public void onChanged(NoblePowersConfigBean bean) {
                LogUtils.i("noble", "-------> 获取用户贵族等级,相对应的贵族特权折扣==" + bean.getStoreDiscount());
                // The null check covers a config that arrives before initView has created the
                // adapter.
                if (carAdapter != null) {
                    carAdapter.setNobleDiscount(UserManager.getInstance().getUserCurNobleLevel(), bean.getStoreDiscount());
                }
            }
        });

        // The list may arrive before or after the noble config. Reapplying the discount here
        // covers the case where the config is already known, because setNewData brings in beans
        // that carry no noble fields yet.
        mViewModel.loadCarGoods();
        mViewModel.goodsList.observe(this, new Observer<List<GoodsBean>>() {
            @Override
            public void onChanged(List<GoodsBean> goodsBeans) {
                // This observer uses carAdapter without a null check, so it relies on initView
                // having already run.
                carAdapter.setNewData(goodsBeans);
                if (NobleManager.getInstance().getPowersConfig() != null) {
                    carAdapter.setNobleDiscount(UserManager.getInstance().getUserCurNobleLevel(), NobleManager.getInstance().getPowersConfig().getStoreDiscount());
                }
            }
        });
    }


    @Override
    protected void initData(View view) {
        initView(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick that carries data continues. The friend id defaults to 0, and it
        // must match a known friend in FriendManager.
        if (resultCode == Activity.RESULT_OK && data != null) {
            long id = data.getLongExtra("id", 0);
            FriendInfoBean friend = FriendManager.getInstance().findFriend(id);
            if (friend != null && selectedGoods != null) {
                if (requestCode == 100) {
                    if (getContext() != null) {
                        if (givingDialog == null) {
                            givingDialog = new NewGivingDressUpDialog();
                        }
                        // The listener is reset on every result so that it captures the friend
                        // picked this time, even when the dialog instance is reused.
                        givingDialog.setListener(items -> {
                            giveGoodsToFriend(friend, items);
                        });

                        if (selectedGoods != null) {
                            // Showing a DialogFragment that is already added throws an exception,
                            // so it is shown only when it is detached. setData is called right
                            // after show.
                            if (!givingDialog.isAdded() && !givingDialog.isVisible() && !givingDialog.isRemoving()) {
                                givingDialog.show(getChildFragmentManager(), "givingDressUpDialog");
                                givingDialog.setData(selectedGoods, friend);
                            }
                        }
                    }

                } else {
                    // This path covers request code 200. Note that buyCar takes the friend id
                    // before the goods id, while giveCar takes it after.
                    mViewModel.buyCar(selectedGoods.getId(), friend.getFriendUserId(), selectedGoods.getGoodsId(), selectedGoods.getPrice());
                }
            }

        }
    }


    @Override
    protected void processLogic() {
        // The loading and error observers are attached before loadData starts any request, so they
        // see its states.
        initLiveData();
        loadData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.uc_fragment_dressup;
    }


}
