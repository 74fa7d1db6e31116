/*
 * Shows the room-brand goods from DressUpViewModel in a RecyclerView that the adapter can switch
 * between a two-column grid and a single-column list, and handles buy, select and give taps on
 * each item. processLogic starts the load and observes both the goods list and the noble powers
 * config. Each of these paths hands the user's noble level and the config's store discount to
 * whichever adapter is current. Giving a gift spans two calls: the give tap stores selectedGoods
 * and opens ContactsActivity, and onActivityResult later pairs that item with the chosen friend.
 */
package com.fenmelor.user.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.friend.activity.ContactsActivity;
import com.fenmelor.room.R;
import com.fenmelor.user.adapter.RoomBrandAdapter;
import com.fenmelor.user.view.GoodsPreviewDialog;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.user.GoodUIBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.api.bean.user.NoblePowersConfigBean;
import com.lee.module_base.base.fragment.BaseMVVMFragment;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import com.fenmelor.util.NobleManager;

import java.util.ArrayList;
import java.util.List;

public class RoomBrandFragment extends BaseMVVMFragment<DressUpViewModel> {

    private RecyclerView recyclerView;
    // 1 为宫格展示，2 为列表展示
    private int layoutType = 2;
    /**
     * Replaced on every layout switch; the callbacks read this field rather than a captured copy,
     * so they reach the current adapter.
     */
    private RoomBrandAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Holds the latest buy confirmation so that its sure callback can dismiss it.
     */
    private TwoButtonDialog dialog;
    /**
     * Set by the give tap and read in onActivityResult, so it survives the trip to
     * ContactsActivity; nothing clears it afterwards.
     */
    private GoodsBean selectedGoods;
    /**
     * Created on the first gift and reused, with its listener replaced each time.
     */
    private GoodsPreviewDialog giftDialog;

    /**
     * Rebuilds the layout manager and adapter for the current layoutType and carries over the old
     * adapter's items, so a mode switch keeps the loaded goods. For example, layoutType 1 gives a
     * 2-span grid with the grid item layout and mode 1, and any other value gives a vertical list
     * with mode 2.
     */
    private void setupList() {
        List<GoodUIBean> list = new ArrayList<>();
        if (adapter != null) {
            list = adapter.getData();
        }
        adapter = null;
        if (layoutType == 1) {
            layoutManager = new GridLayoutManager(getContext(), 2);
            adapter = new RoomBrandAdapter(R.layout.item_room_brand_grid, R.layout.item_sign_empty, list, 1);
        } else {
            layoutManager = new LinearLayoutManager(getContext());
            adapter = new RoomBrandAdapter(R.layout.item_room_brand_list, R.layout.item_sign_empty, list, 2);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // A mode change stores the new mode and calls setupList again, which builds a fresh
        // adapter, so the discount has to be passed again to that new adapter.
        adapter.setModeListener(new RoomBrandAdapter.ModeChangeListener() {
            @Override
            public void onModeChanged(int mode) {
                layoutType = mode;
                setupList();
                if (NobleManager.getInstance().getNoblePowersConfig() != null) {
                    adapter.setPercentFilter(UserManager.getInstance().getUserCurNobleLevel(), NobleManager.getInstance().getNoblePowersConfig().getStoreDiscount());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodUIBean goodUIBean = RoomBrandFragment.this.adapter.getItem(position);
                if (goodUIBean == null || goodUIBean.goodsBean == null) {
                    return;
                }
                final GoodsBean goods = goodUIBean.goodsBean;
                switch (view.getId()) {
                    case R.id.mTvBuy:
                        if (getContext() != null) {
                            // A new confirmation dialog is built on each tap, and only its sure
                            // button calls buyDressUp with the goods id.
                            dialog = new TwoButtonDialog(getContext()).setTitle(ResourceHelper.getString(R.string.are_you_buy)).setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                                @Override
                                public void clickListener() {
                                    dialog.dismiss();
                                    mViewModel.buyDressUp(goods.getId());
                                }
                            }).setCancel(R.string.cancel, null);
                            dialog.show();
                        }
                        break;
                    case R.id.mTvSelect:
                        RoomBrandFragment.this.adapter.setSelectPosition(position);
                        break;
                    case R.id.mTvGive:
                        selectedGoods = goods;
                        Intent intent = new Intent(getContext(), ContactsActivity.class);
                        intent.putExtra("isSelect", true);
                        // Request code 100 pairs with the check in onActivityResult.
                        startActivityForResult(intent, 100);
                        break;
                }
            }
        });
    }

    public static RoomBrandFragment newInstance() {
        return new RoomBrandFragment();
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.rcl_view);
        setupList();
    }

    @Override
    protected void initData(View view) {
        initView(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds only for request 100 with RESULT_OK (-1) and a result intent. The friend id
        // defaults to 0 when the extra is missing, and no dialog is shown unless FriendManager
        // finds that friend and a goods item was stored.
        if (requestCode == 100 && resultCode == -1 && data != null) {
            long fid = data.getLongExtra("id", 0);
            FriendInfoBean friendInfoBean = FriendManager.getInstance().findFriend(fid);

            if (friendInfoBean != null && selectedGoods != null && getContext() != null) {
                if (giftDialog == null) giftDialog = new GoodsPreviewDialog(getContext());
                // The listener is replaced each time so the give call uses this result's friend.
                // It sends the type and goods id of the item chosen in the dialog, the stored
                // item's id and the friend's user id.
                giftDialog.setListener(new GoodsPreviewDialog.GoodsSelectListener() {
                    @Override
                    public void onSelect(GoodsBean goodsBean) {
                        giftDialog.dismiss();
                        mViewModel.giveDressUp(goodsBean.getGoodsType(), goodsBean.getGoodsId(), selectedGoods.getId(), friendInfoBean.getFriendUserId());
                    }
                });
                giftDialog.bindGoods(selectedGoods, friendInfoBean);
                giftDialog.show();
            }
        }
    }

    @Override
    protected void processLogic() {
        // Results arrive through numberPlateGoods, observed below.
        mViewModel.loadNumberPlateGoods();
        // Bound to the fragment's view. The adapter field is read on each update, so data
        // reaches whichever adapter setupList made last.
        mViewModel.numberPlateGoods.observe(getViewLifecycleOwner(), new Observer<List<GoodUIBean>>() {
            @Override
            public void onChanged(List<GoodUIBean> goodsBeans) {
                adapter.setNewData(goodsBeans);
                if (NobleManager.getInstance().getNoblePowersConfig() != null) {
                    adapter.setPercentFilter(UserManager.getInstance().getUserCurNobleLevel(), NobleManager.getInstance().getNoblePowersConfig().getStoreDiscount());
                }
            }
        });

        // Tied to the fragment's own lifecycle. When the config changes after the goods are shown,
        // the current adapter gets the new store discount.
        NobleManager.getInstance().noblePowersConfigData.observe(this, new Observer<NoblePowersConfigBean>() {
            @Override
            public void onChanged(NoblePowersConfigBean noblePowersConfigBean) {
                if (adapter != null && NobleManager.getInstance().getNoblePowersConfig() != null) {
                    adapter.setPercentFilter(UserManager.getInstance().getUserCurNobleLevel(), noblePowersConfigBean.getStoreDiscount());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }
}
