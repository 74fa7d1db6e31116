/*
 * Builds and caches emoji data grouped by category. Each asset folder under emoj becomes a list of
 * EmojInfo keyed by its folder name, and noble faces from the server or from StaticResourceManager
 * are added under the key noble. loadEmoji fills the map once and is synchronized, so concurrent
 * first calls build it only once. loadEmojiMap runs it on an IO thread and answers on the main
 * thread, and getEmoj searches the current map by id. This class never changes the map in place
 * but replaces it whole through a volatile field, so each reader sees a complete map.
 */
package com.fenmelor.room.utils;

import android.content.res.AssetManager;

import com.lee.module_base.api.bean.staticbean.NobleFaceBean;
import com.lee.module_base.api.bean.staticbean.NobleFaceListBean;
import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.api.request.StaticRequest;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmojiManager {

    private static EmojiManager instance;

    /**
     * Null until loadEmoji runs. Each update swaps in a new map instead of changing the current
     * one.
     */
    private volatile Map<String, List<EmojInfo>> mapEmojs;

    private EmojiManager() {
    }


    public static EmojiManager getInstance() {
        if (instance == null) {
            instance = new EmojiManager();
        }
        return instance;
    }

    /**
     * Turns noble faces into EmojInfo entries with full URLs and no result time. It then copies
     * the current map, adds the entries under noble and publishes the copy. A null or empty list
     * leaves the map unchanged, and a second call replaces the earlier noble list.
     */
    private void setMapEmojis(List<NobleFaceBean> nobleFaceBeans) {
        if (nobleFaceBeans != null && nobleFaceBeans.size() > 0) {
            List<EmojInfo> nobelEmojs = new ArrayList<>();
            for (NobleFaceBean faceBean : nobleFaceBeans) {
                LogUtils.e("贵族表情数据", GsonUtil.GsonString(faceBean));
                EmojInfo emojInfo = new EmojInfo();
                emojInfo.setNoble(true);
                emojInfo.setUseNobleLevel(faceBean.getLevel());
                emojInfo.setEmojId((int) faceBean.getId());
                emojInfo.setEmojName(faceBean.getNobleFaceName());
                emojInfo.setSpecialForMic(true);
                emojInfo.setEmojType(EmojInfo.EMOJ_TYPE_PAG_NOBLE);
                String anim = UrlManager.getRealHeadPath(faceBean.getPagResource());
                emojInfo.setResultShowTime(0);
                emojInfo.setAnim(anim);
                String emojPic = UrlManager.getRealHeadPath(faceBean.getStaticResource());
                emojInfo.setEmojPic(emojPic);
                nobelEmojs.add(emojInfo);
            }
            Map<String, List<EmojInfo>> copy = new HashMap<>(mapEmojs);
            copy.put("noble", nobelEmojs);
            mapEmojs = copy;
        }
    }

    /**
     * Searches every category in map iteration order and returns the first entry with a matching
     * id, or null before loading.
     */
    public EmojInfo getEmoj(int emojId) {
        if (mapEmojs != null) {
            for (String key : mapEmojs.keySet()) {
                List<EmojInfo> emojInos = mapEmojs.get(key);
                if (emojInos == null) {
                    return null;
                }
                for (EmojInfo emoj : emojInos) {
                    if (emoj.getEmojId() == emojId) {
                        return emoj;
                    }
                }
            }
        }
        return null;
    }


    public synchronized void loadEmoji() {
        if (mapEmojs != null) {
            return;
        }
        // The map is built locally and assigned only after every folder is read, so on success
        // other threads never see a partly filled map.
        Map<String, List<EmojInfo>> map = new HashMap<>();
        try {
            AssetManager amData = ResourceHelper.getAssets();
            String[] emojTypes = amData.list("emoj");
            for (String emojType : emojTypes) {
                List<EmojInfo> emojList = new ArrayList<>();
                String[] emojs = amData.list("emoj/" + emojType); //取出表情文件夹名称
                for (String emoj : emojs) {

                    // Folder names hold fields separated by dashes: a-12-smile-2-true gives id 12,
                    // name smile, type 2 and specialForMic true. The first field is not read.
                    String[] info = emoj.split("-");
                    EmojInfo emojInfo = new EmojInfo();
                    emojInfo.setEmojId(Integer.parseInt(info[1]));
                    emojInfo.setEmojName((info[2]));
                    emojInfo.setEmojType(Integer.parseInt(info[3]));
                    emojInfo.setSpecialForMic(Boolean.parseBoolean(info[4]));
                    emojInfo.setAnim("emoj/" + emojType + "/" + emoj + "/anim/" + "data.pag");
                    // The category folder, not the parsed type, decides the final type and how
                    // long the results stay shown.
                    if (emojType.endsWith("special")) {
                        emojInfo.setEmojType(EmojInfo.EMOJ_TYPE_PAG);
                        emojInfo.setResultShowTime(4 * 1000);
                    } else {
                        emojInfo.setEmojType(EmojInfo.EMOJ_TYPE_PAG_NORMAl);
                        emojInfo.setResultShowTime(0);
                    }
                    String[] results = amData.list("emoj/" + emojType + "/" + emoj + "/png");
                    for (int i = 0; i < results.length; i++) {
                        results[i] = "emoj/" + emojType + "/" + emoj + "/png/" + results[i];
                    }
                    emojInfo.setResults(results);
                    emojInfo.setEmojPic("emoj/" + emojType + "/" + emoj + "/img.png");
                    emojList.add(emojInfo);
                }
                map.put(emojType, emojList);
            }
            mapEmojs = map;

            // The flag defaults to true, so the first run fetches noble faces from the server and
            // clears it. Later runs read them from StaticResourceManager.
            boolean upgraded = SPUtils.getInstance().getBoolean("is_upgraded_database", true);
            if (upgraded) {
                SPUtils.getInstance().put("is_upgraded_database", false);
                String url = UrlManager.getUrl("resource_list");
                url = url + "?nobleFace=";
                StaticRequest.getStaticResource(url, new RequestCallback<StaticResourceBean>() {
                    @Override
                    public void onError(ApiException exception) {
                        // If the request fails, the noble faces come from StaticResourceManager's
                        // list, as on later runs.
                        List<NobleFaceBean> nobleFaceBeans = StaticResourceManager.getInstance().getNobleFaces();
                        setMapEmojis(nobleFaceBeans);
                    }

                    @Override
                    public void onSuccess(StaticResourceBean data) {
                        if (data != null) {
                            NobleFaceListBean nobleFace = data.nobleFace;
                            if (nobleFace != null) {
                                List<NobleFaceBean> nobleFaceBeans = nobleFace.getData();
                                setMapEmojis(nobleFaceBeans);
                            }
                        }
                    }
                });
            } else {
                List<NobleFaceBean> nobleFaceBeans = StaticResourceManager.getInstance().getNobleFaces();
                setMapEmojis(nobleFaceBeans);
            }

        } catch (IOException e) {
            // If listing the assets fails, the categories read so far are kept, so later calls do
            // not retry the load.
            if (mapEmojs == null) {
                mapEmojs = map;
            }
            e.printStackTrace();
        }
    }

    /**
     * A non-empty map is answered synchronously on the calling thread; otherwise the map is loaded
     * on the IO scheduler. The callback receives the field's value at delivery time, which may
     * already include noble entries added after the emission.
     */
    public void loadEmojiMap(RequestCallback<Map<String, List<EmojInfo>>> callback) {
        if (mapEmojs != null && !mapEmojs.isEmpty()) {
            if (callback != null) callback.onSuccess(mapEmojs);
            return;
        }
        Observable.create((ObservableEmitter<Map<String, List<EmojInfo>>> emiter) -> {
            loadEmoji();
            if (mapEmojs != null) {
                emiter.onNext(mapEmojs);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    if (callback != null) callback.onSuccess(mapEmojs);
                });
    }
}
