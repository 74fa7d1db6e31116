/*
 * Runs a two-step flow in a bottom sheet with a two-page pager to start a PK in the current room.
 * On the first page, ivPopu stores 2 and ivGift stores 1 in PkType, and the continue button moves
 * to the second page. The second page shows a three-column grid of durations fetched from
 * RoomRequest.getPKTime. Tapping a duration records it in selectTime and isSelectTime and enables
 * the start button, which sends the type, room id and duration to roomStartPK. close() resets the
 * selection and the page before dismissing, so a reused instance opens on the first page with
 * nothing chosen.
 */
package com.fenmelor.room.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.room.adapter.ViewPagerAdapter;
import com.lee.module_base.api.bean.room.PkTimeBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.dialog.BaseBottomEnterDialog;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.KtUtilsKt;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

public class RoomPKSliceDialog extends BaseBottomEnterDialog {
    ImageView ivClose, ivPopu, ivGift;
    TextView tvContinue, tvStart;
    RecyclerView rvTime;
    RtlViewPager viewPager;
    List<View> viewList;

    /**
     * Defaults to 2, the value clickPopu sets, so starting without touching either type button
     * sends 2. close() does not reset it.
     */
    int PkType = 2;
    /**
     * clickStart sends a request only when this flag is true and selectTime is non-zero.
     */
    boolean isSelectTime = false;
    int selectTime = 0;

    private TimeAdapter timeAdapter;

    public RoomPKSliceDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        ivClose = rootView.findViewById(R.id.iv_close);
        viewPager = rootView.findViewById(R.id.viewPager);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

        viewList = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater().from(context);
        View firstPage = inflater.inflate(R.layout.slice_pk_first, null);
        View secondPage = inflater.inflate(R.layout.slice_pk_second, null);
        viewList.add(firstPage);
        viewList.add(secondPage);
        // Pages are added in order, so index 0 is the type choice and index 1 is the duration
        // choice. clickContinue and close() rely on these indexes.
        viewPager.setAdapter(new ViewPagerAdapter(viewList));

        ivPopu = firstPage.findViewById(R.id.iv_popu);
        ivGift = firstPage.findViewById(R.id.iv_gift);
        tvContinue = firstPage.findViewById(R.id.tv_continue);
        rvTime = secondPage.findViewById(R.id.rv_time);
        tvStart = secondPage.findViewById(R.id.tv_start);
        // Stays disabled until a duration is tapped, and close() disables it again.
        tvStart.setEnabled(false);

        RxViewUtils.setOnClickListeners(ivPopu, this::clickPopu);
        RxViewUtils.setOnClickListeners(ivGift, this::clickGift);
        RxViewUtils.setOnClickListeners(tvContinue, this::clickContinue);
        RxViewUtils.setOnClickListeners(tvStart, this::clickStart);

        timeAdapter = new TimeAdapter(R.layout.item_pk_time);
        rvTime.setLayoutManager(new GridLayoutManager(context, 3));
        rvTime.setAdapter(timeAdapter);

        initData();
    }

    //数据
    private void initData() {
        RoomRequest.getPKTime(new RequestCallback<List<PkTimeBean>>() {
            @Override
            public void onSuccess(List<PkTimeBean> data) {
                // A null or empty reply leaves the grid unchanged, and errors are ignored. With no
                // durations there is nothing to tap, so the start button cannot become enabled.
                if (data != null && data.size() > 0) {
                    timeAdapter.setNewData(data);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
        timeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (timeAdapter.getItem(position) == null) {
                return;
            }
            // The adapter keeps its own copy of the selected time to choose each cell's
            // background. Updating that copy redraws every cell, so only cells whose duration
            // matches are highlighted.
            selectTime = timeAdapter.getItem(position).getTime();
            timeAdapter.setSelectTime(selectTime);
            isSelectTime = true;
            tvStart.setEnabled(true);
        });
    }

    //人气pk
    private void clickPopu(View view) {
        ivPopu.setBackgroundResource(R.drawable.mine_follow_line_shape);
        ivGift.setBackgroundResource(0);

        PkType = 2;
    }

    //礼物pk
    private void clickGift(View view) {
        ivPopu.setBackgroundResource(0);
        ivGift.setBackgroundResource(R.drawable.mine_follow_line_shape);

        PkType = 1;
    }

    //下一步
    private void clickContinue(View view) {
        viewPager.setCurrentItem(1);
    }

    //发起PK
    private void clickStart(View view) {
        // Both guards mirror the button's disabled state: nothing is sent until a duration other
        // than 0 has been picked.
        if (!isSelectTime) {
            return;
        }
        if (selectTime == 0) {
            return;
        }
        RoomRequest.roomStartPK(PkType, AudioRoomManager.getInstance().getRoomId(), selectTime, new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                KtUtilsKt.RoomMicExpandButtonSlice_MIC15_IMAGE_EXPAND_EVENT.post(false);
                KtUtilsKt.RoomMicSlice_MIC15_IMAGE_EXPAND_EVENT.post(false);
                close();
            }

            @Override
            public void onError(ApiException e) {
                //370001  pk已经开始
                LogUtils.i("e", "code = " + e.getCode());
                // Code 370001 gets its own message, and every other code shows the generic failure
                // text. In both cases the dialog stays open with the selection kept.
                if (e.getCode() == 370001) {
                    //pk 正常进行
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_pk_is_on));
                } else {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.fail));
                }
            }
        });
    }

    //关闭
    private void close() {
        // Clears both the dialog's fields and the adapter's copy so they stay in step. Passing 0
        // removes the highlight as long as no listed duration is 0.
        selectTime = 0;
        isSelectTime = false;
        tvStart.setEnabled(false);
        timeAdapter.setSelectTime(0);
        viewPager.setCurrentItem(0);
        dismiss();
    }

    @Override
    protected int layoutResId() {
        return R.layout.laout_room_pk_dialog;
    }

    /**
     * Draws each PkTimeBean as a minute label and highlights the cells whose time equals its own
     * selectTime field.
     */
    class TimeAdapter extends BaseQuickAdapter<PkTimeBean, BaseViewHolder> {

        private int selectTime;

        public TimeAdapter(int layoutResId) {
            super(layoutResId);
        }

        public void setSelectTime(int selectTime) {
            this.selectTime = selectTime;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, PkTimeBean item) {
            helper.setText(R.id.tv_content, toMin(item.getTime()));
            // A cell gets shape_pk_time_bg when its time equals the selected one and shape_line_bg
            // otherwise. With 300 selected, a 300 cell is highlighted and a 600 cell is not.
            helper.setBackgroundRes(R.id.tv_content, item.getTime() != selectTime ? R.drawable.shape_line_bg : R.drawable.shape_pk_time_bg);
        }
    }

    /**
     * Converts seconds to whole minutes by integer division and appends the minute unit string, so
     * 300 gives 5, 90 gives 1 and 59 gives 0. Values below 1 return "0" plus the unit directly.
     */
    private String toMin(int second) {
        if (second < 1) {
            return "0" + ResourceHelper.getString(R.string.text_room_pk_gift_min);
        }
        int minute = second / 60;
        return minute + ResourceHelper.getString(R.string.text_room_pk_gift_min);
    }
}
