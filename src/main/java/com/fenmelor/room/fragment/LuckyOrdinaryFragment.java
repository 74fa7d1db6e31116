/*
 * Runs a lucky-draw panel: it loads a prize pool through the view model, shows its prizes in a
 * three-column grid with a draw button placed at cell 4, and lets the user pick 1, 10 or 100
 * draws. A click on a grid item child starts a free or paid draw. The results or freeResults
 * LiveData then calls showResult, which finds the grid cell for the first relevant result. That
 * cell is either highlighted at once, when the FilterAnim event turned animation off, or reached
 * by a slowing clockwise spin run by MyHandler, before the result dialog opens. isPlaying blocks
 * new draws until the spin ends or a null result is posted.
 */
package com.fenmelor.room.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.fenmelor.room.R;
import com.fenmelor.room.adapter.LuckyPoolAdapter;
import com.fenmelor.room.dialog.LuckyResultDialog;
import com.fenmelor.room.viewmodel.LuckyViewModel;
import com.lee.module_base.api.bean.event.FilterAnim;
import com.lee.module_base.api.bean.room.LuckyResultBean;
import com.lee.module_base.api.bean.room.RoomLuckyPoolBean;
import com.lee.module_base.base.fragment.BaseMVVMFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 普通抽奖
 */
public class LuckyOrdinaryFragment extends BaseMVVMFragment<LuckyViewModel> {

    private TextView tvLucky1, tvLucky10, tvLucky100, tvFree;
    private TextView tvLucky1Coin,tvLucky10Coin,tvLucky100Coin;
    private RecyclerView recyclerView;
    private RoomLuckyPoolBean luckyPoolBean;
    // 下标按顺时针递增
    private List<Integer> indexs = new ArrayList<>();
    /**
     * Maps an attr index to its grid cell, skipping the centre cell 4 that poolResult gives to the
     * button; for example attr 4 sits in cell 5 and attr 7 in cell 8.
     */
    private int[] position = new int[]{0, 1, 2, 3, 5, 6, 7, 8};//除了中间按钮4之外的下标
    /**
     * Chosen draw size, set only by select: 0 is a single draw, 1 is ten and 2 is a hundred.
     */
    private int index;
    private LuckyPoolAdapter adapter;
    private MyHandler handler;
    /**
     * isPlaying goes true once a draw is requested and back to false on an empty result, at the
     * end of a spin, or on the no-animation path.
     */
    private boolean isPlaying, isFilterAnim;
    private LuckyResultDialog resultDialog;

    public static LuckyOrdinaryFragment newInstance() {
        Bundle args = new Bundle();
        LuckyOrdinaryFragment fragment = new LuckyOrdinaryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.lucky_dialog;
    }

    @Override
    protected void initData(View view) {
        initView(view);
        registerEvent();
    }

    @Override
    protected void processLogic() {
        // Cells 0,1,2,5,8,7,6,3 trace the outer ring of the 3x3 grid clockwise from the top-left
        // corner; getNums cycles through this order.
        indexs.add(0);
        indexs.add(1);
        indexs.add(2);
        indexs.add(5);
        indexs.add(8);
        indexs.add(7);
        indexs.add(6);
        indexs.add(3);
        loadData();
        initObserver();
        handler = new MyHandler();
    }

    private void initView(View view) {
        tvLucky1 = view.findViewById(R.id.tv_lucky1);
        tvLucky10 = view.findViewById(R.id.tv_lucky10);
        tvLucky100 = view.findViewById(R.id.tv_lucky1000);
        tvFree = view.findViewById(R.id.tv_lucky_no);
        tvLucky1Coin = view.findViewById(R.id.tv_lucky1_coin);
        tvLucky10Coin = view.findViewById(R.id.tv_lucky10_coin);
        tvLucky100Coin = view.findViewById(R.id.tv_lucky100_coin);
        recyclerView = view.findViewById(R.id.rv);

        // Single draw is the default before any button is tapped.
        select(0);

        tvLucky1.setOnClickListener(v -> select(0));
        tvLucky10.setOnClickListener(v -> select(1));
        tvLucky100.setOnClickListener(v -> select(2));

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Turning off change animations lets each adapter.select step during the spin redraw at
        // once instead of cross-fading.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        adapter = new LuckyPoolAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            if (luckyPoolBean == null) return;
            // 防止重复点击
            if(isPlaying)return;
            // Free draws only count for the single-draw choice; ten and hundred draws always go
            // through the paid play.
            if(index == 0){
                if(luckyPoolBean.getFreeNum() > 0) {
                    playFree();
                }else {
                    play();
                }
            }else {
                play();
            }
            isPlaying = true;
        });
    }

    private void loadData() {
        mViewModel.loadPool(0);
    }

    private void initObserver() {
        // Shows the cost of each draw size as times * price, so a price of 20 gives 20, 200 and
        // 2000. When free draws remain, the single-draw cost shows 0 and the badge shows the free
        // count.
        mViewModel.pool.observe(this, luckyPoolBean -> {
            if (luckyPoolBean == null) return;
            tvLucky1Coin.setText(String.valueOf(getBalance(1,luckyPoolBean)));
            tvLucky10Coin.setText(String.valueOf(getBalance(10,luckyPoolBean)));
            tvLucky100Coin.setText(String.valueOf(getBalance(100,luckyPoolBean)));
            if (luckyPoolBean.getFreeNum() == 0) {
                tvFree.setVisibility(View.GONE);
            } else {
                this.luckyPoolBean = luckyPoolBean;
                tvFree.setVisibility(View.VISIBLE);
                tvFree.setText(String.valueOf(luckyPoolBean.getFreeNum()));
                tvLucky1Coin.setText(String.valueOf(0));
            }
            poolResult(luckyPoolBean);
        });
        // A null value resets isPlaying; showResult and the handler post null after showing a
        // result, so this path also ends a draw.
        mViewModel.results.observe(this, lucky -> {
            if (lucky == null){
                isPlaying = false;
                return;
            }
            showResult(lucky.getResultBeans());
            //更新金币
            UserManager.getInstance().setGoldNum(lucky.getCurrent());
        });
        // Each free result takes one from the local free count. When it reaches 0, for example
        // from 1, the badge hides and the single-draw cost goes back to the pool price.
        mViewModel.freeResults.observe(this, list -> {
            if (luckyPoolBean == null){
                isPlaying = false;
                return;
            }
            int freeNum = luckyPoolBean.getFreeNum() - 1;
            luckyPoolBean.setFreeNum(freeNum);
            if(freeNum <= 0){
                tvFree.setVisibility(View.GONE);
                tvLucky1Coin.setText(String.valueOf(getBalance(1,luckyPoolBean)));
            } else {
                tvFree.setVisibility(View.VISIBLE);
                tvFree.setText(String.valueOf(freeNum));
            }
            showResult(list);
        });
    }


    //播放免费抽奖
    private void playFree(){
        // Asks for one draw, passing a fixed second argument where play passes the computed coin
        // cost.
        mViewModel.playFree(1,20,luckyPoolBean.getId(), AudioRoomManager.getInstance().getRoomId(),0);
    }

    // 抽奖
    private void play() {
        if (luckyPoolBean == null || luckyPoolBean.getId() <= 0) return;
        // Turns the chosen index into a draw count and cost; for example index 1 with price 20
        // sends 10 draws costing 200.
        int num = 0;
        switch (index) {
            case 0:
                num = 1;
                break;
            case 1:
                num = 10;
                break;
            case 2:
                num = 100;
                break;
        }
        int coin = getBalance(num,luckyPoolBean);
        mViewModel.play(num, coin, luckyPoolBean.getId(), AudioRoomManager.getInstance().getRoomId(), 0);
    }

    /**
     * Wraps each attr as a grid item. With more than 4 attrs, a button item goes in at position 4,
     * which shifts attrs 4 onward by one cell to match the position table.
     */
    private void poolResult(RoomLuckyPoolBean poolBean) {
        luckyPoolBean = poolBean;
        if (luckyPoolBean == null || poolBean.getAttrs() == null) return;
        List<LuckyPoolAdapter.LuckyPoolButtonBean> beans = new ArrayList<>();
        for (RoomLuckyPoolBean.AttrsBean bean : poolBean.getAttrs()) {
            LuckyPoolAdapter.LuckyPoolButtonBean bean1 = new LuckyPoolAdapter.LuckyPoolButtonBean();
            bean1.bean = bean;
            beans.add(bean1);
        }
        if (beans.size() > 4) {
            LuckyPoolAdapter.LuckyPoolButtonBean bean1 = new LuckyPoolAdapter.LuckyPoolButtonBean();
            bean1.button = true;
            beans.add(4, bean1);
        }
        adapter.setNewData(beans);
    }

    /**
     * 计算抽奖所需金额
     * @param times 1一连 10十连 100百连
     * @param bean 奖池信息
     * @return 对应金额
     */
    private int getBalance(int times,RoomLuckyPoolBean bean){
        return times * bean.getPrice();
    }

    private void select(int i) {
        index = i;
        if (i == 0) {
            tvLucky1.setBackgroundResource(R.drawable.layer_room_lucky_selected);
            tvLucky10.setBackgroundResource(R.drawable.layer_room_lucky_select);
            tvLucky100.setBackgroundResource(R.drawable.layer_room_lucky_select);
        } else if (i == 1) {
            tvLucky1.setBackgroundResource(R.drawable.layer_room_lucky_select);
            tvLucky10.setBackgroundResource(R.drawable.layer_room_lucky_selected);
            tvLucky100.setBackgroundResource(R.drawable.layer_room_lucky_select);
        } else {
            tvLucky1.setBackgroundResource(R.drawable.layer_room_lucky_select);
            tvLucky10.setBackgroundResource(R.drawable.layer_room_lucky_select);
            tvLucky100.setBackgroundResource(R.drawable.layer_room_lucky_selected);
        }
    }

    private void showResult(List<LuckyResultBean> resultBeans) {
        if (luckyPoolBean == null || resultBeans == null || resultBeans.size() <= 0) {
            isPlaying = false;
            return;
        }
        // Only the first result whose type is not 10 is used. If every result is type 10, type
        // stays -1 and goods stays 0.
        int type = -1; // 类型为1时按价格匹配，否则按礼物匹配
        int goods = 0, price = 0;
        for (int i = 0; i < resultBeans.size(); i++) {
            if (resultBeans.get(i).getType() == 10) continue;
            goods = resultBeans.get(i).getGoods();
            if (resultBeans.get(i).getType() == 1) {
                price = resultBeans.get(i).getPrice();
                type = 1;
            }
            break;
        }
        // Stays 0 when no attr matches, so the first prize cell is the target.
        int index = 0;
        List<RoomLuckyPoolBean.AttrsBean> attrs = luckyPoolBean.getAttrs();
        if (type == 1) {
            for (int i = 0; i < attrs.size(); i++) {
                if (attrs.get(i).getPrice() == price) {
                    index = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < attrs.size(); i++) {
                if (attrs.get(i).getGoods() == goods) {
                    index = i;
                    break;
                }
            }
        }
        if(attrs != null) {
            if(resultDialog == null){
                resultDialog = new LuckyResultDialog(getContext());
            }
            resultDialog.bindData(resultBeans);
            // Without animation, the dialog opens and the final cell is highlighted straight away.
            if(isFilterAnim){
                resultDialog.show();
                adapter.select(position[index]);
                isPlaying = false;
                // Posting null makes the results observer clear isPlaying; this happens for free
                // draws too.
                mViewModel.results.setValue(null);
            }else {
                // 获得旋转下标集合
                int[] nums = getNums(position[index]);
                handler.setNums(nums);
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * 获得旋转下标集合
     * @param index 位置
     * @return 集合
     */
    private int[] getNums(int index) {
        // Builds three full clockwise rounds plus the steps up to the target. For cell 5, indexOf
        // gives 3, so the length is 4 + 24 = 28, and the last entry, indexs[27 % 8] = indexs[3],
        // is 5.
        int position = indexs.indexOf(index) + 1;
        int nums[] = new int[position + indexs.size() * 3];
        for (int i = 0; i < nums.length; i++) {
            nums[i] = indexs.get(i % indexs.size());
        }
        return nums;
    }

    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {

        // 减速插值器
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        int nums[];
        private int count;
        long startTime;

        /**
         * Clears the step counter so the next spin starts from the first entry, and frees the
         * panel for a new draw.
         */
        private void reset() {
            count = 0;
            startTime = 0;
            isPlaying = false;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (nums == null) return;
            // DecelerateInterpolator rises from 0 to 1, so the delay grows from the 50 ms floor at
            // the first step to 300 ms at the last, which slows the spin.
            float input = (count * 1.0f) / (nums.length - 1);
            long time = (long) (decelerateInterpolator.getInterpolation(input) * 300);
            time = Math.max(time,50);
            // Once every entry has been highlighted, the dialog prepared by showResult opens and
            // the results value is cleared.
            if (count >= nums.length) {
                reset();
                resultDialog.show();
                mViewModel.results.setValue(null);
                return;
            }
            // Highlights the current cell and advances count before the next message is posted.
            adapter.select(nums[count++]);
            sendEmptyMessageDelayed(0, time);
        }

        public void setNums(int[] nums) {
            this.nums = nums;
        }
    }

    /**
     * Runs on the main thread, so isFilterAnim is only changed on the same thread as showResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIsFilterAnim(FilterAnim filterAnim){
        isFilterAnim = filterAnim.isFilter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i("抽奖", " onDestroy = " + "执行了");
        // Dropping pending messages stops the spin so no step touches the adapter or dialog after
        // destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if(mViewModel == null)return;
        // LiveData hands its latest value to new observers, so clearing both results keeps an old
        // draw from being shown again.
        if(mViewModel.results != null){
            mViewModel.results.setValue(null);
        }
        if(mViewModel.freeResults != null){
            mViewModel.freeResults.setValue(null);
        }
    }
}
