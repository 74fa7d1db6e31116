package com.lee.module_base.base.request.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.greendao.gen.HostUrlDataDao;
import com.lee.module_base.ModuleBaseTest;
import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.bean.HostUrlData;
import com.lee.module_base.utils.SPUtils;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/** The key → URL map every request starts from, and where it comes from when memory is empty. */
public class UrlManagerTest extends ModuleBaseTest {

    private static final String HOST = "http://127.0.0.1:18080/";

    @Test
    public void keysResolveFromTheMapThenFromTheStartUpCopyInSp() {
        Map<String, String> urls = new HashMap<>();
        urls.put("t_room_info", HOST + "room_info");
        UrlManager.put(urls);
        assertEquals(HOST + "room_info", UrlManager.getUrl("t_room_info"));

        // Not in memory (e.g. a new process): the single entry saved in SP under url_<key>.
        SPUtils.getInstance().put("url_t_self_info", HOST + "self_info");
        assertEquals(HOST + "self_info", UrlManager.getUrl("t_self_info"));

        // Unknown keys give "" rather than null: callers append "?param=" to the result.
        assertEquals("", UrlManager.getUrl("t_never_served"));
        assertEquals("", UrlManager.getUrl(""));
    }

    @Test
    public void putKeepsACopyInTheHostTableThatLoadLocalUrlReadsBack() {
        HostUrlDataDao dao = DBManager.getInstance().getDaoSession().getHostUrlDataDao();
        Map<String, String> urls = new HashMap<>();
        urls.put("t_ws_uri", "ws://127.0.0.1:18081/ws");
        UrlManager.put(urls);
        await("the put row in table host", () -> dao.load("t_ws_uri") != null);
        assertEquals("ws://127.0.0.1:18081/ws", dao.load("t_ws_uri").getUrlValue());

        // A row saved by an earlier run is read back by loadLocalUrl, which answers on the main thread.
        dao.insertOrReplace(new HostUrlData("t_earlier_run", HOST + "earlier"));
        AtomicReference<Boolean> answer = new AtomicReference<>();
        UrlManager.loadLocalUrl(ok -> {
            answer.set(ok);
            return Unit.INSTANCE;
        });
        await("loadLocalUrl's answer", () -> answer.get() != null);
        assertTrue(answer.get());
        assertEquals(HOST + "earlier", UrlManager.getUrl("t_earlier_run"));
    }

    @Test
    public void relativeResourcePathsGoToTheResourceHost() {
        Map<String, String> urls = new HashMap<>();
        urls.put(UrlManager.KEY_RESOURCE_HOST, HOST + "res/");
        UrlManager.put(urls);
        assertEquals(HOST + "res/head/1.png", UrlManager.getRealHeadPath("/head/1.png"));
        assertEquals(HOST + "res/head/1.png", UrlManager.getRealHeadPath("head/1.png"));
        assertEquals("https://cdn.example/x.svga", UrlManager.getRealHeadPath("https://cdn.example/x.svga"));
        assertEquals("", UrlManager.getRealHeadPath(null));
    }
}
