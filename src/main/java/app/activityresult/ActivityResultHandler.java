package app.activityresult;

import android.content.Intent;

import permissiondata.PermissionResultData;
import resultdata.ActivityResultData;

/**
 * 结果处理接口
 */
public interface ActivityResultHandler {

    /**
     * data is the result Intent, which Android may deliver as null.
     */
    boolean handleActivityResult(Intent data, ActivityResultData resultData);

    boolean handleRequestResult(PermissionResultData resultData);

}
