/*
 * Runs a fruit-machine lucky draw panel inside a room activity. It loads one of two prize pools
 * (type 7 or 8), shows the pool items in a three-column grid and in a horizontal reel, and on the
 * spin button sends a play request. A successful result updates the gold balance, finds the hit
 * item by matching price in the current pool and loads the result dialog. It then drives the reel
 * and the shaking pointer through a chain of delayed Handler messages that ends by showing the
 * dialog. The handler reads shared state (selectType, the two pool beans, position, time), and
 * bPlay and bRequesting make accept ignore every click while a request or a spin is in progress.
 */
package com.fenmelor.room.slice;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.adapter.FruitPoolAdapter;
import com.fenmelor.room.adapter.FruitScrollAdapter;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.bean.event.OpenRoomFruitEvent;
import com.fenmelor.room.dialog.FruitResultDialog;
import com.fenmelor.room.dialog.LuckyHistoryDialog;
import com.fenmelor.room.utils.FruitResHelper;
import com.fenmelor.room.view.JackpotLinearLayoutManger;
import com.fenmelor.user.activity.MyWalletActivity;
import com.lee.module_base.api.bean.room.RoomLuckyPoolBean;
import com.lee.module_base.api.bean.room.RoomLuckyResultBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements Consumer<View> so that every view wired through RxViewUtils in initView lands in
 * accept.
 */
public class RoomFruitSlice extends BaseSlice<RoomActivity> implements Consumer<View> {

    private FrameLayout allLayout;
    private ImageView svONAndOff;
    private ImageView ivClose;
    private ImageView iv100;
    private ImageView iv1000;
    private ImageView ivArrow;
    private TextView tv100;
    private TextView tv1000;
    private TextView tvCoin;
    private TextView tvCharge;
    private TextView tvRecord;
    private RecyclerView rvScroll;
    private RecyclerView rvPrize;
    private FruitPoolAdapter poolAdapter;
    /**
     * Reel adapter; poolResult gives it the same attrs list as poolAdapter.
     */
    FruitScrollAdapter scrollAdapter;

    private MyHandler handler;
    /**
     * These codes form the spin sequence in MyHandler: MSG_CODE_REQUEST only schedules
     * MSG_CODE_WIN, ANIN_SHAKE reschedules itself, and SHOW_RESULT ends the spin.
     */
    private static final int MSG_CODE_REQUEST = 0; //请求命中结果
    private static final int MSG_CODE_WIN = 1; //轮播命中结果
    private static final int ANIN_SHAKE = 2;  //指针晃动
    private static final int SHOW_RESULT = 3;  //展示结果

    /**
     * Set only by select(): position 0 gives 7, anything else gives 8; play, showResult and
     * dealPosition choose their pool bean by it.
     */
    private int selectType; //当前奖池类型：7 或 8

    /**
     * Cached pool for type 7 (fruitPoolSenBean below holds type 8); play returns without sending a
     * request while the bean for the current type is null.
     */
    private RoomLuckyPoolBean fruitPoolOrdBean;
    private RoomLuckyPoolBean fruitPoolSenBean;
    private FruitResultDialog resultDialog;
    private LuckyHistoryDialog historyDialog;
    private AnimationDrawable animDrawable;
    private boolean bSucc;

    /**
     * bPlay is set in startScroll and cleared at SHOW_RESULT; bRequesting covers the play request;
     * accept checks both.
     */
    private boolean bPlay; //防频繁点击
    private boolean bRequesting;
    private JackpotLinearLayoutManger linearLayoutManager;    //使用自定义的layoutManager实现自动滚动
    /**
     * While true, the next type-8 pool response only writes the price into tv1000 and clears the
     * flag, without caching the bean or refilling the adapters; open() sets it back to true.
     */
    boolean isFrist = true;

    /**
     * Index of the hit item in the current attrs list, set by the price match in showResult; if no
     * price matches it keeps its previous value.
     */
    int position = -1;
    /**
     * Serves as both the shake duration and a phase marker: the ANIN_SHAKE loop stops once time is
     * 10, 500 or 1000.
     */
    int time = 0;

    public RoomFruitSlice() {
    }

    /**
     * Views must be looked up before select(0), because select writes to iv100/iv1000 and its pool
     * response writes to tv100 and both adapters.
     */
    @Override
    protected void initData() {
        registerEvent();

        initView(mRootView);

        handler = new MyHandler();

        select(0);
    }


    private void initView(View view) {
        allLayout = view.findViewById(R.id.layout_all);
        ivClose = view.findViewById(R.id.iv_close);
        iv100 = view.findViewById(R.id.iv_100);
        iv1000 = view.findViewById(R.id.iv_1000);
        ivArrow = view.findViewById(R.id.iv_arrow);
        tv100 = view.findViewById(R.id.tv_100);
        tv1000 = view.findViewById(R.id.tv_1000);
        svONAndOff = view.findViewById(R.id.iv_n_f);
        tvCoin = view.findViewById(R.id.tv_coin);
        tvCharge = view.findViewById(R.id.tv_chage);
        tvRecord = view.findViewById(R.id.tv_record);
        rvPrize = view.findViewById(R.id.rv_prize);
        rvScroll = view.findViewById(R.id.rv_scroll);

        // allLayout is wired too but has no case in accept, so its clicks only pass the busy check
        // and do nothing else.
        RxViewUtils.setOnClickListeners(allLayout, this, 100);
        RxViewUtils.setOnClickListeners(ivClose, this, 100);
        RxViewUtils.setOnClickListeners(iv100, this, 100);
        RxViewUtils.setOnClickListeners(iv1000, this, 100);
        RxViewUtils.setOnClickListeners(svONAndOff, this, 100);
        RxViewUtils.setOnClickListeners(tvCharge, this, 100);
        RxViewUtils.setOnClickListeners(tvRecord, this, 100);

        //奖池
        rvPrize.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Grid adapter listing the current pool's items, three per row.
        poolAdapter = new FruitPoolAdapter(2131559154);
        rvPrize.setAdapter(poolAdapter);

        //转盘
        linearLayoutManager = new JackpotLinearLayoutManger(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置滚动速度
        linearLayoutManager.setSpeed(1f);
        rvScroll.setLayoutManager(linearLayoutManager);
        // The reel starts empty and is filled by poolResult once a pool response arrives.
        scrollAdapter = new FruitScrollAdapter(getActivity(), new ArrayList<>());
        rvScroll.setAdapter(scrollAdapter);

        //使rv只滚动不触摸
        rvScroll.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return true;
            }
        });

        // Shows the current gold once; the goldNumLiveData observer below keeps it updated for the
        // activity's lifecycle.
        tvCoin.setText(String.valueOf(UserManager.getInstance().getGold()));

        animDrawable = (AnimationDrawable) getActivity().getResources().getDrawable(2131230810);
        svONAndOff.setImageDrawable(animDrawable);

        UserManager.getInstance().goldNumLiveData.observe(getActivity(),new Observer<Integer>(){
            @Override
            public void onChanged(Integer data){
                tvCoin.setText(String.valueOf(data));
            }
        });
    }

    /**
     * select(0) loads pool 7 for the grid and reel, then isFrist is set so the following
     * loadPool(8) response only fills the tv1000 price.
     */
    public void open(OpenRoomFruitEvent event) {
        show(true);

        select(0);
        isFrist = true;
        loadPool(8);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void maskClick(MaskClickEvent event) {
        hide(true);
    }

    @Override
    public void accept(View view) throws Exception {
        // While a request or spin is running, every click, including close, is dropped.
        if (bPlay || bRequesting) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_close:
                hide();
                break;
            case R.id.iv_100:
                select(0);
                break;
            case R.id.iv_1000:
                select(1);
                break;
            case R.id.tv_chage:
                getActivity().startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            // A fresh AnimationDrawable is loaded and started as one-shot on each press, so the
            // button's frames replay from the start before play() is called.
            case R.id.iv_n_f:
                svONAndOff.clearAnimation();
                animDrawable = (AnimationDrawable) getActivity().getResources().getDrawable(2131230810);
                svONAndOff.setImageDrawable(animDrawable);
                animDrawable.setOneShot(true);
                animDrawable.start();
                play();
                break;
            case R.id.tv_record:
                // The history dialog is built for whichever pool type is selected at the time of
                // the click.
                historyDialog = LuckyHistoryDialog.Instance(selectType);
                historyDialog.show(getActivity().getSupportFragmentManager(), "history");
                break;

        }
    }

    /**
     * Every call reloads the pool from the server, so switching tabs refreshes the grid and reel
     * when the response arrives; while isFrist is still true, a type-8 response only updates the
     * price text.
     */
    private void select(int position) {
        if (position == 0) {
            iv100.setImageResource(2131231208);
            iv1000.setImageResource(2131230836);
            selectType = 7;
        } else {
            iv100.setImageResource(2131230836);
            iv1000.setImageResource(2131231208);
            selectType = 8;
        }
        loadPool(selectType);
    }

    /**
     * Id and price come from the cached bean of the selected type; if that bean has not loaded
     * yet, no request is sent and no flag changes.
     */
    private void play() {
        int poolId = 0;
        int price = 0;
        if (selectType == 7) {
            if (fruitPoolOrdBean == null) {
                return;
            }
            poolId = fruitPoolOrdBean.getId();
            price = fruitPoolOrdBean.getPrice();
        } else if (selectType == 8) {
            if (fruitPoolSenBean == null) {
                return;
            }
            poolId = fruitPoolSenBean.getId();
            price = fruitPoolSenBean.getPrice();
        }

        // Cleared first in both callbacks, so clicks are accepted again even when showResult
        // returns early.
        bRequesting = true;
        RoomRequest.playFruit(1, price, poolId, AudioRoomManager.getInstance().getRoomId(), selectType, new RequestCallback<RoomLuckyResultBean>() {
            @Override
            public void onError(ApiException e) {
                bRequesting = false;
                if (e != null) {
                    // Error code 70001 is the case that offers the recharge dialog; any other code
                    // shows a generic failure toast, and a null exception shows nothing.
                    if (e.getCode() == 70001) {
                        new TwoButtonDialog(getActivity())
                                .setContent(ResourceHelper.getString(R.string.balance_less))
                                .setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                                    @Override
                                    public void clickListener() {
                                        DidoRouter.getInstance().build("my_wallet").navigation(getActivity());
                                    }
                                })
                                .setCancel(R.string.cancel, null)
                                .show();
                    } else {
                        ToastUtils.showShort(R.string.request_fail);
                    }
                }
            }

            @Override
            public void onSuccess(RoomLuckyResultBean luckyResultBean) {
                bRequesting = false;
                showResult(luckyResultBean);
                //更新等级
                UserManager.getInstance().loadUserNobel();
            }
        });
    }

    /**
     * The requested type is captured in the callback, so the response is routed by that type and
     * not by selectType at arrival; a null body is ignored, and errors only toast.
     */
    private void loadPool(int type) {
        RoomRequest.loadFruitPool(type,new RequestCallback<RoomLuckyPoolBean>(){

            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(R.string.fail);
            }

            @Override
            public void onSuccess(RoomLuckyPoolBean roomLuckyPoolBean) {
                if (roomLuckyPoolBean == null) {
                    return;
                }
                poolResult(type, roomLuckyPoolBean);
            }
        });
    }

    /**
     * After filling both adapters, each item gets FruitResHelper's resource for its index i, which
     * showResult later reads through getRes for the dialog.
     */
    private void poolResult(int type,RoomLuckyPoolBean beans) {
        if (type == 7) {
            fruitPoolOrdBean = beans;
            tv100.setText(String.valueOf(beans.getPrice()));

            if (fruitPoolOrdBean.getAttrs() != null) {
                poolAdapter.setNewData(fruitPoolOrdBean.getAttrs());
                scrollAdapter.setNewData(fruitPoolOrdBean.getAttrs());
                for (int i = 0; i < fruitPoolOrdBean.getAttrs().size(); i++) {
                    fruitPoolOrdBean.getAttrs().get(i).setRes(FruitResHelper.getFruitRes(i));
                }
            }
        } else if (type == 8) {
            if (true == isFrist) {
                isFrist = false;
                tv1000.setText(String.valueOf(beans.getPrice()));
            } else {
                fruitPoolSenBean = beans;
                tv1000.setText(String.valueOf(beans.getPrice()));

                if (fruitPoolSenBean.getAttrs() != null) {
                    poolAdapter.setNewData(fruitPoolSenBean.getAttrs());
                    scrollAdapter.setNewData(fruitPoolSenBean.getAttrs());
                    for (int i = 0; i < fruitPoolSenBean.getAttrs().size(); i++) {
                        fruitPoolSenBean.getAttrs().get(i).setRes(FruitResHelper.getFruitRes(i));
                    }
                }
            }
        }
    }

    /**
     * Gold is set from getCurrent before the result list is checked; with an empty list no
     * animation starts and bPlay stays false.
     */
    private void showResult(RoomLuckyResultBean data) {
        if (data==null){
            return;
        }

        UserManager.getInstance().setGoldNum(data.getCurrent());
        UserManager.getInstance().loadBlance();

        if (data.getResultBeans() == null || data.getResultBeans().size() == 0) {
            return;
        }

        // Only the first result entry is used; the hit is the first attrs item with an equal
        // price.
        int price = data.getResultBeans().get(0).getPrice();

        //命中结果
        int resId = 0;
        double rate = 0.0;
        List<RoomLuckyPoolBean.AttrsBean> attrs = null;
        if (selectType == 7) {
            attrs = fruitPoolOrdBean.getAttrs();
        } else if (selectType == 8) {
            attrs = fruitPoolSenBean.getAttrs();
        }
        // Example: attrs prices [10, 50, 100] and result price 50 give position 1 with that item's
        // res and rate; with no match, resId stays 0 and rate 0.0.
        for (int i = 0; i < attrs.size(); i++) {
            if (price == attrs.get(i).getPrice()) {
                resId = attrs.get(i).getRes();
                rate = attrs.get(i).getRate();
                position = i;
                break;
            }
        }

        LogUtils.i("position", "position1--" + position);
        // One dialog is created and reused; getData loads the values now, and the dialog is only
        // shown at SHOW_RESULT.
        if (resultDialog == null) {
            resultDialog = new FruitResultDialog(getActivity());
        }
        resultDialog.getData(rate, price, resId);
        startScroll();
    }

    /**
     * 滚动动画
     */
    private void startScroll() {
        //rv滚动到最后
        if (!bPlay) {
            bPlay = true;
            // Scrolling toward Integer.MAX_VALUE starts a long forward run of the reel;
            // dealPosition later issues a new smooth scroll to the hit item.
            rvScroll.smoothScrollToPosition(Integer.MAX_VALUE);

            handler.sendEmptyMessage(ANIN_SHAKE);

            // Resetting time to 0 lets ANIN_SHAKE pass its stop check; after a previous spin it
            // would still be 10 and stop the loop at once.
            time = 0;
            // Timeline from the spin: shaking starts at 0 ms, the request step at 3000 ms, the win
            // step at 5000 ms, and the result shows at 7300 ms.
            handler.sendEmptyMessageDelayed(MSG_CODE_REQUEST, 3000);
        }
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CODE_REQUEST:
                    handler.sendEmptyMessageDelayed(MSG_CODE_WIN, 2000);
                    break;
                case MSG_CODE_WIN:
                    // Setting 500 gives a slower final shake and halts the ANIN_SHAKE loop at its
                    // next check.
                    time = 500;
                    dealPosition();
                    ivArrow.setAnimation(shakeAnimation(time));
                    break;
                case ANIN_SHAKE:
                    // Each pass runs a 250 ms shake and reschedules after 250 ms until
                    // MSG_CODE_WIN or SHOW_RESULT changes time.
                    if (time == 10 || time == 500 || time == 1000) {
                        return;
                    }
                    time = 250;
                    ivArrow.setAnimation(shakeAnimation(time));
                    handler.sendEmptyMessageDelayed(ANIN_SHAKE, time);
                    break;
                case SHOW_RESULT:
                    time = 10;
                    ivArrow.clearAnimation();
                    // The dialog is skipped if the activity is finishing or destroyed, but bPlay
                    // is reset either way so clicks work again.
                    if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                        resultDialog.show();
                    }
                    bPlay = false;

                    break;
            }
        }
    }

    /**
     * 分配位置
     */
    private void dealPosition() {
        int mLinearLayoutManagerOnePosition = 0;
        int listSize = 0;
        if (selectType == 7) {
            listSize = fruitPoolOrdBean.getAttrs().size();          //列表大小
        } else if (selectType == 8) {
            listSize = fruitPoolSenBean.getAttrs().size();          //列表大小
        }
        // The reel index grows past the pool size, so the modulo maps the first visible item back
        // to a pool index.
        int countPostion = linearLayoutManager.findFirstVisibleItemPosition();   //大列表整个item位置
        int countPostion2 = countPostion % listSize;                  //大列表循环后的真实位置


        // Example with listSize 8 and first visible 37 (pool index 5): for position 2 the target
        // is 37-(5-2)=34, and for position 6 it is 37-(8+5-6)=30; both targets are below 37 and
        // equal position modulo 8.
        if (countPostion2 > position) {
            mLinearLayoutManagerOnePosition = countPostion - (countPostion2 - position);    //向前滚动
        } else {
            mLinearLayoutManagerOnePosition = countPostion - ((listSize + countPostion2 - position));   //向后滚动
        }

        // The scroll target is one below the computed index, so in the example the reel scrolls to
        // 33 or 29.
        toLocation(mLinearLayoutManagerOnePosition-1);

        // SHOW_RESULT is delayed 2300 ms, leaving the smooth scroll time to settle before the
        // pointer stops and the dialog opens.
        handler.sendEmptyMessageDelayed(SHOW_RESULT, 2300);
    }

    private void toLocation(int countPostion) {
        // A new RecyclerView.State is passed straight to the custom layout manager instead of
        // going through rvScroll.smoothScrollToPosition.
        linearLayoutManager.smoothScrollToPosition(rvScroll, new RecyclerView.State(), countPostion);
    }

    /**
     * 摇晃动画
     */
    public Animation shakeAnimation(int counts) {
        // Rotates 0 to 20 degrees about the view's top centre (x at half the width, y at 0, both
        // relative to self); repeat count 1 plays it twice, so counts 250 lasts 500 ms.
        Animation translateAnimation = new RotateAnimation(0, 20, 1, 0.5f, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setRepeatCount(1);
        translateAnimation.setDuration(counts);
        return translateAnimation;
    }

    @Override
    protected int getLayoutId() {
        return 2131559385;
    }

    @Override
    protected Animation getOpenAnim() {
        return AnimationUtils.loadAnimation(getActivity(), 2130772006);
    }

    @Override
    protected Animation getCloseAnim() {
        return AnimationUtils.loadAnimation(getActivity(), 2130772004);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping all pending messages stops the spin chain from touching views or showing the
        // dialog after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

}
