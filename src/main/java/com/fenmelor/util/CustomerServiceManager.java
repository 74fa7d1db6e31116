package com.fenmelor.util;

import android.content.Context;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Official customer service (Qiyu). The SDK is set up on first use; each opening passes the
 * logged-in user's id, nickname and head picture so the agent sees who is asking.
 */
public class CustomerServiceManager {

    /** Qiyu app key of the customer-service account (placeholder). */
    private static final String APP_KEY = "YOUR_QIYU_APP_KEY";
    private static final String SOURCE_URI = "app://customer_service";

    private static final CustomerServiceManager INSTANCE = new CustomerServiceManager();

    public static CustomerServiceManager getInstance() {
        return INSTANCE;
    }

    private CustomerServiceManager() {
    }

    private void ensureInit(Context context) {
        if (!Unicorn.isServiceAvailable()) {
            YSFOptions options = new YSFOptions();
            options.isPullMessageFromServer = true;
            Unicorn.init(context.getApplicationContext(), APP_KEY, options, new GlideImageLoader(context));
        }
    }

    /**
     * Hands the current user to the SDK; nothing is set while logged out.
     */
    public void setUserInfo(Context context) {
        ensureInit(context);
        UserBean user = UserManager.getInstance().getUserBean();
        if (user == null) {
            return;
        }
        YSFUserInfo info = new YSFUserInfo();
        info.userId = String.valueOf(user.userId);
        info.authToken = UserManager.getInstance().getToken();
        List<Map<String, Object>> fields = new ArrayList<>();
        fields.add(field("real_name", user.nickName));
        fields.add(field("avatar", user.headPicUrl));
        fields.add(field("user_id", user.getSurfing()));
        info.data = GsonUtil.GsonString(fields);
        Unicorn.setUserInfo(info);
    }

    private static Map<String, Object> field(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("value", value == null ? "" : value);
        return map;
    }

    /**
     * Opened from a customer-service notification: the user is set first, then the chat opens.
     */
    public void setUserInfoAndOpen(Context context) {
        setUserInfo(context);
        openCustomerService(context);
    }

    public void openCustomerService(Context context) {
        ensureInit(context);
        String title = ResourceHelper.getString(R.string.app_name);
        Unicorn.openServiceActivity(context, title, new ConsultSource(SOURCE_URI, title, "custom"));
    }

    /**
     * Same as openCustomerService, with the user's profile passed along.
     */
    public void openService(Context context) {
        setUserInfoAndOpen(context);
    }

    /**
     * Unread replies from customer service.
     */
    public int getUnreadCount(Context context) {
        ensureInit(context);
        return Unicorn.getUnreadCount();
    }
}
