// Stand-in for TinyPinyin (com.github.promeg:tinypinyin, not served): Pinyin.toPinyin turns each
// Chinese character into its upper-case pinyin (through the platform ICU "Han-Latin"
// transliterator) and keeps every other character as it is, joining the characters with the
// separator.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

public final class Pinyin {

    private static Transliterator transliterator;
    private static boolean transliteratorFailed;

    private Pinyin() {
    }

    private static boolean isChinese(char c) {
        return (c >= 0x4E00 && c <= 0x9FA5) || c == 0x3007;
    }

    private static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        if (c == 0x3007) {
            return "LING";
        }
        Transliterator t = transliterator();
        // Without the ICU transliterator a Chinese character stays as it is; TinyPinyin always
        // gives its pinyin from its own tables.
        if (t == null) {
            return String.valueOf(c);
        }
        String latin = t.transliterate(String.valueOf(c));
        if (latin == null || latin.isEmpty() || latin.charAt(0) == c) {
            return String.valueOf(c);
        }
        return latin.trim().toUpperCase(java.util.Locale.ROOT);
    }

    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            result.append(toPinyin(str.charAt(i)));
            if (i != str.length() - 1) {
                result.append(separator);
            }
        }
        return result.toString();
    }

    private static synchronized Transliterator transliterator() {
        if (transliterator == null && !transliteratorFailed) {
            try {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            } catch (Throwable e) {
                transliteratorFailed = true;
            }
        }
        return transliterator;
    }
}
