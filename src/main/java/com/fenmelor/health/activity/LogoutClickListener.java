/*
 * Shows a logout confirmation dialog from MenuActivity with a cancel button and a single confirm
 * button.
 */
package com.fenmelor.health.activity;

import android.view.View;

import com.fenmelor.component.dialog.ConfirmCallback;
import com.fenmelor.component.dialog.ConfirmDialogs;

class LogoutClickListener
    implements android.view.View.OnClickListener
{

    final MenuActivity activity;

    LogoutClickListener(MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // One label and one callback are passed. The callback gets this listener so that it can
        // reach the activity through the listener's activity field.
        ConfirmDialogs.create(activity, "\u9000\u51FA\u8D26\u53F7", "\u9000\u51faQQ\u767b\u5f55\uff0c\u5065\u5eb7\u6570\u636e\u5c06\u65E0\u6CD5\u540C\u6B65\u81F3QQ\u5065\u5eb7\u54E6~", "\u53D6\u6D88", null, new String[] {
            "\u6B8B\u5FCD\u9000\u51fa"
        }, new ConfirmCallback[] {
            new LogoutConfirmCallback(this)
        }).show();
    }
}
