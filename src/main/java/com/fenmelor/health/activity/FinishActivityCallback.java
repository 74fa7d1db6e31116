/*
 * Dialog confirm action that closes the IndexActivity it was built with; the only state it holds
 * is that activity reference.
 */
package com.fenmelor.health.activity;

import com.fenmelor.component.dialog.ConfirmCallback;

class FinishActivityCallback
    implements ConfirmCallback
{

    final IndexActivity activity;

    FinishActivityCallback(IndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        activity.finish();
    }
}
