/*
 * Converts between JSON and Java objects through one lazily built, shared Gson that applies a date
 * pattern and skips certain fields only when reading. Most readers call getGson() before touching
 * the shared field, so it is built on first use. The helpers treat bad input differently: the
 * getBean variants catch every failure and return null, and GsonToList returns an empty list for
 * empty input, while GsonToBean, fromJson and jsonToList let Gson exceptions reach the caller. The
 * two map helpers use a fresh default Gson instead of the shared one.
 */
package com.lee.module_base.utils;

import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * json序列化工具类
 */
public class GsonUtil {

    /**
     * Private constructor: every member is static, so the class is never instantiated.
     */
    private GsonUtil() {
    }

    /**
     * The field is filled only by getGson(), which every reader calls first.
     */
    private static Gson gson;


    /**
     * 对象转字符串
     *
     */

    public static String GsonString(Object object) {
        // Uses the shared Gson, so output keeps the date pattern; the exclusion strategy applies
        // only to reading, so fields such as baseObjId are still written.
        return getGson().toJson(object);
    }

    /**
     * 字符串转对象
     *
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        T t = null;
        // getGson() builds the shared instance on first call and assigns the field, which is why
        // the next line can read gson directly; a malformed string throws from fromJson rather
        // than returning null.
        if (getGson() != null) {
            t = gson.fromJson(json, cls);
        }
        return t;
    }


    /**
     * 转成list
     *
     */
    public static <T> List<T> GsonToList(String gsonString, Class<T> cls) {
        // Null or empty input gives a new empty list instead of a parse error.
        if(TextUtils.isEmpty(gsonString)) {
            return new ArrayList<>();
        }

        List<T> list = new ArrayList<>();
        if (getGson() != null) {
            // The whole string must be a JSON array, and each element is converted separately with
            // the shared Gson, so a two-element array yields two items; a non-array top level
            // makes getAsJsonArray throw.
            for (JsonElement elem : JsonParser.parseString(gsonString).getAsJsonArray()) {
                list.add(gson.fromJson(elem, cls));
            }
        }
        return list;
    }



    /**
     * 克隆对象
     *
     */
    public static RoomGiftMessage cloneBean(RoomGiftMessage obj) {
        // Deep copy by serializing to JSON and parsing back; fields the shared Gson skips when
        // reading, like baseObjId, come back with their default value, and a parse failure yields
        // null through getBean.
        return GsonUtil.getBean(GsonUtil.GsonString(obj), RoomGiftMessage.class);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
        // Unlike getBean, exceptions from Gson reach the caller.
        return getGson().fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, TypeToken<T> typeOfT) throws JsonSyntaxException {
        // The TypeToken carries generic arguments such as List<User>, which a plain Class cannot
        // express.
        return getGson().fromJson(json, typeOfT.getType());
    }

    public static Map<String, Object> gson2Map(String gsonstr) {
        Map<String, Object> map = null;
        try {
            // A default Gson, not the shared one, so neither the date pattern nor the exclusion
            // strategy applies; with value type Object, nested objects become maps and numbers are
            // read as Double.
            Gson gson = new Gson();
            map = gson.fromJson(gsonstr, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            // Syntax errors are only printed, which leaves map as null for the caller.
            e.printStackTrace();
        }

        return map;
    }

    public static boolean isJson(String str) {
        try {
            JsonElement element = JsonParser.parseString(str);
            // Only objects and arrays count: a bare number or quoted string parses but yields
            // false, and any exception while parsing also yields false.
            return element.isJsonObject() || element.isJsonArray();
        } catch (Exception e) {
            return false;
        }
    }

    public static String toJson(Object src) {
        return getGson().toJson(src);
    }


    public static Map<String, String> gsonToMap(String gsonstr) {
        Map<String, String> map = null;
        try {
            Gson gson = new Gson();
            // Same default Gson as gson2Map, but every value must be readable as a string.
            map = gson.fromJson(gsonstr, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return map;
    }


    /**
     * Any parse failure is printed, reported together with the raw JSON, and logged; the caller
     * gets null.
     */
    public static <T> T getBean(String jsonString, Type type) {
        T t = null;
        try {
            if (getGson() != null) {
                t = gson.fromJson(jsonString, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashAnalyticsUtils.reportException(e, GsonUtil.class, jsonString);
            LogUtils.e("error_debug", "json 转换失败----->" + jsonString);
            LogUtils.e(e.getMessage());
        }

        return t;
    }


    /**
     * The typed form of getBean(String, Type): the result is the given class (Kotlin callers infer
     * it from the class); same failure handling.
     */
    public static <T> T getBean(String jsonString, Class<T> cls) {
        return getBean(jsonString, (Type) cls);
    }

    /**
     * Reads from an already parsed tree; failures are printed and logged but, unlike the String
     * overload, not reported to crash analytics.
     */
    public static <T> T getBean(JsonObject jsonElement, Type type) {
        T t = null;
        try {
            if (getGson() != null) {
                t = (T) gson.fromJson(jsonElement, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }
        return t;
    }

    /**
     * Same as the Type overload, with the generic type taken from the TypeToken.
     */
    public static <T> T getBean(JsonObject jsonElement, TypeToken<T> type) {
        T t = null;
        try {
            if (getGson() != null) {
                t = (T) gson.fromJson(jsonElement, type.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }
        return t;
    }

    public static Gson getGson() {
        // Double-checked creation: the lock is taken only while the field is still null, and the
        // inner check stops a second thread from building another instance.
        if (gson == null) {
            synchronized (GsonUtil.class) {
                if (gson == null) {
                    gson = new GsonBuilder()
                            .setDateFormat("yyyy-MM-dd HH:mm:ss")
                            .addDeserializationExclusionStrategy(new ExclusionStrategy() {
                                @Override
                                public boolean shouldSkipField(FieldAttributes f) {
                                    com.google.gson.annotations.Expose expose = f.getAnnotation(com.google.gson.annotations.Expose.class);
                                    // Honours @Expose(deserialize = false) even though the builder
                                    // does not limit Gson to @Expose fields, so such fields keep
                                    // their defaults when reading.
                                    if (expose != null && ! expose.deserialize()) {
                                        return true;
                                    }
                                    // Any field with this exact name, in any class, is ignored
                                    // when reading but still written by toJson.
                                    if ("baseObjId".equals(f.getName()))
                                        return true;
                                    return false;
                                }

                                @Override
                                public boolean shouldSkipClass(Class<?> clazz) {
                                    // No whole class is excluded.
                                    return false;
                                }
                            })
                            .create();
                }
            }
        }
        return gson;
    }

    public static Class<?> getGenericType(Object object) {
        // Reads the first type argument of the object's direct generic superclass: for a subclass
        // of Base<User> it returns User.class; it returns null when the superclass is not
        // parameterized or the argument is not a plain class, such as a type variable or
        // List<String>.
        Type superclass = object.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) superclass).getActualTypeArguments();
            if (actualTypeArguments != null && actualTypeArguments.length > 0) {
                Type type = actualTypeArguments[0];
                if (type instanceof Class) {
                    return (Class<?>) type;
                }
            }
        }
        return null;
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        // Builds the runtime type ArrayList<cls> so each element is decoded as cls; unlike
        // GsonToList there is no empty-input check, and Gson exceptions propagate.
        return (List<T>) getGson().fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }

}
