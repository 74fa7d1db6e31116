/*
 * Push-provider setup contract: start token retrieval and register result callbacks.
 */
package com.lee.module_base.base.tecentim.push;

import android.content.Context;

public interface PushSettingInterface {

    void initPush(Context context);

    void setPushCallback(PushCallback mPushCallback);
}
