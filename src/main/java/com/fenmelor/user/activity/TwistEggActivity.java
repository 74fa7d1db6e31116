/*
 * Runs a capsule-draw screen that loads the recent-winner feed for the marquee and the draw
 * settings (id, one- and ten-draw prices, free draw count), and shows gold and game coin balances
 * from UserManager. Taps reach accept because the activity is the Consumer passed to RxViewUtils.
 * A draw tap plays an SVGA animation and one second later calls drawOne or drawTen, which choose
 * the free or paid start request from gashaponInfo and the current prices. A successful reply ends
 * the animation, opens a result dialog and updates the local gold balance or free count. Every
 * delayed step goes through one Handler, which onDestroy empties.
 */
package com.fenmelor.user.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.room.R;
import com.fenmelor.room.utils.SVGAUtils;
import com.fenmelor.user.view.GashaponResultDialog;
import com.fenmelor.user.view.TwistResultDialog;
import com.lee.module_base.api.bean.user.GashaponInfoBean;
import com.lee.module_base.api.bean.user.GashaponResult;
import com.lee.module_base.api.bean.user.NewTwistRecordBean;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.opensource.svgaplayer.SVGAImageView;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class TwistEggActivity extends BaseActivity implements Consumer<View> {
    private TextView onePriceView;
    private TextView tenPriceView;
    private TextView goldView;
    private TextView gameCoinView;

    private TextView singleDrawButton;
    private TextView tenDrawButton;
    private ImageView coverImage;
    private MarqueeView marqueeView;
    private SVGAImageView svgaView;
    private LinearLayout jackpotLayout;
    private TextView walletView;
    private TextView dressUpView;
    private LinearLayout ruleLayout;
    private TextView freeTimesView;

    /**
     * Defaults used until applyGashaponInfo parses the server prices; they are sent as the draw
     * price and are also compared in startPaidDraw to decide how much gold to subtract locally.
     */
    private int onePrice=100;
    private int tenPrice=900;

    /**
     * Carries every delayed step (draw start, animation hide and result dialog), and onDestroy
     * clears it.
     */
    private final Handler handler = new Handler();

    /**
     * Null until the info request succeeds; draws, the free-count display and the jackpot tap all
     * read it, and startFreeDraw decrements its free count in place.
     */
    private GashaponInfoBean.DataBean gashaponInfo;

    @Override
    protected boolean isShowAudioRoomView() {
        return false;
    }

    private void initView() {

        View back=findViewById(R.id.img_back);

        goldView = findViewById(R.id.tv_gold);
        gameCoinView = findViewById(R.id.tv_game_coin);

        singleDrawButton = findViewById(R.id.tv_play_once);
        tenDrawButton = findViewById(R.id.tv_play_ten);
        coverImage = findViewById(R.id.iv_cover);
        marqueeView = findViewById(R.id.tv_title);

        svgaView = findViewById(R.id.svga_view);
        jackpotLayout = findViewById(R.id.ll_jp);
        walletView = findViewById(R.id.tv_wallet);
        dressUpView = findViewById(R.id.tv_dress_up);
        ruleLayout = findViewById(R.id.ll_rules);
        freeTimesView = findViewById(R.id.tv_free);
        onePriceView=findViewById(R.id.tv_one_p);
        tenPriceView=findViewById(R.id.tv_ten_p);



        // Each clickable view reports to accept, and back is looked up only for this registration.
        RxViewUtils.setOnClickListeners(singleDrawButton, this);
        RxViewUtils.setOnClickListeners(tenDrawButton, this);
        RxViewUtils.setOnClickListeners(coverImage, this);
        RxViewUtils.setOnClickListeners(jackpotLayout, this);
        RxViewUtils.setOnClickListeners(back, this);
        RxViewUtils.setOnClickListeners(walletView, this);
        RxViewUtils.setOnClickListeners(dressUpView, this);
        RxViewUtils.setOnClickListeners(ruleLayout, this);

    }

    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, TwistEggActivity.class);
        context.startActivity(intent);
    }

    /**
     * Until gashaponInfo has loaded it only ends the draw animation. While free draws remain, the
     * free endpoint is used, still sending onePrice.
     */
    private void drawOne() {
        // The animation was already started by playDrawAnimation, so it is ended here even though
        // no request is sent.
        if(gashaponInfo==null){hideDrawAnimation();return;}
        if(gashaponInfo.getFreeNum()==0){
            startPaidDraw(gashaponInfo.getId(), 1, onePrice);
        }else {
            startFreeDraw(gashaponInfo.getId(), 1, onePrice);
        }
    }

    private void drawTen() {
        if(gashaponInfo==null){hideDrawAnimation();return;}
        // Ten draws always use the paid request, even while free draws remain.
        startPaidDraw(gashaponInfo.getId(), 10, tenPrice);
    }

    private void showResults(List<GashaponResult> results) {
        Log.i("mydata","cacle:"+results.size());
        // An empty list returns here, leaving the animation running and opening no dialog.
        if (results.size() == 0) return;
        hideDrawAnimation();
        // The dialog is posted after 100 ms, while the hide scheduled just before runs after 1000
        // ms, so the result appears before the animation is removed; one result uses
        // GashaponResultDialog and several use TwistResultDialog.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (results.size() == 1) {
                    GashaponResultDialog dialog = new GashaponResultDialog(TwistEggActivity.this);
                    dialog.setGashaponResult(results.get(0)).show();
                    Log.i("mydata","cacle 1:"+results.get(0).getGoodsType());
                } else {
                    TwistResultDialog dialog = new TwistResultDialog(TwistEggActivity.this);
                    dialog.setResults(results).show();
                }
            }
        }, 100);
    }

    private String buildRecordText(NewTwistRecordBean record) {
        String label = "";
        // Stars 6, 5, 4 and 3 each pick their own level title; any other value, including 2, 1 and
        // 0, falls back to goods_level_title2, and all labels share one color.
        int star = record.getStar();
        Log.i("mydata","star:"+star);
        if (star == 5) {
            label = "<font color='#27C2BF'>" + getString(R.string.goods_level_title5) + "</font>";
        } else if(star == 6){
            label = "<font color='#27C2BF'>" + getString(R.string.goods_level_title6) + "</font>";
        }else if (star == 4) {
            label = "<font color='#27C2BF'>" + getString(R.string.goods_level_title4) + "</font>";
        } else if (star == 3) {
            label = "<font color='#27C2BF'>" + getString(R.string.goods_level_title3) + "</font>";
        } else {
            label = "<font color='#27C2BF'>" + getString(R.string.goods_level_title2) + "</font>";
        }

        String name = "<font color='#FC42A8'>" + record.getUserName() + "</font>";
        // The colored name and label fill the get_age_dress_up template in that order.
        String content = ResourceHelper.format(ResourceHelper.getString(R.string.get_age_dress_up), new Object[]{name, label});
        // Html.fromHtml parses the tags and toString keeps only the text, so the returned string
        // carries no markup; the two-argument form needs API 24 (N).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(content).toString();
        }
    }

    @SuppressLint("AutoDispose")
    private void loadLatestRecords() {
        String url = UrlManager.getUrl("gashapon_latest");
        HttpManager.getInstance().getService().GashaponLatest(url)
                .map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers())
                .subscribe(new RequestCallback<List<NewTwistRecordBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("mydata","onError:"+e.toString());
                    }

                    @Override
                    public void onSuccess(List<NewTwistRecordBean> recordBeanList) {
                        // A null or empty reply still restarts the marquee with an empty list, and
                        // failures are only logged.
                        if (isFinishing()) return;
                        List<String> data = new ArrayList<>();
                        if (recordBeanList != null&&recordBeanList.size()>0) {
                            for (NewTwistRecordBean bean : recordBeanList) {
                                data.add(buildRecordText(bean));
                            }
                        }
                        marqueeView.startWithList(data);
                    }
                });
    }

    @SuppressLint("AutoDispose")
    private void loadGashaponInfo() {
        // On error gashaponInfo stays null, so draws only end their animation and the jackpot
        // screen does nothing.
        String url = UrlManager.getUrl("Gashapon_Info");
        HttpManager.getInstance().getService().Gashapon_Info(url)
                .map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers())
                .subscribe(new RequestCallback<GashaponInfoBean.DataBean>() {
                    @Override
                    public void onSuccess(GashaponInfoBean.DataBean dataBean) {
                        Log.i("mydata","dataBean:"+dataBean.getId());
                        // Stored before it is applied, so later draws and the jackpot tap see the
                        // loaded id, prices and free count.
                        gashaponInfo = dataBean;
                        applyGashaponInfo(gashaponInfo);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(R.string.request_fail);
                    }
                });
    }

    private void applyGashaponInfo(GashaponInfoBean.DataBean dataBean) {
        if (dataBean == null) return;
        // A free count of exactly 0 hides the label; any other value, for example 3, shows it
        // through the free_time template.
        if(dataBean.getFreeNum()==0){
            freeTimesView.setVisibility(View.GONE);
        }else {
            freeTimesView.setVisibility(View.VISIBLE);
            String content = ResourceHelper.format(ResourceHelper.getString(R.string.free_time), new Object[]{String.valueOf(dataBean.getFreeNum())});
            freeTimesView.setText(content);
        }
        // An empty price keeps the previous value, whether the default or an earlier one; a
        // non-empty price is both shown and parsed into the int later sent with draws.
        if(!TextUtils.isEmpty(dataBean.getOnePrice())){
            onePriceView.setText(dataBean.getOnePrice());
            onePrice=Integer.parseInt(dataBean.getOnePrice());
        }
        if(!TextUtils.isEmpty(dataBean.getTenPrice())){
            tenPriceView.setText(dataBean.getTenPrice());
            tenPrice=Integer.parseInt(dataBean.getTenPrice());
        }
    }

    private void hideDrawAnimation() {
        // Stops and hides the SVGA view after one second, and each call posts its own stop.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                svgaView.stopAnimation();
                svgaView.setVisibility(View.GONE);
            }
        }, 1000);
    }

    private void playDrawAnimation(final int count) {
        svgaView.setVisibility(View.VISIBLE);
        // The request is sent only after the one-second delay below, so the animation plays first;
        // any count other than 1 takes the ten-draw path.
        SVGAUtils.displayAssetSVGA(svgaView, "twist/twist_click.svga", false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (count == 1) {
                    drawOne();
                } else {
                    drawTen();
                }
            }
        }, 1000);
    }

    private void setupData() {
        // Both observers are tied to this activity's lifecycle and rewrite the balances whenever
        // UserManager publishes a new value.
        UserManager.getInstance().goldNumLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer gold) {
                goldView.setText(String.valueOf(gold));
            }
        });
        UserManager.getInstance().gameCoinNumLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer gameCoin) {
                gameCoinView.setText(String.valueOf(gameCoin));
            }
        });
        // The two requests run independently, and nothing here orders their replies.
        loadLatestRecords();
        loadGashaponInfo();
    }

    @SuppressLint("AutoDispose")
    private void startPaidDraw(int id, int num, int price) {
        String url = UrlManager.getUrl("gashapon_start");
        // A room id of 0 or less is sent as null, otherwise as its decimal string.
        long roomId = AudioRoomManager.getInstance().getRoomId();
        String roomIdStr=null;
        if(roomId>0){
            roomIdStr=String.valueOf(roomId);
        }
        Log.i("mydata","roomIdStr->"+roomIdStr);
        // Price, id and count are sent as strings, together with the possibly null room id.
        HttpManager.getInstance().getService().GashaponStart(url, String.valueOf(price),
                String.valueOf(id), String.valueOf(num),roomIdStr)
                .map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers())
                .subscribe(new RequestCallback<List<GashaponResult>>() {

                    // Ends the draw animation when the stream completes, unless the screen is
                    // closing.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(isFinishing())return;
                        Log.i("mydata","onComplete");
                        hideDrawAnimation();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Error code 70001 opens the balance dialog, whose confirm button routes
                        // to my_wallet; every other error only shows a toast.
                        if (70001 == e.getCode()) {
                            TwoButtonDialog dialog=new TwoButtonDialog(TwistEggActivity.this);
                            dialog.setTitleRes(R.string.balance_less).setSure(R.string.to_recharge,new TwoButtonDialog.ButtonListener(){
                                @Override
                                public void clickListener() {
                                    DidoRouter.getInstance().build("my_wallet").navigation(TwistEggActivity.this);
                                }
                            }).setCancel(R.string.cancel,null).show();
                        } else {
                            ToastUtils.showShort(R.string.request_fail);
                        }
                    }

                    @Override
                    public void onSuccess(List<GashaponResult> results) {
                        if (isFinishing()) return;
                        showResults(results);

                        // price is onePrice or tenPrice as read at call time, and matching it
                        // picks the amount to subtract from the local gold. For example, a ten
                        // draw with default prices sends 900 and deducts 900. When both prices are
                        // equal the one-draw branch wins, which subtracts the same amount.
                        if(price==onePrice){
                            UserManager.getInstance().setGoldNum(UserManager.getInstance().getGold()-onePrice);
                        }else if(price==tenPrice){
                            UserManager.getInstance().setGoldNum(UserManager.getInstance().getGold()-tenPrice);
                        }
                    }
                });
    }

    @SuppressLint("AutoDispose")
    private void startFreeDraw(int id, int num, int price) {
        // Sends the same request as startPaidDraw to the free-draw URL, with drawOne passing
        // onePrice as price; the local gold is left unchanged on success.
        String url = UrlManager.getUrl("gashapon_start_free");
        long roomId = AudioRoomManager.getInstance().getRoomId();
        String roomIdStr=null;
        if(roomId>0){
            roomIdStr=String.valueOf(roomId);
        }
        HttpManager.getInstance().getService().GashaponStart(url, String.valueOf(price),
                String.valueOf(id), String.valueOf(num),roomIdStr)
                .map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers())
                .subscribe(new RequestCallback<List<GashaponResult>>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(isFinishing())return;
                        hideDrawAnimation();
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (70001 == e.getCode()) {
                            TwoButtonDialog dialog=new TwoButtonDialog(TwistEggActivity.this);
                            dialog.setTitleRes(R.string.balance_less).setSure(R.string.to_recharge,new TwoButtonDialog.ButtonListener(){
                                @Override
                                public void clickListener() {
                                    DidoRouter.getInstance().build("my_wallet").navigation(TwistEggActivity.this);
                                }
                            }).setCancel(R.string.cancel,null).show();
                        } else {
                            ToastUtils.showShort(R.string.request_fail);
                        }
                    }

                    @Override
                    public void onSuccess(List<GashaponResult> results) {
                        if (isFinishing()) return;
                        // Decrements the local free count instead of reloading the info, so 1
                        // becomes 0 and hides the label while 3 becomes 2 and rewrites it; once
                        // the count reaches 0 the next drawOne goes paid, and results are shown
                        // only inside this check.
                        if(gashaponInfo!=null){
                            gashaponInfo.setFreeNum(gashaponInfo.getFreeNum()-1);
                            if(gashaponInfo.getFreeNum()==0){
                                freeTimesView.setVisibility(View.GONE);
                            }else {
                                String content = ResourceHelper.format(ResourceHelper.getString(R.string.free_time), new Object[]{String.valueOf(gashaponInfo.getFreeNum())});
                                freeTimesView.setText(content);
                            }
                            showResults(results);
                        }
                    }
                });
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // initView must run first, because setupData's observers and callbacks write to the views
        // it looks up.
        initView();
        setupData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable, so no delayed draw, hide or dialog runs
        // after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads game coins on each resume, such as after returning from the wallet screen opened
        // from here.
        UserManager.getInstance().loadGameCoin();
    }

    @Override
    public void accept(View v) {
        switch (v.getId()) {
            case R.id.tv_play_once:
                // 播放动画后抽一次
                playDrawAnimation(1);
                break;
            case R.id.tv_play_ten:
                // 播放动画后抽十次
                playDrawAnimation(10);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_dress_up:
                // 进入换装界面
                startActivity(new Intent(this, NewMyDressUpActivity.class));
                break;
            case R.id.tv_wallet:
                startActivity(new Intent(this, MyWalletActivity.class));
                break;
            case R.id.ll_jp:
                // 进入奖池界面
                if(gashaponInfo!=null){
                    // Passes the loaded info to the jackpot screen as the "data" extra.
                    Intent it=new Intent(this,NewJackPotActivity.class);
                    it.putExtra("data",gashaponInfo);
                    startActivity(it);
                }
                break;
            case R.id.ll_rules:
                // Opens the rule page in a web view with an empty title.
                WebViewActivity.startWithTitleAndScreen(this,"", UrlManager.getUrl("h5_game_rule"),true);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_twist_egg;
    }
}
