/*
 * Lists room backgrounds from RoomBackgroundViewModel in a two-column grid and lets the user
 * preview or buy them. initData builds the grid and routes row clicks, and processLogic subscribes
 * to the background list and the user's noble level and then triggers both loads. The image and
 * look buttons open a shared preview dialog. The buy button buys at once when the noble level is
 * above 3, and otherwise asks for confirmation with the price first. A level above 3 also reveals
 * the tv_vip label on every row through MyAdapter.
 */
package com.fenmelor.room.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.room.view.LookBackgroundDialog;
import com.fenmelor.room.viewmodel.RoomBackgroundViewModel;
import com.lee.module_base.api.bean.staticbean.BackGroundItemBean;
import com.lee.module_base.base.fragment.BaseMVVMFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.dialog.TwoButtonDialog;

public class ThemeFragment extends BaseMVVMFragment<RoomBackgroundViewModel> {

    /**
     * Created in initView. Both backgroundObserver and the noble-level observer write into it, so
     * initData must run before any data arrives.
     */
    private MyAdapter myAdapter;
    /**
     * Created lazily on the first preview and then reused, so only one preview dialog instance
     * exists per fragment.
     */
    private LookBackgroundDialog lookBackgroundDialog;
    /**
     * Kept as a field so the same observer instance is registered each time.
     */
    private final Observer<List<BackGroundItemBean>> backgroundObserver = list -> myAdapter.setNewData(list);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_theme;
    }

    public static ThemeFragment newInstance() {
        Bundle args = new Bundle();
        ThemeFragment fragment = new ThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(View rootView) {
        initView(rootView);
    }

    private void initView(View rootView) {
        RecyclerView rclView = rootView.findViewById(R.id.rcl_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rclView.setLayoutManager(gridLayoutManager);
        myAdapter = new MyAdapter(R.layout.item_theme);
        rclView.setAdapter(myAdapter);
        // A click is handled only if its position is inside the current data and the bean there is
        // non-null.
        myAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (myAdapter.getData().size() > position) {
                BackGroundItemBean bean = (BackGroundItemBean) myAdapter.getData().get(position);
                if (bean != null) {
                    switch (view.getId()) {
                        case R.id.iv_image:
                        case R.id.iv_look:


                            // The dialog needs a Context, so the preview is skipped while the
                            // fragment is detached.
                            if (getContext() != null) {
                                if (lookBackgroundDialog == null)
                                    lookBackgroundDialog = new LookBackgroundDialog(getContext());
                                lookBackgroundDialog.lookBg(bean.getStaticResource(), bean.getBackGroundImageUrl(), bean.getPagResource());
                                lookBackgroundDialog.show();
                            }
                            break;
                        case R.id.tv_buy:
                            // The threshold is a strict greater-than: level 4 buys without a
                            // prompt, while level 3 sees the confirmation dialog.
                            if (UserManager.getInstance().getUserCurNobleLevel() > 3) {
                                mViewModel.buy(bean);
                            } else {
                                // The price is formatted into the confirmation text, and buy runs
                                // only after the sure button is pressed; cancel does nothing.
                                if (getContext() != null)
                                    new TwoButtonDialog(getContext())
                                            .setContent(ResourceHelper.format(ResourceHelper.getString(R.string.is_you_buy_background), bean.getPrice() + ""))
                                            .setCancel(R.string.cancel, null).setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                                        @Override
                                        public void clickListener() {
                                            mViewModel.buy(bean);
                                        }
                                    }).show();
                            }

                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        if (getActivity() != null) {
            // The list is observed with this fragment as owner, so it stops updating when the
            // fragment is destroyed.
            mViewModel.backgroundLiveData.observe(this, backgroundObserver);
        }

        // Requested after the observer is attached, so the loaded list flows straight into the
        // adapter.
        mViewModel.loadThemeData();

        UserManager.getInstance().nobleLevelLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer userNobleLevel) {
                // Only levels above 3 are passed to the adapter.
                if (userNobleLevel > 3) {
                    LogUtils.i("noble", "-------> 获取用户贵族等级");
                    if (myAdapter != null) {
                        myAdapter.setUserNobleLevel(userNobleLevel);
                    }
                }
            }
        });
        // Triggers the level load that feeds the observer registered just above.
        UserManager.getInstance().loadUserNobel();
    }

    /**
     * Binds one background row per item. The child clicks it registers are delivered to the
     * listener set in initView.
     */
    static class MyAdapter extends BaseQuickAdapter<BackGroundItemBean, BaseViewHolder> {
        /**
         * Starts at 0, which keeps the VIP label hidden until a level above 3 is set.
         */
        private int userNobleLevel = 0;

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Stores the noble level and redraws every row so the badges follow it.
         */
        public void setUserNobleLevel(int userNobleLevel) {
            this.userNobleLevel = userNobleLevel;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, BackGroundItemBean item) {

            // A validityDay of 0 selects the permanent badge and text. Any other value uses the
            // days badge, so 7 fills the days string with "7".
            int price = item.getPrice();
            int validityDay = item.getValidityDay();
            helper.setBackgroundRes(R.id.tv_days_left, validityDay == 0 ? R.drawable.permanent : R.drawable.days_left)
                    .setText(R.id.tv_days_left, validityDay == 0 ? ResourceHelper.getString(R.string.permanent) : ResourceHelper.format(ResourceHelper.getString(R.string.days), validityDay + ""))
                    .setText(R.id.tv_price, String.valueOf(price))
                    .addOnClickListener(R.id.tv_buy)
                    .addOnClickListener(R.id.iv_look)
                    .addOnClickListener(R.id.iv_image);

            ImageView ivImage = helper.getView(R.id.iv_image);
            String path = item.getBackGroundImageUrl();
            String resource = item.getStaticResource();
            // The static resource wins whenever it is non-empty; the background image URL is only
            // the fallback.
            if (!TextUtils.isEmpty(resource)) {
                ImageUtil.displayStaticImage(mContext, ivImage, UrlManager.getRealHeadPath(resource));
            } else {
                ImageUtil.displayStaticImage(mContext, ivImage, UrlManager.getRealHeadPath(path));
            }

            TextView textView = helper.getView(R.id.tv_vip);
            if (userNobleLevel > 3) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }
}
