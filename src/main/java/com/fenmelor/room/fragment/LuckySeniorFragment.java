/*
 * Shows a lucky-draw pool (pool type 6) as a 3×3 grid and runs draws against it. The pool observer
 * fills the grid and the costs. Draw results come back through two LiveData streams, one paid and
 * one free, and both go to showResult. showResult finds the winning cell and has MyHandler step a
 * highlight round the eight outer cells, slowing as it goes, then shows the result dialog.
 * isPlaying blocks new draws until the animation ends or a result comes back empty. A FilterAnim
 * event can turn the animation off.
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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.fenmelor.room.adapter.LuckyPoolSeniorAdapter;
import com.fenmelor.room.dialog.LuckyResultDialog;
import com.fenmelor.room.viewmodel.LuckyViewModel;
import com.lee.module_base.api.bean.event.FilterAnim;
import com.lee.module_base.api.bean.room.LuckyResultBean;
import com.lee.module_base.api.bean.room.RoomLuckyPoolBean;
import com.lee.module_base.api.bean.room.RoomLuckyResultBean;
import com.lee.module_base.base.fragment.BaseMVVMFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LuckySeniorFragment extends BaseMVVMFragment<LuckyViewModel> {

    /**
     * Selected draw tier from select(): 0, 1 and 2 mean 1, 10 and 100 draws.
     */
    private int index;
    private TextView tvLucky1;
    private TextView tvFree;
    private TextView tvLucky10;
    private TextView tvLucky100;
    private TextView tvLucky1Coin;
    private TextView tvLucky10Coin;
    private TextView tvLucky100Coin;
    private RecyclerView recyclerView;
    private LuckyPoolSeniorAdapter adapter;
    /**
     * Latest pool. poolResult sets it, and the free-result observer lowers its free count locally
     * after each free draw.
     */
    private RoomLuckyPoolBean luckyPoolBean;
    /**
     * True from a grid tap until the animation ends or a null result arrives. While true, taps are
     * ignored.
     */
    private boolean isPlaying;
    /**
     * Set from FilterAnim events. When true, showResult skips the running highlight and shows the
     * result at once.
     */
    private boolean isFilterAnim;
    /**
     * Outer cells of the 3×3 grid in clockwise order, filled in processLogic. Cell 4, the centre,
     * holds the button and is left out.
     */
    private List<Integer> indexs = new ArrayList<>();
    /**
     * Maps attr index 0–7 to a grid cell, skipping cell 4. For example, attr 4 sits in cell 5
     * because poolResult inserts the button at adapter position 4.
     */
    private int[] position = new int[]{0, 1, 2, 3, 5, 6, 7, 8};

    private LuckyResultDialog resultDialog;
    private MyHandler handler;

    /**
     * Cost of num draws at the pool's unit price. For example, price 20 and num 10 give 200.
     */
    private int getBalance(int num, RoomLuckyPoolBean poolBean) {
        return num * poolBean.getPrice();
    }

    @Override
    protected void initData(View view) {
        initView(view);
        registerEvent();
    }

    /**
     * Pending highlight messages are removed so the handler cannot touch adapter views after
     * destroy. The result LiveData is reset to null, so a later observer gets null, which only
     * clears isPlaying, and not the last draw again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mViewModel != null) {
            if (mViewModel.resultsSenior != null) {
                mViewModel.resultsSenior.setValue(null);
            }
            if (mViewModel.freeResultsSenior != null) {
                mViewModel.freeResultsSenior.setValue(null);
            }
        }
    }

    @Override
    protected void processLogic() {
        // Clockwise ring: top row left to right, down the right column, bottom row right to left,
        // then up to cell 3.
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

    private void initObserver() {
        // Shows the price of 1, 10 and 100 draws. When free draws remain, it shows the free count
        // and a 1-draw price of 0. poolResult then rebuilds the grid and stores the pool.
        mViewModel.poolSenior.observe(this, new Observer<RoomLuckyPoolBean>() {
            @Override
            public void onChanged(RoomLuckyPoolBean poolBean) {
                if (poolBean == null) {
                    return;
                }
                tvLucky1Coin.setText(String.valueOf(getBalance(1, poolBean)));
                tvLucky10Coin.setText(String.valueOf(getBalance(10, poolBean)));
                tvLucky100Coin.setText(String.valueOf(getBalance(100, poolBean)));
                if (poolBean.getFreeNum() == 0) {
                    tvFree.setVisibility(View.GONE);
                } else {
                    luckyPoolBean = poolBean;
                    tvFree.setVisibility(View.VISIBLE);
                    tvFree.setText(String.valueOf(poolBean.getFreeNum()));
                    tvLucky1Coin.setText(String.valueOf(0));
                }
                poolResult(poolBean);
            }
        });

        // A non-null result starts the reveal and updates the stored gold. Null comes from the
        // resets in MyHandler, showResult and onDestroy, and from any failed request, and it frees
        // the tap guard.
        mViewModel.resultsSenior.observe(this, new Observer<RoomLuckyResultBean>() {
            @Override
            public void onChanged(RoomLuckyResultBean resultBeans) {
                if (resultBeans != null) {
                    showResult(resultBeans.getResultBeans());
                    // 刷新金币数
                    UserManager.getInstance().setGoldNum(resultBeans.getCurrent());
                } else {
                    isPlaying = false;
                }
            }
        });

        // Each free result lowers the local free count by one. At zero, the badge is hidden and
        // the 1-draw price shows again, so the next tap on tier 0 goes to play().
        mViewModel.freeResultsSenior.observe(this, new Observer<List<LuckyResultBean>>() {
            @Override
            public void onChanged(List<LuckyResultBean> resultBeans) {
                if (luckyPoolBean != null) {
                    int freeNum = luckyPoolBean.getFreeNum() - 1;
                    luckyPoolBean.setFreeNum(freeNum);
                    if (freeNum <= 0) {
                        // 免费抽取场的次数已经用完了
                        tvFree.setVisibility(View.GONE);
                        tvLucky1Coin.setText(String.valueOf(getBalance(1, luckyPoolBean)));
                    } else {
                        tvFree.setVisibility(View.VISIBLE);
                        // 设置免费次数
                        tvFree.setText(String.valueOf(freeNum));
                    }
                    showResult(resultBeans);
                } else {
                    isPlaying = false;
                }
            }
        });

    }

    /**
     * Each message lights the next cell in nums and schedules the next one. The delay is
     * max(300·d(count/(len−1)), 50) ms, where d is the decelerate curve, so steps slow from 50 ms
     * to 300 ms. For example, with len 28 and count 0 the delay is 50 ms; the last step (count 27)
     * gets 300 ms.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        int[] nums;
        int count;
        long startTime;

        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (nums == null) {
                return;
            }
            float input = count * 1.0f / (nums.length - 1);

            // 0-1
            float value = decelerateInterpolator.getInterpolation(input);

            long delayTime = Math.max(((long) (300 * value)), 50);

            // Runs one message after the last cell is lit. Setting the result to null also reaches
            // the observer, which clears isPlaying again.
            if (count >= nums.length) {
                reset();
                resultDialog.show();
                mViewModel.resultsSenior.setValue(null);
                return;
            }
            adapter.select(nums[count++]);

            sendEmptyMessageDelayed(0, delayTime);
        }

        public void setNums(int[] nums) {
            this.nums = nums;
        }

        private void reset() {
            count = 0;
            startTime = 0;
            isPlaying = false;
        }
    }

    /**
     * Builds three full laps of the ring plus the cells up to and including the target. For
     * example, target 5 has ring index 3, so the array is 24 + 4 = 28 long and ends at
     * indexs.get(27 % 8) = 5.
     */
    private int[] getNums(int index) {
        int position = indexs.indexOf(index) + 1;
        int all = indexs.size() * 3;
        int[] ints = new int[all + position];
        for (int i = 0; i < all + position; i++) {
            ints[i] = indexs.get(i % indexs.size());
        }
        return ints;
    }

    /**
     * 处理服务端返回中奖情况
     */
    private void showResult(List<LuckyResultBean> beanList) {
        if (luckyPoolBean == null) {
            isPlaying = false;
            return;
        }
        if (beanList == null || beanList.size() <= 0) {
            isPlaying = false;
            return;
        }

        // Stays 0 when no attr matches, so the highlight then stops on cell 0.
        int bagIndex = 0;

        int goods = 0;

        int price = 0;

        int giftType = -1;

        // 跳过类型为10的结果，取第一个其他结果
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).getType() == 10) {
                continue;
            }
            goods = beanList.get(i).getGoods();
            // Type 1 entries are matched to an attr by price and all other types by goods.
            // giftType stays -1 for non-type-1 entries, which sends the match to the goods loop.
            if (beanList.get(i).getType() == 1) {
                price = beanList.get(i).getPrice();
                giftType = beanList.get(i).getType();
            }
            break;
        }

        List<RoomLuckyPoolBean.AttrsBean> attrs = luckyPoolBean.getAttrs();
        if (attrs == null) {
            return;
        }

        if (giftType == 1) {
            for (int k = 0; k < attrs.size(); k++) {
                if (attrs.get(k).getPrice() == price) {
                    bagIndex = k;
                    break;
                }
            }
        } else {
            for (int p = 0; p < attrs.size(); p++) {
                if (attrs.get(p).getGoods() == goods) {
                    bagIndex = p;
                    break;
                }
            }
        }

        if (resultDialog == null) {
            resultDialog = new LuckyResultDialog(getContext());
        }

        // Bound before the animation starts, so the dialog is ready when MyHandler shows it at the
        // end.
        resultDialog.bindData(beanList);

        if (!isFilterAnim) {
            // position[bagIndex] turns the attr index into its grid cell.
            int[] nums = getNums(position[bagIndex]);
            handler.setNums(nums);
            // 开启动画
            handler.sendEmptyMessage(0);
        } else {
            resultDialog.show();
            adapter.select(position[bagIndex]);
            isPlaying = false;
            // Clears the result so it is not delivered again.
            mViewModel.resultsSenior.setValue(null);
        }
    }

    private void loadData() {
        // Pool type 6; play and playFree send the same value.
        mViewModel.loadPool(6);
    }

    private void initView(View view) {
        tvLucky1 = view.findViewById(R.id.tv_lucky1);
        tvLucky10 = view.findViewById(R.id.tv_lucky10);
        tvLucky100 = view.findViewById(R.id.tv_lucky100);
        tvFree = view.findViewById(R.id.tv_free);
        tvLucky1Coin = view.findViewById(R.id.tv_lucky1_coin);
        tvLucky10Coin = view.findViewById(R.id.tv_lucky10_coin);
        tvLucky100Coin = view.findViewById(R.id.tv_lucky100_coin);
        recyclerView = view.findViewById(R.id.rcl_view);

        // Tier 0 (single draw) is selected when the view is created.
        select(0);
        tvLucky1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(0);
            }
        });

        tvLucky10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(1);
            }
        });

        tvLucky100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(2);
            }
        });
        // Three columns give the 3×3 layout that indexs and position assume.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // 关闭条目变更动画
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        List<LuckyPoolSeniorAdapter.LuckyPoolButtonBean> datas = new ArrayList<>();
        adapter = new LuckyPoolSeniorAdapter(datas);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // A tap on any grid child starts a draw. Only tier 0 uses a free draw, and only while free
        // draws remain. isPlaying is set after the request goes out.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (luckyPoolBean == null) {
                    return;
                }
                if (isPlaying) {
                    return;
                }
                if (index == 0) {
                    if (luckyPoolBean.getFreeNum() > 0) {
                        playFree();
                    } else {
                        play();
                    }
                } else {
                    play();
                }
                isPlaying = true;
            }
        });
    }

    private void playFree() {
        // A free draw always sends count 1 and balance 20.
        int balance = 20;
        mViewModel.playFree(1, balance, luckyPoolBean.getId(), AudioRoomManager.getInstance().getRoomId(), 6);
    }

    /**
     * Maps the tier to a draw count and sends count × price as the balance. For example, tier 2 at
     * price 5 sends 100 draws and a balance of 500.
     */
    private void play() {
        if (luckyPoolBean == null || luckyPoolBean.getId() <= 0) {
            return;
        }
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
        int balance = getBalance(num, luckyPoolBean);
        mViewModel.play(num, balance, luckyPoolBean.getId(), AudioRoomManager.getInstance().getRoomId(), 6);
    }

    /**
     * Highlights the chosen tier's tab and sets index.
     */
    private void select(int index) {
        this.index = index;
        if (index == 0) {
            tvLucky1.setBackgroundResource(R.mipmap.bg_lucky_select);
            tvLucky10.setBackgroundResource(R.mipmap.bg_lucky_unselect);
            tvLucky100.setBackgroundResource(R.mipmap.bg_lucky_unselect);
        } else if (index == 1) {
            tvLucky1.setBackgroundResource(R.mipmap.bg_lucky_unselect);
            tvLucky10.setBackgroundResource(R.mipmap.bg_lucky_select);
            tvLucky100.setBackgroundResource(R.mipmap.bg_lucky_unselect);
        } else {
            tvLucky1.setBackgroundResource(R.mipmap.bg_lucky_unselect);
            tvLucky10.setBackgroundResource(R.mipmap.bg_lucky_unselect);
            tvLucky100.setBackgroundResource(R.mipmap.bg_lucky_select);
        }
    }

    public static LuckySeniorFragment newInstance() {
        Bundle args = new Bundle();
        LuckySeniorFragment fragment = new LuckySeniorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lucky_senior_layout;
    }

    /**
     * Delivered on the main thread, so the flag is only read and written there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIsFilterAnim(FilterAnim anim) {
        isFilterAnim = anim.isFilter;
    }

    private void poolResult(RoomLuckyPoolBean luckyPoolBean) {
        this.luckyPoolBean = luckyPoolBean;
        if (luckyPoolBean == null) {
            return;
        }
        List<RoomLuckyPoolBean.AttrsBean> attrs = luckyPoolBean.getAttrs();
        if (attrs == null) {
            return;
        }

        List<LuckyPoolSeniorAdapter.LuckyPoolButtonBean> datas = new ArrayList<>();
        for (RoomLuckyPoolBean.AttrsBean bean : attrs) {
            LuckyPoolSeniorAdapter.LuckyPoolButtonBean buttonBean = new LuckyPoolSeniorAdapter.LuckyPoolButtonBean();
            buttonBean.bean = bean;
            datas.add(buttonBean);
        }
        // With more than four attrs, a button entry goes in at position 4, the grid centre. Attrs
        // 0–3 then fill cells 0–3 and attrs 4–7 fill cells 5–8, as position expects.
        if (datas.size() > 4) {
            LuckyPoolSeniorAdapter.LuckyPoolButtonBean buttonBean = new LuckyPoolSeniorAdapter.LuckyPoolButtonBean();
            buttonBean.button = true;
            datas.add(4, buttonBean);
        }
        adapter.setNewData(datas);
    }

}
