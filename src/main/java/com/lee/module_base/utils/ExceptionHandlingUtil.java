/*
 * Shows a toast for a restriction code and fills in the time left until an end time read from the
 * response data.
 */
package com.lee.module_base.utils;

import com.lee.module_base.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionHandlingUtil {

    public static void ProhibitedActs(int leve,  Object dataObject) {
        long endTime = 0;
        try {
            if (dataObject != null){
                // dataObject's text must be a JSON object with a numeric "endTime". If it is not
                // JSON or the key is missing, the exception is caught and endTime stays 0.
                JSONObject jsonObject = new JSONObject(dataObject.toString());
                endTime = jsonObject.getLong("endTime");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a positive endTime gives a remaining-time string from DateTimeUtils; otherwise the
        // message gets an empty string.
        String date = endTime > 0 ? DateTimeUtils.getTimeDifference(endTime, System.currentTimeMillis()) : "";
        switch (leve) {
            case 140057:
                ToastUtils.showShort(ResourceHelper.format(R.string.user_forbid_join_room, date));
                break;
            case 140058:
                ToastUtils.showShort(ResourceHelper.format(R.string.user_forbid_up_mic,date));
                break;
            case 140056:
                ToastUtils.showShort(ResourceHelper.format(R.string.user_forbid_room_send_message, date));
                break;
            case 140059:
                ToastUtils.showShort(ResourceHelper.format(R.string.user_forbid_kicked_user, date));
                break;
            case 400006:
                ToastUtils.showShort(ResourceHelper.format(R.string.user_forbid_publish_trends, date));
                break;
            // Any code not listed shows the generic failure string.
            default:
                ToastUtils.showShort(R.string.fail);
                break;
        }
    }
}
