/*
 * Turns a video-PK error code into a short toast. explanation looks the code up among the
 * VideoPkErrorCode constants and returns a string resource id. showPkError falls back to the
 * generic request-failed text plus the raw code when that lookup gives 0.
 */
package com.fenmelor.util;

import com.fenmelor.room.R;
import com.lee.module_base.base.config.VideoPkErrorCode;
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
        // 0 serves as the "no text" marker because a valid Android resource id is never 0.
        int text = explanation(code);
        // For an unknown code such as 500, the toast reads the request_fail string followed by "
        // (500)". A known code shows only its own text, without the number.
        ToastUtils.showShort(text != 0 ? ResourceHelper.getString(text)
                : ResourceHelper.getString(R.string.request_fail) + " (" + code + ")");
    }

    /** The text of a refusal code of VideoPkErrorCode (the server's 54x codes), 0 for any other code. */
    private static int explanation(int code) {
        // Each case maps one constant to the string resource of the same name in lower case. A
        // code without its own case falls to default and gets the generic text.
        switch (code) {
            case VideoPkErrorCode.VIDEO_PK_NO_PROGRESS_ERROR:
                return R.string.video_pk_no_progress_error;
            case VideoPkErrorCode.VIDEO_PK_REQUEST_EXPIRE_ERROR:
                return R.string.video_pk_request_expire_error;
            case VideoPkErrorCode.VIDEO_LIVING_NOT_FOUND_ERROR:
                return R.string.video_living_not_found_error;
            case VideoPkErrorCode.VIDEO_PK_IN_BLACK_ANCHORS_ERROR:
                return R.string.video_pk_in_black_anchors_error;
            case VideoPkErrorCode.VIDEO_PK_PROGRESS_ERROR:
                return R.string.video_pk_progress_error;
            case VideoPkErrorCode.VIDEO_PK_CURRENT_ROOM_NO_LIVING_STATE_ERROR:
                return R.string.video_pk_current_room_no_living_state_error;
            case VideoPkErrorCode.VIDEO_PK_INVITE_USER_NO_RECEIVE_INVITE_ERROR:
                return R.string.video_pk_invite_user_no_receive_invite_error;
            case VideoPkErrorCode.VIDEO_PK_IS_BLACK_USER_ERROR:
                return R.string.video_pk_is_black_user_error;
            case VideoPkErrorCode.VIDEO_PK_IS_BLACK_USER_PK_ERROR:
                return R.string.video_pk_is_black_user_pk_error;
            case VideoPkErrorCode.VIDEO_PK_IS_BLACK_USER_YOU_ERROR:
                return R.string.video_pk_is_black_user_you_error;
            default:
                return 0;
        }
    }
}
