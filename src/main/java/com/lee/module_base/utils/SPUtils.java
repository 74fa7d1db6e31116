/*
 * Persists app settings and cached data as key/value pairs through one process-wide SPUtils
 * instance, whose accessors forward each typed get and put to the nested Cache. Cache starts MMKV
 * lazily on the first accessor call. If startup throws, values go into an in-memory LruCache, and
 * each later call retries startup; once it succeeds, the buffered values are copied into MMKV and
 * the fallback is dropped. Primitives and Strings are stored natively, while lists and other
 * objects are written as JSON by put and parsed back by getList or getObject. The String constants
 * are the keys callers pass in.
 */
package com.lee.module_base.utils;

import android.text.TextUtils;
import android.util.LruCache;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SPUtils {


    /**
     * Only the string value of each key is persisted, so renaming a constant is harmless, but
     * changing its string makes previously saved data unreachable under the new key.
     */
    public static final String APPLY_UP_MIC_SWITCH = "APPLY_UP_MIC_SWITCH";
    public static final String CONVERSATION_TOP_STATUS_MESSAGE = "CONVERSATION_TOP_STATUS_MESSAGE";
    public static final String PHONE_SYSTEM_OPEN_TIME = "phone_system_open_time";

    public static final String NEW_RECHARGE_REWARD_INFO = "NEW_RECHARGE_REWARD_INFO";
    /**
     * Unlike its neighbours, this key is stored without the STATIC_RESOURCE_VERSION_ prefix; the
     * string shown is the exact entry name.
     */
    public static final String STATIC_RESOURCE_VERSION_MemberCard = "MemberCard";
    public static final String STATIC_RESOURCE_VERSION_backGroundImageModel = "STATIC_RESOURCE_VERSION_backGroundImageModel";
    public static final String STATIC_RESOURCE_VERSION_HeadPendant = "STATIC_RESOURCE_VERSION_HeadPendant";
    public static final String STATIC_RESOURCE_VERSION_LUCKBAG = "STATIC_RESOURCE_VERSION_LUCKBAG";
    public static final String STATIC_RESOURCE_VERSION_NUMBERPLATE = "STATIC_RESOURCE_VERSION_NUMBERPLATE";
    public static final String STATIC_RESOURCE_VERSION_REGION_GAME = "STATIC_RESOURCE_VERSION_REGION_GAME";
    public static final String STATIC_RESOURCE_VERSION_mobileLoginCountry = "STATIC_RESOURCE_VERSION_mobileLoginCountry";
    public static final String STATIC_RESOURCE_VERSION_label = "STATIC_RESOURCE_VERSION_label";
    public static final String STATIC_RESOURCE_VERSION_search_label = "STATIC_RESOURCE_VERSION_search_label";
    public static final String STATIC_RESOURCE_VERSION_TOPIC_TAG = "STATIC_RESOURCE_VERSION_TOPIC_TAG";
    public static final String STATIC_RESOURCE_VERSION_GAME_BANNER = "STATIC_RESOURCE_VERSION_GAME_BANNER";
    public static final String STATIC_RESOURCE_VERSION_HOME_BANNER = "STATIC_RESOURCE_VERSION_HOME_BANNER";
    public static final String STATIC_RESOURCE_VERSION_REGION = "STATIC_RESOURCE_VERSION_REGION";
    public static final String STATIC_RESOURCE_VERSION_ROOM_TYPE_V2 = "STATIC_RESOURCE_VERSION_ROOM_TYPE_V2";
    public static final String STATIC_RESOURCE_VERSION_ROOM_TYPE_V3 = "STATIC_RESOURCE_VERSION_ROOM_TYPE_V3";
    public static final String STATIC_RESOURCE_VERSION_ROCKETGIFT = "STATIC_RESOURCE_VERSION_ROCKETGIFT";
    public static final String STATIC_RESOURCE_VERSION_NOBLE_FACE = "STATIC_RESOURCE_VERSION_NOBLE_FACE";
    public static final String STATIC_RESOURCE_VERSION_GIFT = "STATIC_RESOURCE_VERSION_GIFT";
    public static final String STATIC_RESOURCE_VERSION_MEDALS = "STATIC_RESOURCE_VERSION_MEDALS";
    public static final String STATIC_RESOURCE_VERSION_GIFTCATEGORY = "STATIC_RESOURCE_VERSION_GIFTCATEGORY";
    public static final String STATIC_RESOURCE_VERSION_LUCKYGIFT = "STATIC_RESOURCE_VERSION_LUCKYGIFT";
    public static final String STATIC_RESOURCE_VERSION_FREEGIFT = "STATIC_RESOURCE_VERSION_FREEGIFT";
    public static final String STATIC_RESOURCE_VERSION_COLOR_NAME = "STATIC_RESOURCE_VERSION_COLOR_NAME";
    public static final String STATIC_RESOURCE_VERSION_REDPACKETGIFT = "STATIC_RESOURCE_VERSION_REDPACKETGIFT";
    public static final String STATIC_RESOURCE_VERSION_GAME = "STATIC_RESOURCE_VERSION_GAME";
    public static final String STATIC_RESOURCE_VERSION_CHIPGIFT = "STATIC_RESOURCE_VERSION_CHIPGIFT";
    public static final String STATIC_RESOURCE_VERSION_CONFESSIONGIFT = "STATIC_RESOURCE_VERSION_CONFESSIONGIFT";
    public static final String STATIC_RESOURCE_VERSION_PENDANT = "STATIC_RESOURCE_VERSION_PENDANT";
    public static final String STATIC_RESOURCE_VERSION_CAR = "STATIC_RESOURCE_VERSION_CAR";
    public static final String STATIC_RESOURCE_VERSION_HEAD = "STATIC_RESOURCE_VERSION_HEAD";
    public static final String STATIC_RESOURCE_VERSION_CHARM_LEVEL = "STATIC_RESOURCE_VERSION_CHARM_LEVEL";
    public static final String STATIC_RESOURCE_VERSION_RICHES_LEVEL = "STATIC_RESOURCE_VERSION_RICHES_LEVEL";
    public static final String STATIC_RESOURCE_VERSION_USER_LEVEL = "STATIC_RESOURCE_VERSION_USER_LEVEL";
    public static final String STATIC_RESOURCE_VERSION_BADGE = "STATIC_RESOURCE_VERSION_BADGE";
    public static final String STATIC_RESOURCE_VERSION_COUNTRY = "STATIC_RESOURCE_VERSION_COUNTRY";
    public static final String STATIC_RESOURCE_VERSION_WEEKSTAR = "STATIC_RESOURCE_VERSION_WEEKSTAR";
    public static final String STATIC_RESOURCE_VERSION_HOME_GRAY = "STATIC_RESOURCE_VERSION_HOME_GRAY";
    public static final String STATIC_RESOURCE_VERSION_label_one = "STATIC_RESOURCE_VERSION_label_one";

    /**
     * NOTICE_VERSION and APP_NOTICE_READ further down use different strings, so they address
     * separate entries.
     */
    public static final String NOTICE_VERSION = "app_notice_read";
    public static final String IS_UPGRADED_DATABASE = "is_upgraded_database";
    public static final String USER_TOKEN = "user_token";
    public static final String IS_REGISTER = "IS_REGISTER";
    public static final String IS_SHOW_GUIDE_POP = "IS_SHOW_GUIDE_POP";
    public static final String IS_SHOW_GUIDE_POP_MSG = "IS_SHOW_GUIDE_POP_MSG";

    public static final String LANGUAGE_CODE = "language_code";
    public static final String USER_LAST_LOGIN_TYPE = "user_last_login_type";
    public static final String USER_SAVED_ACCOUNT = "user_saved_account";
    public static final String COUNTRY_CODE = "COUNTRY_CODE";
    public static final String LANGUAGE_CODE_LOCAL = "language_code_local";
    public static final String APP_VERSION_CODE = "appVersionCode";
    public static final String SERVER_SYSTEM_TIME = "server_system_time";
    public static final String DEVICES_ID_TOKEN = "DEVICES_ID_TOKEN";
    public static final String NOTIFICATION_NEW_MESSAGE = "notification_new_message";
    public static final String NOTIFICATION_APP_MESSAGE = "notification_app_message";
    public static final String NOTIFICATION_CP_REQUEST = "notification_cp_request";
    public static final String NOTIFICATION_ROOM_FANS_NOTICE = "notification_room_fans_notice";
    public static final String NOTIFICATION_ROOM_VISITOR_ALERT = "notification_room_visitor_alert";
    public static final String PRIVACY_DISTURB = "privacy_disturb";
    public static final String VIDEO_RIGHTS = "video_rights";
    public static final String FRIEND_MESSAGE_TIME = "friend_message_time";
    public static final String FRIEND_MESSAGE_REPLY = "friend_message_reply";
    public static final String FRIEND_MESSAGE_LIKE = "friend_message_like";
    public static final String FRIEND_MESSAGE_GIFT = "friend_message_gift";
    public static final String FRIEND_MESSAGE_AT_ME = "friend_message_at_me";
    public static final String FRIEND_MESSAGE_HAS_NEW = "friend_message_has_new";
    public static final String PRIVACY_TRACKED = "privacy_tracked";
    public static final String PRIVACY_STEALTH_ONLINE = "privacy_stealth_online";
    public static final String USER_FCM_TOKEN = "USER_FCM_TOKEN";
    public static final String USER_FCM_TOKEN_TIM = "USER_FCM_TOKEN_TIM";
    public static final String IS_ONLY_SHOW_GOOGLE = "IS_ONLY_SHOW_GOOGLE";
    public static final String ONLY_SHOW_GOOGLE_VERSION = "ONLY_SHOW_GOOGLE_VERSION";
    //FRIEND_MESSAGE_DATA_SUCCESS
    public static final String FRIEND_MESSAGE_DATA_SUCCESS = "FRIEND_MESSAGE_DATA_SUCCESS";

    public static final String WS_TOKEN = "ws_token";

    public static final String MIC_URL = "MIC_URL";
    public static final String MIC_NAME = "MIC_NAME";
    /**
     * The persisted strings for both medal keys differ from their constant names; anything reading
     * stored data by string must use the values shown here.
     */
    public static final String MEDAL_ALL = "DEDAL_ALL";
    public static final String MEDAL_ALREADY = "DEDAL_ALREADY";
    public static final String USER_SAVED_PHONE = "USER_SAVED_PHONE";

    /**
     * Stored under a string that does not match the constant name; existing data lives under the
     * string.
     */
    public static final String IS_HIDE_APP_ANIM = "isShowAppAnim";

    public static final String PROFILE_DAYS = "PROFILE_DAYS";
    public static final String PROFILE_PRICE = "PROFILE_PRICE";


    public static final String BG_DAYS = "BG_DAYS";
    public static final String BG_PRICE = "BG_PRICE";


    public static final String GOOGLE_AD_ID = "GOOGLE_AD_ID";

    public static final String THIRD_PLAY_GAME_SVGA = "third_play_game_svga";


    public static final String CUSTOM_MEMBER = "CUSTOM_MEMBER";

    public static final String MIC_VIP_TOAST_NUM = "MIC_VIP_TOAST_NUM";
    public static final String VIDEO_LIVE_PK_TIP = "video_live_pk_tip";
    public static final String IS_HIDE_IRAN_CODE = "is_hide_iran_code";

    public static final String KICKED_USER = "KICKED_USER";
    public static final String GAME_ROOM_KICKED_USER = "GAME_ROOM_KICKED_USER";
    public static final String IS_SHOW_ROCKET_GIFT_INTRO = "IS_SHOW_ROCKET_GIFT_INTRO";
    public static final String CONFIG_NOTICE = "config_notice";
    public static final String CONFIG_SIMPLIFY = "config_simplify";
    public static final String GIFT_CATEGORY_SHOW = "GIFT_CATEGORY_SHOW";
    public static final String GIFT_CATEGORY_GIFT_ALL = "GIFT_CATEGORY_GIFT_ALL";
    public static final String FIRST_SHOW_TALK_HINT = "first_show_talk_hint";
    public static final String FIRST_GAME_AWARD = "FIRST_GAME_AWARD";
    public static final String FIRST_SHOW_RARE_GIFT_BAG = "FIRST_SHOW_RARE_GIFT_BAG";
    public static final String FIRST_SHOW_RARE_GIFT_BAG_ITEM = "FIRST_SHOW_RARE_GIFT_BAG_ITEM";
    public static final String IS_FIRST_OPEN_GIFT_BAG = "IS_FIRST_OPEN_GIFT_BAG";
    public static final String IS_FIRST_QUIT_ROOM = "IS_FIRST_QUIT_ROOM";
    public static final String LAST_PLAY_GAME_ROOM_ID = "LAST_PLAY_GAME_ROOM_ID";
    public static final String HOST_URL_BASE = "host_url_base";
    public static final String HOST_URL_VERSION = "host_url_version";
    public static final String IS_SHOW_GAME_START_POP = "is_show_game_start_pop";
    public static final String FIRST_TIP_INVITE_FRAGMENT = "firstTipInviteFragment";
    public static final String IS_SHOW_GAME_POP = "IS_SHOW_GAME_POP";
    public static final String ROOMTYPES = "ROOMTYPES";
    public static final String URL_CONFIG_GAME_BETA = "url_config_game_beta";
    public static final String URL_CONFIG_EXAMINE_APP_CODE = "url_config_examine_app_code";
    public static final String SUPPORT_GAME_LIST = "support_game_list";
    public static final String FOLLOW_ROOM_LIST_VERSION = "FOLLOW_ROOM_LIST_VERSION";
    public static final String USER_SELECT_NATIVE_LANGUAGE = "user_select_native_language";

    public static final String USER_SEND_GIFT_PREVIEW = "USER_SEND_GIFT_PREVIEW";

    /**
     * Sole storage backend; it is created eagerly but does not touch MMKV until its first get or
     * put.
     */
    private final Cache kv;

    /**
     * Private, so the only instance is the one built by Inner.
     */
    private SPUtils() {
        kv = new Cache();
    }

    /**
     * Returns the shared instance held by Inner, so every caller reads and writes the same Cache.
     */
    public static SPUtils getInstance() {
        return Inner.ourInstance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return kv.getBoolean(key, defaultValue);
    }

    /**
     * Missing keys read as false; use the two-argument form when absence must be told apart from a
     * stored false.
     */
    public boolean getBoolean(String key) {
        return kv.getBoolean(key, false);
    }

    public int getInt(String key, int defaultValue) {
        return kv.getInt(key, defaultValue);
    }

    /**
     * Defaults to 0, so a stored 0 and a missing key look the same to the caller.
     */
    public int getInt(String key) {
        return kv.getInt(key, 0);
    }

    /**
     * The element class is passed explicitly because type erasure leaves List<D> with no element
     * type at runtime for Gson to use.
     */
    public <D> List<D> getList(String key, Class<D> clazz) {
        return kv.getList(key, clazz);
    }

    public long getLong(String key, long defaultValue) {
        return kv.getLong(key, defaultValue);
    }

    /**
     * Defaults to 0, like getInt.
     */
    public long getLong(String key) {
        return kv.getLong(key, 0);
    }

    public <D> D getObject(String key, Class<D> clazz) {
        return kv.getObject(key, clazz);
    }


    /**
     * Returns an empty string, not null, for missing keys; in fallback mode, a value stored under
     * another type also reads as empty.
     */
    public String getString(String key) {
        return kv.getString(key, "");
    }

    /**
     * Dispatches on the runtime type of value. Boolean, Integer, Float, Long, Double and String go
     * to the matching typed put. Anything else, including lists, maps and Short or Character
     * boxes, is stored as its GsonUtil JSON string. A null value is ignored and leaves any
     * previous entry in place, so clearing a key needs remove.
     */
    public void put(String key, Object value) {
        if (value != null) {
            if (value instanceof Boolean)
                kv.putBoolean(key, (Boolean) value);
            else if (value instanceof Integer)
                kv.putInt(key, (Integer) value);
            else if (value instanceof Float)
                kv.putFloat(key, (Float) value);
            else if (value instanceof Long)
                kv.putLong(key, (Long) value);
            else if (value instanceof Double)
                kv.putDouble(key, (Double) value);
            else if (value instanceof String)
                kv.putString(key, (String) value);
            else
                kv.putString(key, GsonUtil.toJson(value));
        }
    }

    /**
     * Delegates to Cache.remove, which returns early for null or empty keys.
     */
    public void remove(String key) {
        kv.remove(key);
    }

    public static final String USER_CLICK_SETTING_ACCOUNT = "USER_CLICK_SETTING_ACCOUNT";
    public static final String FIRST_INSTALL_GUIDE_GAME = "firstInstallGuideGame";
    public static final String FIRST_INSTALL_GUIDE_GAME_TOP_UP = "firstInstallGuideGameTopUp";
    public static final String FIRST_INSTALL_GUIDE_GAME_TOP_UP_SHOW = "firstInstallGuideGameTopUpShow";
    public static final String FIRST_INSTALL_UP_MIC_DATE = "firstInstallUpMicDate";
    public static final String FIRST_INSTALL_UP_MIC_ALL_NUM = "firstInstallUpMicAllNum";
    public static final String FIRST_INSTALL_UP_MIC_CURRENT_NUM = "firstInstallUpMicCurrentNum";
    public static final String FIRST_INSTALL_GIFT_DATE = "isFirstInstallDate";
    public static final String FIRST_INSTALL_GIFT_ALL_NUM = "isFirstInstallNum";
    public static final String FIRST_INSTALL_GIFT_CURRENT_NUM = "isFirstInstallCurrentNum";
    public static final String APP_NOTICE_READ = "app_notice_read_booble";
    public static final String showSignTime = "showSignTime";
    public static final String isShowRecommend = "isShowRecommend";
    public static final String CREATE_FAMILY = "CREATE_FAMILY";
    public static final String PHONE_OPERATOR = "PHONE_OPERATOR";
    public static final String FAMILY_MESSAGE_LIKE = "family_message_like";
    public static final String FAMILY_MESSAGE_REPLY = "family_message_reply";
    public static final String FAMILY_MESSAGE_GIFT = "family_message_gift";

    public static final String PRICE_PRAISE = "PRICE_PRAISE";
    public static final String PRICE_ACTIVE_DISCOVER = "PRICE_ACTIVE_DISCOVER";
    public static final String PRICE_ACTIVE_HOME = "PRICE_ACTIVE_HOME";
    public static final String PRICE_ACTIVE_RANK = "PRICE_ACTIVE_RANK";
    //PLANE_PRICE
    public static final String PLANE_PRICE = "PLANE_PRICE";
    // LOCK_ROOM RECHARGE_CHENNEL
    public static final String LOCK_ROOM = "LOCK_ROOM";
    public static final String RECHARGE_CHENNEL = "RECHARGE_CHENNEL";

    public static final String ROOM_RED_PACKET_LAST = "room_red_packet_last";

    /**
     * Nested interfaces group related keys; their fields are implicitly public static final String
     * constants and are used just like the top-level ones.
     */
    public interface SelectTab {
        String SEL_TAB_INDEX = "SEL_TAB_INDEX";
        String SEL_GAMEFLOW_INDEX = "SEL_GAMEFLOW_INDEX";
        String DEEPLINK_FIRST = "DEEPLINK_FIRST";

    }

    public interface RoomMicRef {
        String LAST_ROOM_MODE_ITEM_DECORATION = "LAST_ROOM_MODE_ITEM_DECORATION";
    }

    /**
     * T.IS_OPEN_SOUND and T.IS_LOW_PHONE share their strings with SwitchRef.IS_MUTE_SOUND and
     * SwitchRef.IS_LOW_PHONE, so each pair reads and writes one and the same stored entry.
     */
    public interface T {
        String IS_OPEN_SOUND = "IS_OPEN_SOUND";
        String IS_LOW_PHONE = "IS_LOW_PHONE";
    }

    public interface SwitchRef {
        /**
         * Stored as IS_OPEN_VIDEO; the string, not the field name, is the persisted key.
         */
        String IS_PUSH_VIDEO = "IS_OPEN_VIDEO";
        String IS_FRONT_CAMERA = "IS_FRONT_CAMERA";
        String IS_CLEAR_TEMP = "IS_CLEAR_TEMP";
        String IS_MUTE_SOUND = "IS_OPEN_SOUND";
        String RTC_SDK_TYPE = "RTC_SDK_TYPE";
        String IS_GAME_ROOM = "IS_GAME_ROOM";
        String IS_LOW_PHONE = "IS_LOW_PHONE";
    }

    public interface GiftType {
        String GIFT_ROOM_NORMAL = "GIFT_ROOM_NORMAL";
        String GIFT_ROOM_SPECIAL = "GIFT_ROOM_SPECIAL";
    }

    public static final String ROOM_GET_MIC_VOICE_UPLOAD = "ROOM_GET_MIC_VOICE_UPLOAD";
    public static final String ROOM_AGOAR_LINKED_UPLOAD = "ROOM_AGOAR_LINKED_UPLOAD";

    public static final String ROOM_GAME_MIC_SHRINK = "ROOM_GAME_MIC_SHRINK";

    /**
     * Holder class: the JVM initializes it, and so builds the singleton, only on first access from
     * getInstance, and runs that initialization exactly once even if threads race.
     */
    static class Inner {
        static final SPUtils ourInstance = new SPUtils();
    }

    /**
     * Every accessor calls init first, then uses MMKV whenever kv is set and otherwise falls back
     * to lruCache.
     */
    public static class Cache {
        /**
         * Stays null until MMKV starts successfully; init keeps retrying on each accessor call
         * while it is null.
         */
        private MMKV kv;
        /**
         * Created only after a failed MMKV start. LruCache counts each entry as size 1 by default,
         * so up to 4096 entries are kept before the least recently used are evicted. Its contents
         * exist only in memory.
         */
        LruCache<String, Object> lruCache = null;

        /**
         * 初始化sp
         */
        private void init() {
            // Double-checked: the outer test skips locking once kv is set, and the inner test
            // stops a thread that waited on the lock from initializing a second time.
            if (kv == null) {
                synchronized (this) {
                    if (kv == null) {
                        try {
                            // Uses the application context from AppUtils; an exception thrown
                            // during startup is caught below rather than propagated to the caller.
                            MMKV.initialize(AppUtils.getContext());
                            // Multi-process mode lets other processes of the app open the same
                            // store; the null second argument means no crypt key.
                            kv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);

                            // A non-null lruCache here means an earlier call in this process
                            // failed to start MMKV, so its values are copied over before MMKV
                            // takes over.
                            if (lruCache != null) {
                                //当mmkv初始化失败后，临时使用lrucache代替sp保存数据
                                //下次运行时，判断mmkv可用，则将数据存放至mmkv
                                Map<String, Object> map = lruCache.snapshot();
                                // The branch chain recognizes Boolean, Integer, Float, Long and
                                // String entries and writes each with the matching MMKV put; null
                                // values are skipped.
                                for (Map.Entry<String, Object> entry : map.entrySet()) {
                                    String key = entry.getKey();
                                    if (entry.getValue() != null) {
                                        Object obj = entry.getValue();
                                        if (obj instanceof Boolean) {
                                            kv.putBoolean(key, (Boolean) obj);
                                        } else if (obj instanceof Integer) {
                                            kv.putInt(key, (Integer) obj);

                                        } else if (obj instanceof Float) {
                                            kv.putFloat(key, (Float) obj);
                                        } else if (obj instanceof Long) {
                                            kv.putLong(key, (Long) obj);
                                        } else if (obj instanceof String) {
                                            kv.putString(key, (String) obj);
                                        }
                                    }
                                }
                                // Emptying and nulling the fallback afterwards makes every later
                                // accessor go to MMKV.
                                lruCache.evictAll();
                                lruCache = null;
                            }
                        } catch (Exception e) {
                            // On a repeated failure the existing fallback is kept, so values saved
                            // during earlier failed attempts survive the retry.
                            if (lruCache == null) {
                                lruCache = new LruCache<>(4096);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Example in fallback mode: after putInt("k", 1), getBoolean("k", false) finds an Integer,
         * fails the instanceof test and returns false. Every typed getter below behaves the same
         * way with a mismatched type.
         */
        public boolean getBoolean(String key, boolean defaultValue) {
            init();
            if (kv != null) {
                return kv.getBoolean(key, defaultValue);
            } else {
                Object value = lruCache.get(key);
                if (null != value && value instanceof Boolean) {
                    return (boolean) value;
                }
                return defaultValue;
            }
        }

        /**
         * Pairs with putDouble: MMKV stores doubles through encode and decodeDouble rather than
         * SharedPreferences-style getters.
         */
        public double getDouble(String key, double defaultValue) {
            init();
            if (kv != null) {
                return kv.decodeDouble(key, defaultValue);
            } else {
                Object value = lruCache.get(key);
                if (null != value && value instanceof Double) {
                    return (double) value;
                }
                return defaultValue;
            }
        }

        /**
         * In fallback mode only a boxed Float matches; a Double stored under the same key returns
         * defaultValue.
         */
        public float getFloat(String key, float defaultValue) {
            init();
            if (kv != null) {
                return kv.getFloat(key, defaultValue);
            } else {
                Object value = lruCache.get(key);
                if (null != value && value instanceof Float) {
                    return (float) value;
                }
                return defaultValue;
            }
        }

        /**
         * No narrowing takes place: in fallback mode, a Long stored for the key fails the Integer
         * check and defaultValue is returned.
         */
        public int getInt(String key, int defaultValue) {
            init();
            if (kv != null) {
                return kv.getInt(key, defaultValue);
            } else {
                Object value = lruCache.get(key);
                if (null != value && value instanceof Integer) {
                    return (int) value;
                }
                return defaultValue;
            }
        }

        /**
         * Reads the JSON string written by SPUtils.put and passes it with the element class to
         * GsonUtil.jsonToList; an absent or empty string yields a fresh empty ArrayList.
         */
        public <D> List<D> getList(String key, Class<D> clazz) {
            init();
            String result = kv.decodeString(key, "");
            if (TextUtils.isEmpty(result)) {
                return new ArrayList<>();
            } else {
                return GsonUtil.jsonToList(result, clazz);
            }
        }

        public long getLong(String key, long defaultValue) {
            init();
            if (kv != null) {
                return kv.getLong(key, defaultValue);
            } else {
                Object value = lruCache.get(key);
                if (null != value && value instanceof Long) {
                    return (long) value;
                }
                return defaultValue;
            }
        }

        /**
         * Returns null when the key holds no string or an empty one; otherwise it parses the JSON
         * text into clazz via GsonUtil.
         */
        public <D> D getObject(String key, Class<D> clazz) {
            init();
            String result = kv.decodeString(key, "");
            if (TextUtils.isEmpty(result)) {
                return null;
            } else {
                return GsonUtil.fromJson(result, clazz);
            }
        }

        /**
         * In fallback mode only String entries are returned; any other type yields defaultValue.
         */
        public String getString(String key, String defaultValue) {
            init();
            if (kv != null) {
                return kv.getString(key, defaultValue);
            } else {
                Object value = lruCache.get(key);
                if (null != value && value instanceof String) {
                    return (String) value;
                }
                return defaultValue;
            }
        }

        /**
         * Because each put calls init first, a write can itself trigger MMKV startup and the
         * migration of earlier fallback values.
         */
        public void putBoolean(String key, boolean value) {
            init();
            if (kv != null) {
                kv.putBoolean(key, value);
            } else {
                lruCache.put(key, value);
            }
        }

        /**
         * Written with encode so that getDouble's decodeDouble can read it back.
         */
        public void putDouble(String key, double value) {
            init();
            if (kv != null) {
                kv.encode(key, value);
            } else {
                lruCache.put(key, value);
            }
        }

        public void putFloat(String key, float value) {
            init();
            if (kv != null) {
                kv.putFloat(key, value);
            } else {
                lruCache.put(key, value);
            }
        }

        public void putInt(String key, int value) {
            init();
            if (kv != null) {
                kv.putInt(key, value);
            } else {
                lruCache.put(key, value);
            }
        }

        public void putLong(String key, long value) {
            init();
            if (kv != null) {
                kv.putLong(key, value);
            } else {
                lruCache.put(key, value);
            }
        }

        public void putString(String key, String value) {
            init();
            if (kv != null) {
                kv.putString(key, value);
            } else {
                lruCache.put(key, value);
            }
        }

        /**
         * init runs before the key check, so even a call with an empty key can trigger MMKV
         * startup.
         */
        public void remove(String key) {
            init();
            if (TextUtils.isEmpty(key)) return;
            // When MMKV is active but lacks the key, control falls to the lruCache branch, which
            // does nothing unless the fallback still exists. When MMKV is inactive, the key is
            // removed from lruCache.
            if (kv != null && kv.contains(key)) {
                kv.removeValueForKey(key);
            } else if (lruCache != null) {
                lruCache.remove(key);
            }
        }
    }

}
