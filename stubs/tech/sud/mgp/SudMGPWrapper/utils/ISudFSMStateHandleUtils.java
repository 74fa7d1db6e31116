// Stand-in for SudMGPWrapper, the Sud mini-game SDK's app-side helper layer (tech.sud.mgp, not in the tree
// and not served). It turns the game's JSON state messages into typed calls and back.
package tech.sud.mgp.SudMGPWrapper.utils;

import tech.sud.mgp.core.ISudFSMStateHandle;

public class ISudFSMStateHandleUtils {
    public static final String SUCCESS_JSON = "{\"ret_code\":0,\"ret_msg\":\"success\"}";

    public static void handleSuccess(ISudFSMStateHandle handle) {
        if (handle != null) {
            handle.success(SUCCESS_JSON);
        }
    }

    public static void handleFailure(ISudFSMStateHandle handle, int code, String message) {
        if (handle != null) {
            handle.failure("{\"ret_code\":" + code + ",\"ret_msg\":\"" + (message == null ? "" : message.replace("\"", "'")) + "\"}");
        }
    }
}
