/*
 * Sends a batch of Google Play purchases from the intent to the server one at a time through
 * MyWalletModel.rechargeCallback. Each callback, success or error, polls the next order from the
 * shared pendingOrders queue, so the orders run as a chain of callbacks. Success deletes the
 * stored order and updates diamonds or gold; an error raises the attempt count and requeues, keeps
 * or deletes the order by its code.
 */
package com.fenmelor.user.googleplay;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;

import com.fenmelor.user.model.MyWalletModel;
import com.lee.module_base.api.bean.user.BalanceExchangeBean;
import com.lee.module_base.api.bean.user.GooglePlayPurchaseBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.LinkedList;

import org.libpag.R;

public class GooglePlayOrderService extends IntentService {


    public GooglePlayOrderService() {
        super(GooglePlayOrderService.class.getSimpleName());
    }

    /**
     * Created in onCreate, so it exists before any intent is handled.
     */
    private MyWalletModel walletModel = null;
    /**
     * Queue shared between onHandleIntent and the callbacks; it is replaced for each intent
     * handled.
     */
    private LinkedList<GooglePlayPurchaseBean> pendingOrders = null;


    private void processOrder(GooglePlayPurchaseBean purchase) {
        walletModel.rechargeCallback(purchase, new RequestCallback<BalanceExchangeBean>() {

            @Override
            public void onError(ApiException error) {
                // The attempt count is raised and stored before the code is checked, so even
                // orders that are then deleted have their count updated.
                purchase.setNum(purchase.getNum() + 1);
                GooglePlayManager.getInstance().updateOrderSum(purchase);
                LogUtils.i("MyWalletActivity", "onError ==" + error.getCode());
                if (error.getCode() == 500) {
                    LogUtils.i("MyWalletActivity", "sum ==" + purchase.getNum());
                    // Example: a count of 0 becomes 1 and the order is queued again; a second
                    // failure makes it 2 and the order is deleted.
                    if (purchase.getNum()<2){// retry while fewer than two attempts were made
                       pendingOrders.offer(purchase);
                    }else {
                        GooglePlayManager.getInstance().delete(purchase.getOrderId());//删除订单
                    }

                } else if (error.getCode() == 70012) {
                    // Code 70012 drops the order at once, while 70009 and 70022 leave it stored
                    // without queueing it again.
                    GooglePlayManager.getInstance().delete(purchase.getOrderId());//删除订单
                }else if (error.getCode() == 70009 || error.getCode() == 70022){
                    // keep the order

                } else {
                    GooglePlayManager.getInstance().delete(purchase.getOrderId());//删除订单
                }
                // Continues the chain with the next queued order, which can be an order just
                // requeued above.
                if (pendingOrders.size() > 0) {
                    processOrder(pendingOrders.poll());
                }

            }

            @Override
            public void onSuccess(BalanceExchangeBean balanceExchangeBean) {
                LogUtils.i("MyWalletActivity"," callback Success orderId:"+purchase.getOrderId());
                GooglePlayManager.getInstance().delete(purchase.getOrderId());//删除订单
                // Type 1 balances update the diamond count and type 2 the gold count; other types
                // change neither.
                if (balanceExchangeBean.getCurrent().getType() == 1) {
                    int money = balanceExchangeBean.getCurrent().getBalance();
                    UserManager.getInstance().setDiamondNum(money);
                }
                if (balanceExchangeBean.getCurrent().getType() == 2) {
                    UserManager.getInstance().setGoldNum(balanceExchangeBean.getCurrent().getBalance());
                }
                if (pendingOrders.size() > 0) {
                    processOrder(pendingOrders.poll());
                }
            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();
        walletModel = new MyWalletModel();

        // On Android 8.0 and later a low-importance channel is created and the service enters the
        // foreground with notification id 1; below that it stays a background service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0以上 将前台服务启动到通道中
            String channelID = "service_01";
            NotificationManager notificationManager = (NotificationManager) AppUtils.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelID, ResourceHelper.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
                Notification notification = new Notification.Builder(getApplicationContext(), channelID).build();
                startForeground(1, notification);
            } else {
                startForeground(1, new Notification());
            }
        }
    }


    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            ArrayList<GooglePlayPurchaseBean> orders = intent.getParcelableArrayListExtra("order_list");
            // A new queue replaces any previous one; the first order is polled here and the rest
            // are taken from the queue by the callbacks.
            pendingOrders = new LinkedList<>(orders);
            int sum = pendingOrders.size();
            if (sum > 0) {
                GooglePlayPurchaseBean order = pendingOrders.poll();
                LogUtils.i("MyWalletActivity --- orders", order.toString());
                processOrder(order);
            }
        }
    }
}
