/*
 * Lists head frames or head pendants from the DressUpViewModel in one three-column grid with
 * section headers, and lets the user apply, buy or give an item. initView reads isPendant and
 * wires the child-click handler; processLogic calls initObserver, which starts the matching load
 * and keeps the grid and store discount updated from LiveData. Buying goes through a confirmation
 * dialog into buyDressUp. Giving stores the item, opens ContactsActivity for a result with request
 * code 100, and onActivityResult then shows a preview dialog whose choice calls giveDressUp.
 */
package com.fenmelor.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.friend.activity.ContactsActivity;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.TwistEggActivity;
import com.fenmelor.user.adapter.DressUpHeadGoodsAdapter;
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

/**
 * 用户资料-装扮-头像/挂件
 */
public class HeadPendantFragment extends BaseMVVMFragment<DressUpViewModel> {
    /**
     * Chooses both which ViewModel list is loaded and observed and which ViewModel setter a
     * selection calls.
     */
    private boolean isPendant; //如果是false 就是头像框；反之。
    private RecyclerView goodsRecyclerView;
    private DressUpHeadGoodsAdapter goodsAdapter;

    /**
     * Kept in a field so the sure-button callback can dismiss the same dialog; a new one replaces
     * it on every buy tap.
     */
    private TwoButtonDialog confirmDialog;
    /**
     * Created once and reused for later gifts; only its listener and bound goods change each time.
     */
    private GoodsPreviewDialog sendDialog;

    /**
     * Set on a give tap and read in onActivityResult after the contact picker returns. It is not
     * part of the arguments, so if the fragment is recreated meanwhile it is null and the null
     * check there skips the gift dialog.
     */
    private GoodsBean selectedGoods;

    public static HeadPendantFragment newInstance(boolean isPendant) {
        Bundle args = new Bundle();
        HeadPendantFragment fragment = new HeadPendantFragment();
        args.putBoolean("isPendant", isPendant);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(View rootView) {
        initView(rootView);

    }

    @Override
    protected void processLogic() {
        initObserver();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dress_up_head_goods;
    }


    private void initView(View view) {

        // Without arguments, isPendant stays false and the head-frame list is used.
        if (getArguments() != null) {
            isPendant = getArguments().getBoolean("isPendant");
        }

        goodsRecyclerView = view.findViewById(R.id.rcl_view);
        goodsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter receives both an item layout and a section-header layout; rows are
        // GoodUIBean objects supplied by the ViewModel.
        goodsAdapter = new DressUpHeadGoodsAdapter(R.layout.layout_dressup_head_goods_item, R.layout.item_dressup_section_header, new ArrayList<>());
        goodsRecyclerView.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on a position with no row, or on a row without a GoodsBean, do nothing.
                GoodUIBean itemBean = goodsAdapter.getItem(position);
                if (itemBean == null) {
                    return;
                }
                GoodsBean goodsBean = itemBean.goodsBean;
                if (goodsBean == null) {
                    return;
                }

                int itemId = view.getId();

                switch (itemId) {
                    case R.id.fl_select:

                        // Selecting needs the ViewModel; without it the selection is not even
                        // marked.
                        if (mViewModel == null) {
                            return;
                        }

                        goodsAdapter.setSelectPosition(position);

                        // Pendants and frames go to two different ViewModel setters, each given
                        // the goods id.
                        if (isPendant) {
                            //应用挂件

                            mViewModel.setSelectedIndex(goodsBean.getGoodsId());
                        } else {
                            //应用头像

                            mViewModel.setQuantity(goodsBean.getGoodsId());
                        }

                        //扭蛋需要在下面调用函数
                        if (goodsBean.getId() == 0) {
                            // Runs after the selection and the ViewModel call, so an item whose id
                            // is 0 is applied and also offers the twist-egg menu.
                            showTwistEggMenu();
                        }


                        break;
                    case R.id.tv_buy:
                        // Dialogs need a context, so a detached fragment ignores the buy tap.
                        if (getContext() == null) {
                            return;
                        }

                        //这里应该弹窗
                        confirmDialog = new TwoButtonDialog(getContext()).setTitle(ResourceHelper.getString(R.string.are_you_buy)).setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                            @Override
                            public void clickListener() {
                                confirmDialog.dismiss();
                                // buyDressUp receives goodsBean.getId(), not the goods id, taken
                                // from the row clicked when the dialog was opened.
                                mViewModel.buyDressUp(goodsBean.getId());
                            }
                        }).setCancel(R.string.cancel, null);
                        confirmDialog.show();

                        break;
                    case R.id.tv_give:
                        // Remembered because the contact picker answers later through
                        // onActivityResult, not through this handler.
                        selectedGoods = goodsBean;
                        Intent intent = new Intent(getContext(), ContactsActivity.class);
                        intent.putExtra("isSelect", true);
                        // Request code 100 is the one onActivityResult checks for.
                        startActivityForResult(intent, 100);

                        break;
                    default:
                        break;
                }

            }
        });

    }

    /**
     * 处理扭蛋
     */
    private void showTwistEggMenu() {
        // The menu needs a host activity; when there is none, nothing is shown.
        if (getActivity() == null) {
            return;
        }

        List<DialogList.Item> itemList = new ArrayList<>();
        // 555 only tags this single entry so the click handler below can match it.
        itemList.add(new DialogList.Item(ResourceHelper.getString(R.string.twistegg), 555));
        DialogList dialogList = new DialogList(getActivity(), ResourceHelper.getString(R.string.cancel), itemList, new DialogList.OnDialogItemClickListener() {
            @Override
            public void onDialogItemClick(DialogList.Item item, int position) {
                if (item.itemId == 555) {
                    startActivity(new Intent(getContext(), TwistEggActivity.class));
                }
            }

            @Override
            public void onCancel() {

            }

        });
        // Title is added after construction and before show, so it is in place when the dialog
        // appears.
        dialogList.addTitle(ResourceHelper.getString(R.string.get));
        dialogList.show();
    }


    /**
     * Starts loading one list and observes it with the fragment as lifecycle owner, so updates
     * keep arriving as long as the fragment lives. The discount is reapplied after each new list,
     * but only once the noble config has loaded. Otherwise the noblePowersConfigData observer
     * below applies it when the config arrives.
     */
    private void initObserver() {
        // Without an activity, initObserver returns before any load or observer is set up, so the
        // grid stays empty.
        if (getActivity() == null) {
            return;
        }

        if (isPendant) {
            //挂件
            mViewModel.loadHeadPendantGoods();

            // Each new list replaces all rows. The discount is set afterwards from the user's
            // current noble level and the cached config's store discount.
            mViewModel.headPendantGoods.observe(this, list -> {
                goodsAdapter.setNewData(list);

                //赋值
                if (NobleManager.getInstance().getNoblePowersConfig() != null) {
                    goodsAdapter.setPercent(UserManager.getInstance().getUserCurNobleLevel(), NobleManager.getInstance().getNoblePowersConfig().getStoreDiscount());
                }
            });

        } else {
            //头像
            mViewModel.loadDynamicHeadGoods();

            mViewModel.dynamicHeadGoods.observe(this, list -> {
                goodsAdapter.setNewData(list);

                //赋值
                if (NobleManager.getInstance().getNoblePowersConfig() != null) {
                    goodsAdapter.setPercent(UserManager.getInstance().getUserCurNobleLevel(), NobleManager.getInstance().getNoblePowersConfig().getStoreDiscount());
                }
            });
        }

        //监听该livedata 等待接口请求完毕才有折扣信息
        NobleManager.getInstance().noblePowersConfigData.observe(this, new Observer<NoblePowersConfigBean>() {
            @Override
            public void onChanged(NoblePowersConfigBean bean) {
                // The log line needs the emitted bean; the discount below is also taken from that
                // bean rather than from the cached config.
                if (bean != null) {
                    LogUtils.i("noble", "-------> HeadPendantFragment" + "贵族特权折扣信息; 通知更新UI\n 折扣==" + bean.getStoreDiscount());
                }
                // goodsAdapter is null only if initView has not run.
                if (goodsAdapter != null) {
                    if (NobleManager.getInstance().getNoblePowersConfig() != null) {
                        goodsAdapter.setPercent(UserManager.getInstance().getUserCurNobleLevel(), bean.getStoreDiscount());
                    }
                }
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the contact picker, with a returned Intent, starts the gift
        // flow.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // An absent "id" extra gives 0. findFriend then decides, and no match means no dialog.
            long userId = data.getLongExtra("id", 0);
            FriendInfoBean friendInfo = FriendManager.getInstance().findFriend(userId);
            if (friendInfo != null && selectedGoods != null && getContext() != null) {

                //有好友再弹

                if (sendDialog == null) {
                    sendDialog = new GoodsPreviewDialog(getContext());
                }

                // A new listener is created for each result and captures this friendInfo, while
                // selectedGoods is read only when the user confirms.
                GoodsPreviewDialog.GoodsSelectListener sendListener = new GoodsPreviewDialog.GoodsSelectListener() {
                    @Override
                    public void onSelect(GoodsBean tempGoodsBean) {
                        sendDialog.dismiss();
                        // The goods type and goods id come from the dialog's GoodsBean, while the
                        // third argument is the stored item's id and the receiver is the friend's
                        // user id.
                        mViewModel.giveDressUp(tempGoodsBean.getGoodsType(), tempGoodsBean.getGoodsId(), selectedGoods.getId(), friendInfo.getFriendUserId());
                    }
                };

                sendDialog.setListener(sendListener);
                // Goods and friend are bound on every show, so a reused dialog never shows the
                // previous gift.
                sendDialog.bindGoods(selectedGoods, friendInfo);
                sendDialog.show();
            }
        }

    }
}
