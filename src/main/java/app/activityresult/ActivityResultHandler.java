/*
 * Contract for handlers that take an activity's result Intent or an authorization request and
 * return a boolean from each call.
 */
package app.activityresult;

import android.content.Intent;

import com.bytedance.sdk.open.tiktok.authorize.model.Authorization;
import com.bytedance.sdk.open.tiktok.common.handler.IApiEventHandler;

/**
 * 结果处理接口
 */
public interface ActivityResultHandler {

    boolean handleActivityResult(Intent data, IApiEventHandler resultData);

    boolean handleRequestResult(Authorization.Request resultData);

}
