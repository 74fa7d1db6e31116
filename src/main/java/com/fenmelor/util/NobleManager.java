package com.fenmelor.util;

import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.api.bean.user.NobelLevelBean;
import com.lee.module_base.api.bean.user.NoblePowersConfigBean;
import com.lee.module_base.api.request.UserRequest;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.utils.LogUtils;

import java.util.List;

/**
 * Noble (VIP) data shared by the screens: the list of noble levels (key noble_info_level) and the
 * powers of the user's noble level (key get_noble_rights_config: lock-room price, store discount,
 * exchange bonus...). Screens observe the LiveData below; several names stand for the same
 * LiveData because the screens were written against different names.
 */
public class NobleManager {

    private static final String TAG = "noble";

    /** Powers of the user's current noble level. */
    public final MutableLiveData<NoblePowersConfigBean> powersConfigLiveData = new MutableLiveData<>();
    public final MutableLiveData<NoblePowersConfigBean> noblePowersLiveData = powersConfigLiveData;
    public final MutableLiveData<NoblePowersConfigBean> noblePowersConfig = powersConfigLiveData;
    public final MutableLiveData<NoblePowersConfigBean> noblePowersConfigData = powersConfigLiveData;
    public final MutableLiveData<NoblePowersConfigBean> powersConfig = powersConfigLiveData;
    public final MutableLiveData<NoblePowersConfigBean> powersConfigData = powersConfigLiveData;

    /** All noble levels. */
    public final MutableLiveData<List<NobelLevelBean>> levelListLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<NobelLevelBean>> nobleLevelLiveData = levelListLiveData;
    public final MutableLiveData<List<NobelLevelBean>> nobleLevelList = levelListLiveData;

    /** Set to true when the user's noble state changed and the noble page must reload it. */
    public final MutableLiveData<Boolean> nobleRefreshNotice = new MutableLiveData<>();

    /** Set when the noble card page (web) is closed. */
    public final MutableLiveData<Boolean> nobleCardListClosed = new MutableLiveData<>();

    private volatile List<NobelLevelBean> levels;
    private volatile NoblePowersConfigBean config;
    private int configLevel = -1;
    private volatile int powersRequestId;

    private static final NobleManager INSTANCE = new NobleManager();

    public static NobleManager getInstance() {
        return INSTANCE;
    }

    private NobleManager() {
    }

    /**
     * Run once the user is known (main screen): the level list and the powers of the user's level.
     */
    public void loadNobleConfig() {
        loadNobleLevels();
        int level = UserManager.getInstance().getUserCurNobleLevel();
        if (level > 0) {
            loadPowersConfig(level);
        }
    }

    public void loadNobleLevels() {
        UserRequest.getNobelLevelInfo(new RequestCallback<List<NobelLevelBean>>() {
            @Override
            public void onSuccess(List<NobelLevelBean> list) {
                if (list != null) {
                    levels = list;
                    levelListLiveData.postValue(list);
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.eTag(TAG, "noble levels failed: " + (e == null ? "" : e.getCode()));
            }
        });
    }

    public void loadLevelList() {
        loadNobleLevels();
    }

    public List<NobelLevelBean> getLevelList() {
        return levels;
    }

    public List<NobelLevelBean> getNobleLevels() {
        return levels;
    }

    /**
     * Loads the powers of a noble level; a level already loaded is posted again at once.
     */
    public void loadPowersConfig(int level) {
        if (level <= 0) {
            return;
        }
        final int requestId = ++powersRequestId;
        if (config != null && configLevel == level) {
            powersConfigLiveData.postValue(config);
            return;
        }
        HttpManager.getInstance().getService()
                .getNobleConfig(UrlManager.getUrl("get_noble_rights_config"), level)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(new RequestCallback<NoblePowersConfigBean>() {
                    @Override
                    public void onSuccess(NoblePowersConfigBean bean) {
                        if (bean != null && requestId == powersRequestId) {
                            config = bean;
                            configLevel = level;
                            powersConfigLiveData.postValue(bean);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, "noble powers failed: " + (e == null ? "" : e.getCode()));
                    }
                });
    }

    public void loadNoblePowers(int level) {
        loadPowersConfig(level);
    }

    /**
     * The user's noble level changed (or became known): its powers are loaded.
     */
    public void updateNobleLevel(int level) {
        loadPowersConfig(level);
    }

    public NoblePowersConfigBean getPowersConfig() {
        return config;
    }

    public NoblePowersConfigBean getNoblePowersConfig() {
        return config;
    }

    public NoblePowersConfigBean getConfig() {
        return config;
    }

    /**
     * Forgets the user's powers (logout or account deletion); the level list stays, it is the
     * same for everyone.
     */
    public void clear() {
        powersRequestId++;
        config = null;
        configLevel = -1;
        powersConfigLiveData.postValue(null);
    }

    public void logout() {
        clear();
    }
}
