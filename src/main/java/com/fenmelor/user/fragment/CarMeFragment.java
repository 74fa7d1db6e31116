/*
 * Lists the cars the user owns in a two-column grid. processLogic asks the view model to load the
 * warehouse and then observes ownedCars, which replaces the adapter's data. Each cell looks up the
 * car's name and image through DressUpManager by goods id. It derives the remaining days and
 * chooses the button label from the start time, end time and status. Tapping a cell previews the
 * car in a lazily created LookCarDialog, and tapping the use button passes the entry to the view
 * model's useCar.
 */
package com.fenmelor.user.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.room.view.LookCarDialog;
import com.fenmelor.user.adapter.DressUpAdapter;
import com.fenmelor.user.viewmodel.CarMallViewModel;
import com.fenmelor.widget.StarsLevelView;
import com.lee.module_base.api.bean.staticbean.CarItemBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.fragment.BaseMVVMFragment;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;

import java.util.List;

/**
 * 座驾
 */
public class CarMeFragment extends BaseMVVMFragment<CarMallViewModel> {


    private RecyclerView recyclerView;
    private CarMeAdapter carAdapter;
    private LookCarDialog lookCarDialog;

    private void initLiveData() {
        // Registering after loadCarWarehouse still delivers the result, because LiveData hands its
        // latest value to a newly attached observer.
        mViewModel.ownedCars.observe(this, new Observer<List<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean>>() {
            @Override
            public void onChanged(List<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> list) {
                carAdapter.setNewData(list);
            }
        });
    }


    /**
     * Cell adapter for owned-car entries; the name and image appear only when DressUpManager knows
     * the goods id.
     */
    static class CarMeAdapter extends BaseQuickAdapter<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean, BaseViewHolder> {
        public CarMeAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserProfileBean.DressPackBean.DataBean.SpecialBeansBean item) {
            ImageView iv = (ImageView) helper.getView(R.id.iv_icon);
            StarsLevelView colorNoLimit = helper.getView(R.id.color_no_limit);
            colorNoLimit.setStartCount(item.getStar());
            CarItemBean carById = DressUpManager.getCarById(item.getGoodsId());
            int expire=item.getExpire();
            // When both times are set, the car has been activated and its days are recomputed from
            // the end time; otherwise the stored expire count is shown.
            if (item.getEndTime()!=0 && item.getStartTime()!=0){
                expire= DateTimeUtils.getDay(item.getEndTime());
            }
            // The "in use" marker needs an activated car (end time set) with status 1.
            helper.setText(R.id.tv_day, DressUpAdapter.expireText(expire))
                    .setVisible(R.id.iv_used, item.getEndTime()!=0 && item.getStatus() == 1)
                    .addOnClickListener(R.id.tv_use);
            int str=R.string.use;
            String color="#27C2BF";
            // If either time is 0, the car has never been activated, so the button reads
            // activation_car. An activated car with status 1 reads used in purple; every other car
            // reads use in teal.
            if (item.getEndTime()==0 || item.getStartTime()==0){
                str=R.string.activation_car;
            }else {
                if (item.getStatus() == 1) {
                    str=R.string.used;
                    color="#E067E3";
                }
            }
            helper.setText(R.id.tv_use, ResourceHelper.getString(str)).setTextColor(R.id.tv_use,Color.parseColor(color));
            String numberText="";
            // A positive count is appended to the name, so a count of 3 shows "Name X3". A count
            // of 0 or less adds nothing.
            if (item.getNumber()>0){
                numberText=" X" + item.getNumber();
            }
            if (carById != null) {
                helper.setText(R.id.tv_name, carById.getCarName()+numberText);
                String icon = carById.getImage();
                ImageUtil.displayStaticImage(mContext, iv, UrlManager.getRealHeadPath(icon));
            }
        }
    }


    private void initView(View view) {
        recyclerView = view.findViewById(R.id.rcl_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        carAdapter = new CarMeAdapter(R.layout.uc_rcl_item_car_me);
        recyclerView.setAdapter(carAdapter);
        carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                UserProfileBean.DressPackBean.DataBean.SpecialBeansBean data = carAdapter.getItem(position);
                if (data == null)
                    return;
                // Cars unknown to DressUpManager are not previewed.
                CarItemBean carById = DressUpManager.getCarById(data.getGoodsId());
                if (carById == null)
                    return;
                // The dialog is created once and reused for later previews.
                if (getContext() != null) {
                    if (lookCarDialog == null) {
                        lookCarDialog = new LookCarDialog(getContext());
                    }
                }
                lookCarDialog.lookBg(UrlManager.getRealHeadPath(carById.getImage()), UrlManager.getRealHeadPath(carById.getResource()), UrlManager.getRealHeadPath(carById.getPagResource()));

            }
        });
        // The use button is the only child view registered, so every child click is sent to
        // useCar, whatever the button's label.
        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserProfileBean.DressPackBean.DataBean.SpecialBeansBean data = carAdapter.getItem(position);
                if (data != null) {
                    mViewModel.useCar(data);
                }
            }
        });
    }

    private void loadData() {
        mViewModel.loadCarWarehouse();
    }

    public static CarMeFragment newInstance() {
        Bundle args = new Bundle();
        CarMeFragment fragment = new CarMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(View view) {
        initView(view);
    }


    @Override
    protected void processLogic() {
        loadData();
        initLiveData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.uc_fragment_dressup;
    }


}
