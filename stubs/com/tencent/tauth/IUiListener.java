// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served). Part of a local
// stand-in: see com.tencent.tauth.Tencent.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
