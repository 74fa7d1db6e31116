package com.fenmelor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.login.activity.SelectLanguageActivity;
import com.fenmelor.login.activity.SplashActivity;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.SPUtils;

import org.junit.Test;

import java.util.Map;

/**
 * The launcher's bootstrap takes the host map from the server and
 * keeps it, gets the device id for the device SDK's token, then the first run asks for the language.
 */
public class StartupTest extends StartTestBase {

    @Test
    public void firstRunLoadsTheHostMapFromTheServerThenAsksForTheLanguage() {
        launch();
        assertEquals(SplashActivity.class.getSimpleName(), program.history().get(0));

        await(SelectLanguageActivity.class);

        // the map the bootstrap endpoint answered is in use ...
        assertEquals(server.url() + "self_info", UrlManager.getUrl("self_info"));
        assertEquals(server.wsUrl(), UrlManager.getUrl("ws_uri"));
        assertEquals(server.url() + "res/head/1001.png", UrlManager.getRealHeadPath("head/1001.png"));
        // ... and kept for later starts, with its version
        Map<String, String> kept = GsonUtil.gsonToMap(SPUtils.getInstance().getString("host_url_base"));
        assertEquals(server.url() + "third_login", kept.get("third_login"));
        assertEquals(server.url() + "third_login", SPUtils.getInstance().getString("url_third_login"));
        assertEquals("stub-" + server.url().replaceAll(".*:(\\d+)/$", "$1"),
                SPUtils.getInstance().getString("host_url_version"));
        // the server's config: region "default" stands for the device's country; examineApp "0"
        assertNotEquals("default", SPUtils.getInstance().getString("COUNTRY_CODE"));
        assertEquals(0, SPUtils.getInstance().getInt("url_config_examine_app_code", -1));
        assertEquals("0", SPUtils.getInstance().getString("config_simplify"));
        // the device SDK's token got the server's device id, kept for the requests' headers
        program.waitFor("the device id", () -> "dev-1".equals(SPUtils.getInstance().getString("DEVICES_ID_TOKEN261")));
        // the splash handed over and closed
        assertEquals(java.util.Collections.singletonList("SelectLanguageActivity"), program.open());
        assertTrue(program.history().contains("SelectLanguageActivity"));
    }
}
