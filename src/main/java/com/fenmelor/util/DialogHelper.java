/*
 * Static helpers that find the FragmentActivity behind a Context and show recharge or exchange
 * dialogs. checkFirstRecharge ignores rapid repeat calls, shows a loading dialog, and asks
 * UserManager to refresh first-recharge data. It then reports through ShowCallback whether all
 * three offer lists are present, and can also open the dialog. showExchangeDialog opens the coin
 * exchange dialog fragment and prints any exception that show throws.
 */
package com.fenmelor.util;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import com.fenmelor.user.dialog.GameCoinExchangeDialog;
import com.fenmelor.user.view.FirstRechargeDialog;
import com.lee.module_base.api.bean.user.FirstRechargeBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.view.LoadingDialog;

import java.util.Calendar;

public class DialogHelper {


  public interface ShowCallback {
    void isShow(boolean isShow);
  }

  /**
   * Unwraps ContextWrapper layers recursively until it finds a FragmentActivity. It returns null
   * for null input, or when the chain ends in some other kind of context.
   */
  public static FragmentActivity getActivity(Context context) {
    if (context == null) {
      return null;
    }
    if (context instanceof FragmentActivity) {
      return (FragmentActivity) context;
    }
    if (context instanceof ContextWrapper) {
      return getActivity(((ContextWrapper) context).getBaseContext());
    }
    return null;
  }

  /**
   * This field is static, so the 400 ms guard is shared by every caller and activity.
   */
  private static long lastClickTime = 0;

  public static void checkFirstRecharge(final FragmentActivity activity, final boolean showDialog, int type, final ShowCallback showCallback) {
    if (activity == null) {
      return;
    }
    long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
    // A call within 400 ms of the last accepted one returns without calling showCallback. For
    // example, with calls at 1000 and 1300 ms, the second is ignored.
    if (currentTimeMillis - lastClickTime < 400) {
      return;
    }
    lastClickTime = currentTimeMillis;
    LoadingDialog.getInstance(activity).show();
    UserManager.getInstance().refreshFirstRecharge(activity, new RequestCallback<FirstRechargeBean>() {
      @Override
      public void onError(ApiException ex) {
        LoadingDialog.getInstance(activity).dismiss();
        // showCallback is called on both response paths, so callers must pass a non-null callback.
        showCallback.isShow(false);
      }

      @Override
      public void onSuccess(FirstRechargeBean firstRechargeBean) {
        LoadingDialog.getInstance(activity).dismiss();
        // The daily, weekly and monthly lists must all be non-empty. If any list is null or empty,
        // false is reported and no dialog is shown.
        if (firstRechargeBean != null
                && firstRechargeBean.getDailyList() != null && firstRechargeBean.getDailyList().size() > 0
                && firstRechargeBean.getWeeklyList() != null && firstRechargeBean.getWeeklyList().size() > 0
                && firstRechargeBean.getMonthlyList() != null && firstRechargeBean.getMonthlyList().size() > 0) {
          showCallback.isShow(true);
          if (showDialog) {
            // A dialog is not shown on an activity that is already finishing.
            if (!activity.isFinishing()) {
              FirstRechargeDialog firstRechargeDialog = new FirstRechargeDialog(activity, type, firstRechargeBean);
              firstRechargeDialog.show();
            }
          }
        } else {
          showCallback.isShow(false);
        }
      }
    });
  }

  /**
   * 显示兑换对话框
   */
  public static void showExchangeDialog(FragmentActivity activity) {
    if (activity != null) {
      try {
        GameCoinExchangeDialog giftDialog = new GameCoinExchangeDialog();
        giftDialog.show(activity.getSupportFragmentManager(), "exchangeDialog");
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
}
