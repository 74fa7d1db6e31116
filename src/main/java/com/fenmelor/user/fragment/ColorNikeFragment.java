/*
 * Lists dress-up goods of one of two kinds: colour nicknames when the "is" argument is true,
 * badges when it is false. That flag picks which view-model list is loaded and observed, and
 * whether the rows are editable. Tapping a row's image selects it, and an item with id 0 also
 * opens a menu leading to TwistEggActivity. Tapping buy asks for confirmation and then calls
 * buyDressUp. Tapping desc keeps the goods and opens the contact picker with request code 100; the
 * friend picked there is shown in a preview dialog whose choice calls giveDressUp. Prices get the
 * noble store discount whenever the list or the noble config changes.
 */
package com.fenmelor.user.fragment;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.friend.activity.ContactsActivity;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.TwistEggActivity;
import com.fenmelor.user.adapter.DressUpNameGoodsAdapter;
import com.fenmelor.user.view.GoodsPreviewDialog;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.user.GoodUIBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.api.bean.user.NoblePowersConfigBean;
import com.lee.module_base.base.fragment.BaseMVVMFragment;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.dialog.DialogList;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import com.fenmelor.util.NobleManager;

import java.util.ArrayList;
import java.util.List;

public class ColorNikeFragment extends BaseMVVMFragment<DressUpViewModel> {

    private RecyclerView recyclerView;
    private DressUpNameGoodsAdapter goodsAdapter;

    /**
     * Read from the "is" argument and false when there are no arguments. True selects the
     * colour-nickname list and editable rows; false selects the badge list.
     */
    private boolean isMyGoods;

    /**
     * Kept in a field so that its own confirm callback can dismiss it.
     */
    private TwoButtonDialog buyDialog;
    /**
     * Created on first use and then reused; its listener is replaced each time it is shown.
     */
    private GoodsPreviewDialog sendDialog;
    /**
     * Goods chosen for gifting, held across the contact-picker round trip so onActivityResult
     * knows what to send.
     */
    private GoodsBean pendingGoods;

    public static ColorNikeFragment newInstance(boolean is) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is", is);
        ColorNikeFragment fragment = new ColorNikeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * Returns early with no activity, because the menu needs one as its host. The menu has a
     * single entry whose id, 555, is the value the click callback matches; cancel does nothing.
     */
    private void showTwistEggDialog() {
        if (getActivity() == null) {
            return;
        }

        List<DialogList.Item> list = new ArrayList<>();
        list.add(new DialogList.Item(ResourceHelper.getString(R.string.twistegg), 555L));

        DialogList dialog = new DialogList(getActivity(), ResourceHelper.getString(R.string.cancel), list, new DialogList.OnDialogItemClickListener() {
            @Override
            public void onDialogItemClick(DialogList.Item item, int position) {
                if (item.itemId == 555L) {
                    startActivity(new Intent(getContext(), TwistEggActivity.class));
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.addTitle(ResourceHelper.getString(R.string.get));
        dialog.show();
    }

    private void initView(View view ) {

        // The flag must be read before setEditable below and before processLogic chooses which
        // list to load.
        if (getArguments() != null) {
            isMyGoods = getArguments().getBoolean("is");
        }

        recyclerView = view.findViewById(R.id.rcl_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and is filled later by the list observers in processLogic.
        goodsAdapter = new DressUpNameGoodsAdapter(R.layout.item_dress_up_goods, 2131559032, new ArrayList<>());
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setEditable(isMyGoods);

        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter,
                                         View view, int position) {
                // Rows with no item at that position, or with no goods attached, are ignored, so a
                // missing entry never reaches the dialogs or the view model.
                GoodUIBean uiBean = goodsAdapter.getItem(position);
                if (uiBean == null) {
                    return;
                }
                GoodsBean goodsBean = uiBean.goodsBean;
                if (goodsBean == null) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.img_view:
                        if (mViewModel != null) {
                            goodsAdapter.setSelectPosition(position);
                            //id为0时弹出扭蛋入口
                            if (goodsBean.getId() == 0L) {
                                showTwistEggDialog();
                            }
                        }
                        break;
                    case R.id.tv_buy:
                        if (getContext() != null) {
                            // The purchase is sent only after confirmation: the dialog is
                            // dismissed first and then buyDressUp gets the goods id. Cancel has no
                            // listener and only closes the dialog.
                            buyDialog = new TwoButtonDialog(getContext()).setTitle(ResourceHelper.getString(R.string.are_you_buy)).setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                                @Override
                                public void clickListener() {
                                    buyDialog.dismiss();
                                    mViewModel.buyDressUp(goodsBean.getId());
                                }
                            }).setCancel(R.string.cancel, null);
                            buyDialog.show();
                        }
                        break;
                    case R.id.tv_desc:
                        // The goods are saved before the picker opens, because the result arrives
                        // later in onActivityResult. Request code 100 must match the check there.
                        pendingGoods = goodsBean;
                        Intent intent = new Intent(getContext(), ContactsActivity.class);
                        intent.putExtra("isSelect", true);
                        startActivityForResult(intent, 100);
                        break;
                }
            }
        });

    }

    @Override
    protected void initData(View root) {
        initView(root);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_color_nike;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 100 with RESULT_OK and a data intent. A missing "id" extra becomes
        // 0, which then has to match a friend to go further.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            long userId = data.getLongExtra("id", 0L);
            FriendInfoBean friendInfoBean = FriendManager.getInstance().findFriend(userId);
            //出现在好友列表中
            if (friendInfoBean != null) {
                // With no saved goods, or once the fragment is detached, the result is dropped
                // without showing the dialog.
                if (pendingGoods == null || getContext() == null) {
                    return;
                }
                if (sendDialog == null) {
                    sendDialog = new GoodsPreviewDialog(getContext());
                }
                // The listener is set again on every result so that it captures this friend. The
                // gift uses the type, goods id and id of the goods the dialog returns, sent to the
                // friend's user id.
                sendDialog.setListener(new GoodsPreviewDialog.GoodsSelectListener() {
                    @Override
                    public void onSelect(GoodsBean goods) {
                        sendDialog.dismiss();
                        mViewModel.giveDressUp(goods.getGoodsType(), goods.getGoodsId(), goods.getId(), friendInfoBean.getFriendUserId());
                    }
                });
                sendDialog.bindGoods(pendingGoods, friendInfoBean);
                sendDialog.show();
            }
        }
    }
    @Override
    protected void processLogic() {
        // Nothing is loaded or observed without a host activity.
        if (getActivity() != null) {
            if (isMyGoods) {
                mViewModel.loadColorNickGoods();
                // The observer is tied to the fragment's view, so it stays active for the view's
                // lifetime. The discount is applied after each setNewData and only if the noble
                // config is already loaded.
                mViewModel.colorNickGoods.observe(getViewLifecycleOwner(), new Observer<List<GoodUIBean>>() {
                    @Override
                    public void onChanged(List<GoodUIBean> goodUIBeans) {
                        // Each new list replaces the adapter's data; the discount is applied again
                        // afterward because it uses the current noble level.
                        goodsAdapter.setNewData(goodUIBeans);
                        if (NobleManager.getInstance().getPowersConfig() != null) {
                            goodsAdapter.setPercent(UserManager.getInstance().getUserCurNobleLevel(), NobleManager.getInstance().getPowersConfig().getStoreDiscount());
                        }
                    }
                });
            } else {
                mViewModel.loadBadgeGoods();
                // Same as the colour-nickname branch, but for the badge list.
                mViewModel.badgeGoods.observe(getViewLifecycleOwner(), new Observer<List<GoodUIBean>>() {
                    @Override
                    public void onChanged(List<GoodUIBean> goodUIBeans) {
                        goodsAdapter.setNewData(goodUIBeans);
                        if (NobleManager.getInstance().getPowersConfig() != null) {
                            goodsAdapter.setPercent(UserManager.getInstance().getUserCurNobleLevel(), NobleManager.getInstance().getPowersConfig().getStoreDiscount());
                        }
                    }
                });
            }
            //s 贵族
            NobleManager.getInstance().powersConfigData.observe(this, new Observer<NoblePowersConfigBean>() {
                @Override
                public void onChanged(NoblePowersConfigBean bean) {
                    // This observer is bound to the fragment rather than its view. It applies the
                    // discount carried by the emitted bean, and uses getPowersConfig only as a
                    // null check.
                    LogUtils.i("noble", "-------> ColorNikeFragment ; 通知更新UI\n 折扣==" + bean.getStoreDiscount());
                    if (goodsAdapter != null) {
                        if (NobleManager.getInstance().getPowersConfig() != null) {
                            goodsAdapter.setPercent(UserManager.getInstance().getUserCurNobleLevel(), bean.getStoreDiscount());
                        }
                    }
                }
            });
            //e 贵族
        }
    }
}
