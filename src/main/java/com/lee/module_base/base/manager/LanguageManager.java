/*
 * Maps the app's string language codes to Locale objects and applies the chosen locale to Android
 * resources. changeAppLanguage changes the given Context's configuration in place, while
 * attachBaseContext on API 24 and later builds a new configured Context through updateResources.
 * Both paths resolve the code through getLocaleByLanguage, which falls back to the system locale
 * or English for unknown codes. getLocale and localeToLanguageCode read the active locale back and
 * render it as a "lang-COUNTRY" tag, filling in a default country when the locale has none.
 * languageCodes gives the reverse lookup from a two-letter language to the app code.
 */
package com.lee.module_base.base.manager;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.lee.module_base.utils.LogUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class LanguageManager {

    /**
     * These six strings are the keys of mAllLanguages and the values of languageCodes; any other
     * string passed in is treated as unsupported.
     */
    public static final String EN = "200";
    public static final String ZH = "100";
    public static final String AR = "300";
    public static final String TR = "400";
    public static final String FA = "500";
    public static final String PT = "600";

    /**
     * Lookup table behind isSupportLanguage and getLocaleByLanguage, filled once by the instance
     * initializer of an anonymous HashMap subclass.
     */
    private static HashMap<String, Locale> mAllLanguages = new HashMap<String, Locale>(6) {
        {
            put(EN, Locale.US);
            put(ZH, Locale.SIMPLIFIED_CHINESE);
            put(AR, new Locale("ar", "SA"));
            put(TR, new Locale("tr", "TR"));
            put(FA, new Locale("fa", "IR"));
            put(PT, new Locale("pt", "PT"));
        }
    };

    /**
     * Below API 24 the context comes back untouched, so language switching there goes through
     * changeAppLanguage instead.
     */
    public static Context attachBaseContext(Context context, String language) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }
        return context;
    }

    /**
     * apply language config
     *
     * @param language 配置项
     */
    public static void changeAppLanguage(Context context, String language) {
        // A null context is ignored silently; nothing is logged or applied.
        if (context == null) {
            return;
        }
        LogUtils.d("多语言", "changeAppLanguage=" +language);
        // 1. 来获取语言配置
        Resources resources = context.getResources();
        // 2. 获得当前语言的配置
        Configuration configuration = resources.getConfiguration();
        // 3. 获取想要配置的语言类型
        Locale tagLocale = getLocaleByLanguage(language);
        // 4. 设置当前语言类型的环境为目标语言类型
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // setLocale exists from API 17; the else branch writes the public locale field that
            // older releases read.
            configuration.setLocale(tagLocale);
        } else {
            configuration.locale = tagLocale;
        }
        // 5. 更新配置，传入新的配置
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    }

    /**
     * Returns "" when getLocale fails and yields null.
     */
    public static String getLanguageCode(Context context) {
        return localeToLanguageCode(getLocale(context));
    }

    public static Locale getLocale(Context context) {
        Locale locale;
        try {
            // From API 24 the configuration holds a locale list and only its first entry is used;
            // any exception while reading the configuration is printed and turned into a null
            // result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //7.0有多语言设置获取顶部的语言
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = context.getResources().getConfiguration().locale;
            }
        } catch (Exception e) {
            e.printStackTrace();
            locale = null;
        }
        return locale;
    }

    /**
     * For an unsupported code this returns the full system default locale, country included, if
     * its language matches any supported language, and otherwise Locale.ENGLISH. E.g. code "999"
     * on a tr_TR device gives tr_TR, and on a ja_JP device it gives Locale.ENGLISH with no
     * country.
     */
    public static Locale getLocaleByLanguage(String language) {
        if (isSupportLanguage(language)) {
            return mAllLanguages.get(language);
        } else {
            //未支持的语言：系统语言在支持列表中时跟随系统，否则使用英文
            Locale locale = Locale.getDefault();
            for (String key : mAllLanguages.keySet()) {
                if (TextUtils.equals(Objects.requireNonNull(mAllLanguages.get(key)).getLanguage(), locale.getLanguage())) {
                    return locale;
                }
            }
            return Locale.ENGLISH;
        }
    }

    /**
     * Unlike getLocaleByLanguage, this fallback ignores the system locale and always answers EN.
     */
    public static String getSupportLanguage(String language) {
        if (isSupportLanguage(language)) {
            return language;
        } else {
            //未支持的语言使用英文
            return EN;
        }
    }

    private static boolean isSupportLanguage(String language) {
        return mAllLanguages.containsKey(language);
    }

    /**
     * The result is the language, then "-" and the country; when the locale has no country, a
     * default region is appended for the listed languages, and other languages get no suffix. E.g.
     * Locale.US gives "en-US", new Locale("in") gives "id-ID", new Locale("de") gives "de", and
     * null gives "".
     */
    public static String localeToLanguageCode(Locale locale) {
        if (locale == null) {
            return "";
        } else {
            StringBuilder newLang = new StringBuilder();
            String lang = localeToLanguageCodeNoCountry(locale);
            newLang.append(lang);
            String country = locale.getCountry();
            if (TextUtils.isEmpty(country)) {
                switch (lang) {
                    case "en":
                        newLang.append("-").append("US");
                        break;
                    case "zh":
                        newLang.append("-").append("CN");
                        break;
                    case "ja":
                        newLang.append("-").append("JP");
                        break;
                    case "ko":
                        newLang.append("-").append("KR");
                        break;
                    case "es":
                        newLang.append("-").append("ES");
                        break;
                    case "ar":
                        newLang.append("-").append("SA");
                        break;
                    case "th":
                        newLang.append("-").append("TH");
                        break;
                    case "vi":
                        newLang.append("-").append("VN");
                        break;
                    case "tr":
                        newLang.append("-").append("TR");
                        break;
                    case "ms":
                        newLang.append("-").append("MY");
                        break;
                    case "in":
                    case "id":
                        newLang.append("-").append("ID");
                        break;
                    case "fa":
                        newLang.append("-").append("IR");
                        break;
                    case "pt":
                        newLang.append("-").append("PT");
                        break;
                }
            } else {
                newLang.append("-").append(country);
            }

            return newLang.toString();
        }
    }

    public static String localeToLanguageCodeNoCountry(Locale locale) {
        if (locale == null) {
            return "";
        } else {
            String lang = locale.getLanguage();
            // The old ISO code "in" for Indonesian is rewritten as "id", so the switch in
            // localeToLanguageCode matches "id" for such locales.
            if (lang.length() > 0 && "in".equals(lang)) {
                lang = "id";
            }
            return lang;
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, String language) {
        Resources resources = context.getResources();
        Locale locale = getLocaleByLanguage(language);

        Configuration configuration = resources.getConfiguration();
        // Both setters get the same locale, so getLocales().get(0) in getLocale reads it back; the
        // single-entry LocaleList leaves no other preferred languages in the new context.
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));

        // Only the returned context carries the new configuration; callers must use it in place of
        // the original for the locale to take effect.
        context = context.createConfigurationContext(configuration);
        return context;
    }

    /**
     * Reverse of mAllLanguages keyed by two-letter language, e.g. "tr" maps to TR; it is public
     * and can be modified by callers.
     */
    public static HashMap<String, String> languageCodes = new HashMap<String, String>(6) {
        {
            put("en", EN);
            put("zh", ZH);
            put("ar", AR);
            put("tr", TR);
            put("fa", FA);
            put("pt", PT);

        }
    };
}
