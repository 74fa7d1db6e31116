/*
 * Shows the full medal catalogue in a three-column grid, marks which medals the user owns, and
 * shows the medals currently worn in a header strip. The view model's warehouseMedal result is
 * merged with the catalogue from DressUpManager into medalList, and its currentMedal result is
 * kept in medalBeans. The popup button reads both to build the wear popup's lists. While the popup
 * is open the window is dimmed, and when it is dismissed the current medals are requested again.
 * nobleType values are kept in medalIndex and handed to the popup.
 */
package com.fenmelor.user.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.fenmelor.user.adapter.MedalAdapter;
import com.fenmelor.user.view.MedalWearPopup;
import com.fenmelor.user.viewmodel.MedalViewModel;
import com.fenmelor.widget.ThreeMedalView;
import com.lee.module_base.api.bean.staticbean.MedalItemBean;
import com.lee.module_base.api.bean.user.MedalBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.activity.BaseMVVMActivity;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.CheckUtils;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Clicks from the popup button arrive through accept, because the class is registered as its
 * RxView click consumer.
 */
public class MedalActivity extends BaseMVVMActivity<MedalViewModel> implements Consumer<View> {
    BaseToolBar toolBar;
    private RecyclerView recyclerView;
    private ThreeMedalView medalView; // 展示的三个勋章
    private MedalAdapter adapter;
    private TextView popupButton; // 展示勋章弹窗的按钮
    private View rootView;
    private MedalWearPopup popupWindow;

    /**
     * Stays null until onMedalsLoaded gets non-null data; until then showPopup skips setData.
     */
    private List<MedalAdapter.MedalItem> medalList;
    /**
     * Holds the last non-null currentMedal value, which is the list of medals being worn; a null
     * update leaves the previous value in place.
     */
    private UserProfileBean.MedalBeans medalBeans;
    /**
     * Holds the latest nobleType value; it is passed to the popup on each show.
     */
    private int medalIndex = 0;

    @Override
    protected void processLogic() {
        initView();
    }

    /**
     * Changes the alpha of the whole activity window: 0.4 while the popup is open and 1 again on
     * dismiss.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alpha;
        getWindow().setAttributes(attributes);
    }

    @Override
    public int getLayoutId() {
        return 2131558492;
    }

    /**
     * Linear search that returns the first match, or -1; for goodsIds [5, 9, 12] and goodsId 9 it
     * returns 1.
     */
    private int indexOfGoodsId(List<MedalBean> list, long goodsId) {
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (goodsId == list.get(i).getGoodsId()) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Returns a new empty list for null input, so the caller can sort and iterate without a null
     * check.
     */
    private List<MedalAdapter.MedalItem> toMedalItems(List<MedalItemBean> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        ArrayList<MedalAdapter.MedalItem> items = new ArrayList<>();
        for (MedalItemBean itemBean : list) {
            items.add(MedalAdapter.MedalItem.fromItemBean(itemBean));
        }
        return items;
    }

    private boolean containsGoodsId(List<MedalBean> list, long goodsId) {
        for (MedalBean bean : list) {
            if (bean.getGoodsId() == goodsId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs as the popup's dismiss listener, so it undoes the dimming from showPopup.
     */
    private void restoreAlpha() {
        setWindowAlpha(1f);
        // 关闭弹窗时更新勋章信息
        mViewModel.loadUserProfile(UserManager.getInstance().getUserId(), "currentMedal");
    }

    // 展示悬浮窗
    private void showPopup(View v) {
        // The popup is created on first use and reused, so the dismiss listener is set again on
        // every show.
        if (popupWindow == null) {
            popupWindow = new MedalWearPopup(MedalActivity.this);
        }
        List<MedalAdapter.MedalItem> list = medalList;
        UserProfileBean.MedalBeans beans = medalBeans;
        List<MedalAdapter.MedalItem> wealthList = new ArrayList<>();
        List<MedalAdapter.MedalItem> exclusiveList = new ArrayList<>();
        ArrayList<MedalAdapter.MedalItem> addList = new ArrayList<>();
        ArrayList<MedalAdapter.MedalItem> deleteList = new ArrayList<>();

        // If either list is missing, the popup opens with whatever data it was given last, or
        // none.
        if (beans != null && list != null) {
            // Owned items (isAlready) go to exclusiveList and the rest go to wealthList.
            for (MedalAdapter.MedalItem item : list) {
                if (item.isAlready) {
                    exclusiveList.add(item);
                }else {
                    wealthList.add(item);
                }
            }
            List<MedalBean> data = beans.getData();
            if (data == null) {
                data = new ArrayList<>();
            }

            // addList holds owned medals that are not being worn; owned ids 3, 7 and 8 with 7 worn
            // give addList 3 and 8.
            if (data.size() == 0) {
                addList.addAll(exclusiveList);
            }else {
                for (MedalAdapter.MedalItem item : exclusiveList) {
                    if (!containsGoodsId(data, item.getId())) {
                        addList.add(item);
                    }
                }
            }

            // deleteList mirrors the worn medals, which are the ones that can be taken off.
            deleteList.clear();
            for (MedalBean bean : data) {
                deleteList.add(MedalAdapter.MedalItem.fromMedalBean(bean));
            }

            popupWindow.setData(deleteList, addList, wealthList, medalIndex);
        }

        // 点击popupButton 显示popup
        popupWindow.showAt(rootView);
        popupWindow.setOnDismissListener(this::restoreAlpha);
        setWindowAlpha(0.4f);
    }

    /**
     * Dismisses the loading dialog before any check, so the dialog also closes when the data is
     * null.
     */
    private void onMedalsLoaded(UserProfileBean.MedalBeans medalsData) {
        LoadingDialog.getInstance(this).dismiss();
        if (medalsData == null || medalsData.getData() == null) {
            return;
        }
        List<MedalBean> bean = medalsData.getData();
        List<MedalItemBean> list = DressUpManager.getMedalList();
        medalList = toMedalItems(list);
        // Sorts before flags are set, so adapter positions match the sorted catalogue order.
        Collections.sort(medalList, new MedalAdapter.SortComparator());

        int index;
        // A catalogue item with id 12 that matches a bean at index 2 with level 3 ends up with
        // isAlready true and level 3; an unmatched item is reset to false.
        for (MedalAdapter.MedalItem item : medalList) {
            index = indexOfGoodsId(bean, item.getId());
            if (index != -1) {
                item.isAlready = true;
                item.setLevel(bean.get(index).getLevel());
            }else {
                item.isAlready = false;
            }
        }
        adapter.setNewData(medalList);
        // Caches the merged, sorted list under this key.
        SPUtils.getInstance().put("DEDAL_ALL", medalList);
    }

    /**
     * Hides the header when the data is null or empty and shows it only when at least one medal is
     * worn.
     */
    private void onMedalBeansChanged(UserProfileBean.MedalBeans medalsData) {
        if (medalsData == null || medalsData.getData() == null) {
            medalView.setVisibility(View.GONE);
            return;
        }
        this.medalBeans = medalsData;
        if (medalsData.getData().size() > 0) {
            medalView.setDatas(this.medalBeans.getData());
            medalView.setVisibility(View.VISIBLE);
        } else {
            medalView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        setStatusBarStyle(105);
        toolBar = findViewById(R.id.toolbar);
        toolBar.setBackIcon(2131233251);
        recyclerView = findViewById(R.id.recyclerView);
        medalView = findViewById(R.id.header);
        popupButton = findViewById(R.id.popup_button);
        rootView = findViewById(com.qiyukf.unicorn.R.id.root);

        // Taps on the button reach accept(View), which calls showPopup.
        RxViewUtils.setOnClickListeners(popupButton, this);

        List<MedalAdapter.MedalItem> items = new ArrayList<>();
        adapter = new MedalAdapter(2131559061, items);
        int colCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(this, colCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                if (!CheckUtils.isFastDoubleClick(500)) { // 防连点
                    // The position refers to the sorted medalList shown in the adapter.
                    MedalDetailActivity.Companion.start(MedalActivity.this, position);
                }
            }
        });
        mViewModel.currentMedal.observe(this, this::onMedalBeansChanged);
        mViewModel.warehouseMedal.observe(this, this::onMedalsLoaded);
        mViewModel.nobleType.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                medalIndex = integer;
            }
        });
        // The dialog stays up until warehouseMedal delivers a value to onMedalsLoaded.
        LoadingDialog.getInstance(this).show();
        mViewModel.loadMedalData(UserManager.getInstance().getUserId());
    }

    // 如果弹窗处于 shown 状态, 就dismiss
    @Override
    public void onBackPressed() {
        // Back first closes an open popup, which triggers restoreAlpha; only a second press leaves
        // the screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Null views are ignored, and only popup_button is acted on.
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.popup_button:
                showPopup(view);
                break;
            default:
                break;
        }
    }
}
