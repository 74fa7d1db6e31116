package com.fenmelor.start;

import static org.junit.Assert.assertEquals;

import com.fenmelor.login.activity.SelectLanguageActivity;
import com.fenmelor.stub.server.StubServer;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.SPUtils;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Branch: when the bootstrap request fails, the host map kept by an earlier start is used and the
 * start goes on.
 */
public class BootstrapFallbackTest extends StartTestBase {

    @Test
    public void failedBootstrapUsesTheCachedHostMap() {
        // an earlier start kept the map (as SplashViewModel stores it)
        Map<String, String> kept = new LinkedHashMap<>();
        for (String key : new String[]{"resource_list", "self_info", "third_login", "business_report",
                "netease_device_id", "send_verify_code", "send_server_time"}) {
            kept.put(key, server.url() + key);
        }
        SPUtils.getInstance().put("host_url_base", GsonUtil.toJson(kept));
        SPUtils.getInstance().put("host_url_version", "earlier");
        // this time the bootstrap host does not answer
        System.setProperty(StubServer.BOOTSTRAP_PROPERTY, "http://127.0.0.1:9/app/uri/");

        launch();
        await(SelectLanguageActivity.class);

        assertEquals(server.url() + "third_login", UrlManager.getUrl("third_login"));
        assertEquals("", UrlManager.getUrl("ws_uri"));            // not in the kept map
        assertEquals("earlier", SPUtils.getInstance().getString("host_url_version"));
    }
}
