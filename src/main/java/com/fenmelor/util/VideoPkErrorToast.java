package com.fenmelor.util;

import com.fenmelor.room.R;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;

/**
 * The toast for a failed video-PK request: codes the server explains are shown through their
 * text; any other code as "request failed (code)".
 */
public final class VideoPkErrorToast {

    private VideoPkErrorToast() {
    }

    public static void showPkError(int code) {
        ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail) + " (" + code + ")");
    }
}
