/*
 * Tencent login callback for IndexActivity. A null result, or a JSON result with no keys, raises a
 * login-failure alert. A non-empty result is passed to onResult, which is empty in this class, so
 * a successful login has no further effect here. Cancel and error both show a toast and close the
 * UiHelper dialog.
 */
package com.fenmelor.health.activity;

import com.fenmelor.health.common.UiHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class IndexQqLoginListener
    implements IUiListener
{

    final IndexActivity activity;

    IndexQqLoginListener(IndexActivity activity)
    {
        this.activity = activity;
    }

    protected void onResult(JSONObject json)
    {
    }

    @Override
    public void onCancel()
    {
        UiHelper.showToast(activity, "onCancel: ");
        UiHelper.dismissDialog();
    }

    @Override
    public void onComplete(Object obj)
    {
        if(obj == null)
        {
            UiHelper.showAlert(activity, "\u8FD4\u56DE\u4E3A\u7A7A", "\u767B\u5F55\u5931\u8D25");
            return;
        }
        // A result that is not a JSONObject fails this cast with ClassCastException.
        JSONObject json = (JSONObject)obj;
        if(json != null && json.length() == 0)
        {
            UiHelper.showAlert(activity, "\u8FD4\u56DE\u4E3A\u7A7A", "\u767B\u5F55\u5931\u8D25");
            return;
        } else
        {
            onResult(json);
            return;
        }
    }

    @Override
    public void onError(UiError error)
    {
        UiHelper.showToast(activity, (new StringBuilder("onError: ")).append(error.errorDetail).toString());
        UiHelper.dismissDialog();
    }
}
