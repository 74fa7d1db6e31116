/*
 * Converts between epoch milliseconds, Date objects and formatted strings, and turns durations or
 * elapsed times into display text. Most overloads lead into a few core methods: string2Millis and
 * string2Date parse, millis2String formats, timeSpan2Millis and millis2TimeSpan scale a span by a
 * length in milliseconds, and millis2FitTimeSpan builds text with several units. Relative labels
 * such as minutes ago, yesterday or online come from string resources through ResourceHelper, and
 * several layouts change order based on the language code reported by UserManager. Every getter
 * that returns a SimpleDateFormat builds a new one, while the public constant fields and
 * dateFormat are shared. Today and yesterday checks are measured from local midnight, taken from
 * the default Calendar.
 */
package com.lee.module_base.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lee.module_base.R;
import com.lee.module_base.base.manager.UserManager;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 *     desc  : 时间工具类
 * </pre>
 */
public final class DateTimeUtils {
    /**
     * Millisecond lengths used as thresholds by the relative-time methods; they are public and not
     * final, so an assignment anywhere else changes every threshold built on them.
     */
    public static long MINUTES = 60000L;
    /**
     * The L on the last factor makes that multiplication long: 86,400 × 1000L gives 86,400,000.
     */
    public static long ONE_DAY = 24 * 60 * 60 * 1000L;

    /**
     * HOUR and THIRTY_DAY are computed from MINUTES and ONE_DAY during class initialization, which
     * works because they are declared after those fields; HOUR = 60 × 60,000 = 3,600,000.
     */
    public static long HOUR = 60 * MINUTES;
    public static long THIRTY_DAY = 30 * ONE_DAY;
    /**
     * One shared formatter instance, unlike the getters below, which return a new SimpleDateFormat
     * on each call.
     */
    public static DateFormat dateFormat = new SimpleDateFormat(
            "dd/MM HH:mm", Locale.US);

    /**
     * Read with a year % 12 index by getChineseZodiac, so the order of entries is tied to that
     * remainder rather than to any start year.
     */
    private static final String[] CHINESE_ZODIAC = {"猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"};



    /**
     * Throws so that the class is used only through its static members, even if the constructor is
     * reached through reflection.
     */
    private DateTimeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Takes whole seconds, not milliseconds, and pads each part below 10 with a leading zero;
     * hours are not wrapped at 24. Example: 3725 gives 01时02分05秒, and 360,000 gives 100 hours.
     */
    public static String FormatMiss(long sc) {
        String hh = (sc / 60 / 60) > 9 ? (sc / 60 / 60) + "" : "0" + (sc / 60 / 60);
        String mm =( (sc / 60) % 60)> 9 ? ((sc / 60) % 60) + "" : "0" + ((sc / 60)% 60);
        String ss = sc % 60 > 9 ? sc % 60 + "" : "0" + sc % 60;
        return hh + "时" + mm + "分" + ss + "秒";
    }

    /**
     * Sets each listed Calendar field to 0 on the given calendar in place; isYesterday uses it to
     * move a time to the start of its day.
     */
    private static void clearCalendar(Calendar calendar, int... fields) {
        for (int i : fields) {
            calendar.set(i, 0);
        }
    }

    /**
     * Milliseconds to mm:ss, or HH:mm:ss when the hour part is nonzero. Hours are taken modulo 24,
     * so whole days vanish: 3,725,000 gives 01:02:05, 59,000 gives 00:59 and 90,000,000 (25 hours)
     * gives 01:00:00.
     */
    public static String countTime(long ms) {
        long second = ms / 1000;
        long minute = second / 60;
        long hour = minute / 60;

        int h = (int) (hour % 24);
        int m = (int) (minute % 60);
        int s = (int) (second % 60);

        // A Locale.US instance with pattern 00 keeps the digits ASCII and pads single digits to
        // two places.
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
        df.applyPattern("00");
        if (h > 0) {
            return df.format(h) + ":" + df.format(m) + ":" + df.format(s);
        } else {
            return df.format(m) + ":" + df.format(s);
        }
    }

    /**
     * 将Date类型转化为long类型
     *
     * @param date date
     * @return long
     */
    public static long date2Millis(final Date date) {
        return date.getTime();
    }


    /**
     * 将Date类型转化为String类型
     *
     * @param date date
     * @return String
     */
    public static String date2String(final Date date) {
        // Formats with a freshly built yyyy-MM-dd HH:mm:ss pattern in Locale.US.
        return date2String(date, getYYYY_MM_DD_HH_MM_SS());
    }






    /**
     * A value of 0 counts as no birthday and gives an empty string; any other value goes through
     * formatDateYMD with its language-dependent order.
     */
    @SuppressLint("StringFormatInvalid")
    public static String formatBirthday(final long ms) {
        if (ms == 0) {
            return "";
        }
        return formatDateYMD(ms);
    }

    public static String formatDate(final long time) {
        // Builds a new Locale.US formatter on each call, so the month name stays English whatever
        // the device locale. The long is accepted through DateFormat.format(Object), which takes a
        // Number as a millisecond time.
        return new SimpleDateFormat("MMMM dd", Locale.US).format(time);
    }

    /**
     * Picks the label by closeness to now: today shows only the 12-hour clock time, yesterday
     * prefixes the localized yesterday text, other days of the current calendar year use getMdHms,
     * and any other year uses getyMdHm, which includes the year.
     */
    public static String formatDateOr(long ms) {
        if (isToday(ms)) {
            return formatTimeWithMarker(ms);
        } else if (isYesterday(ms)) {
            return ResourceHelper.getString(com.lee.module_base.R.string.chat_yesterday) + " " + formatTimeWithMarker(ms);
        } else {
            if (isYear(ms)) {
                return formatDate(ms, getMdHms());
            } else {
                return formatDate(ms, getyMdHm());
            }
        }
    }

    /**
     * When UserManager reports language code "300" the date is day first (dd/MM/yyyy); any other
     * code, including null, gives yyyy/MM/dd.
     */
    public static String formatDateYMD(final long ms) {
        if ("300".equals(UserManager.getInstance().getLanguage())) {
            return getDDMMYYYY_Slash().format(ms);
        } else {
            return getYYMMDD_Slash().format(ms);
        }
    }

    /**
     * Same zero check as formatBirthday, but the layout is always yyyy/MM/dd whatever the user
     * language.
     */
    @SuppressLint("StringFormatInvalid")
    public static String formatShowBirthday(final long ms) {
        if (ms == 0) {
            return "";
        }
        return longToString(ms, "yyyy/MM/dd");
    }

    public static String formatTimeWithMarker(long time) {
        // h:mm a with Locale.US gives a 12-hour clock with an English marker, so 14:05 becomes
        // 2:05 PM.
        return new SimpleDateFormat("h:mm a", Locale.US).format(time);
    }

    /**
     * Buckets the time since lastTime: under 5 minutes just now, then whole minutes, whole hours,
     * the yesterday text for 24 to 48 hours, whole days under 30 and a fixed 30 days beyond.
     * Counts are truncated, so 119 minutes shows 1 hour. A lastTime in the future gives a negative
     * gap and lands in just now.
     */
    public static String getActiveStringByNow(long lastTime) {
        long now = System.currentTimeMillis();
        long nowTime = now - lastTime;
        if (nowTime < 5 * 60 * 1000) {
            return ResourceHelper.getString(com.lee.module_base.R.string.just_now);
        } else if (nowTime < 60 * 60 * 1000) {
            // The minute count is passed as a String, while the hour branch below passes a long.
            return ResourceHelper.format(com.lee.module_base.R.string.TimeTips_MinuteAgo, nowTime / (60 * 1000) + "");
        } else if (nowTime < 24 * 60 * 60 * 1000) {
            return ResourceHelper.format(com.lee.module_base.R.string.TimeTips_HourAgo, nowTime / (60 * 60 * 1000));
        } else if (nowTime < 2 * 24 * 60 * 60 * 1000) {
            return ResourceHelper.getString(com.lee.module_base.R.string.chat_yesterday);
        } else if (nowTime < 30L * 24 * 60 * 60 * 1000) {
            return ResourceHelper.format(com.lee.module_base.R.string.TimeTips_DayAgo, nowTime / (24 * 60 * 60 * 1000) + "");
        } else {
            return ResourceHelper.format(com.lee.module_base.R.string.TimeTips_DayAgo, "30");
        }
    }

    /**
     * Compares against the current time in the default time zone. A birth time after now gives 0,
     * and any exception thrown during the Calendar work also gives 0 instead of reaching the
     * caller.
     */
    public static int getAgeByBirth(long birthTimeMills) {
        int age = 0;
        try {
            Calendar now = Calendar.getInstance(); //当前时间
            now.setTime(new Date());
            Calendar birth = Calendar.getInstance(); //生日
            birth.setTime(DateTimeUtils.millis2Date(birthTimeMills));

            if (birth.after(now)) {//如果传入的时间，在当前时间的后面，返回0岁
                age = 0;
            } else {
                // The year is added once the birth month and day are reached. With birth on 18
                // December, 17 December of a later year gives the lower age and 18 December the higher.
                age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR) - 1;
                // && binds tighter than ||, so this reads as a later month, or the same month with
                // the day reached.
                if (now.get(Calendar.MONTH) > birth.get(Calendar.MONTH) || now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                        && now.get(Calendar.DAY_OF_MONTH) >= birth.get(Calendar.DAY_OF_MONTH)) {
                    age += 1;
                }
            }
            return age;
        } catch (Exception e) {//兼容性更强,异常后返回数据
            return 0;
        }
    }

    /**
     * Zero gives an empty string; other values are milliseconds wrapped in parentheses after
     * secToTime2, so a negative value shows (00:00) and 65,000 shows (01:05).
     */
    public static String getAudioTime(long audioTime) {
        if (audioTime == 0) {
            return "";
        }
        return "(" + DateTimeUtils.secToTime2(audioTime) + ")";
    }

    /**
     * Uses the largest unit the duration reaches and truncates; zero or negative means permanent.
     * Example: 90,000 ms is under an hour, so it prints 1分钟, and 172,800,000 prints 2天.
     */
    public static String getBanTime(long ms) {
        if (ms <= 0) {
            return "永久";
        }
        if (ms < 1000) {
            return ms + "毫秒";
        }
        if (ms < 60 * 1000) {
            return ms / 1000 + "秒";
        }
        if (ms < 60 * 60 * 1000) {
            return ms / (60 * 1000) + "分钟";
        }
        if (ms < 24 * 60 * 60 * 1000) {
            return ms / (60 * 60 * 1000) + "小时";
        }
        return ms / (24 * 60 * 60 * 1000) + "天";
    }

    /**
     * Parses dd/MM/yyyy with a default-locale SimpleDateFormat in the device time zone, lenient by
     * default, so an out-of-range day rolls into the next month. On a parse error it logs and
     * returns 0, which looks the same as the epoch itself.
     */
    public static long getBirthday(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = sdf.parse(s);
            // 输出时间戳
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 返回字符串格式星期
     * <p>格式必须为yyyy-MM-dd HH:mm:ss</p>
     *
     * @param time 时间
     * @return 星期
     */
    public static String getChineseWeek(final String time) {
        // Text that does not parse makes string2Date return null, and that null is then passed to
        // the Date overload.
        return getChineseWeek(string2Date(time, getYYYY_MM_DD_HH_MM_SS()));
    }


    /**
     * 返回字符串格式生肖
     * <p>格式必须为yyyy-MM-dd HH:mm:ss</p>
     *
     * @param time 时间
     * @return 生肖
     */
    public static String getChineseZodiac(final String time) {
        return getChineseZodiac(string2Date(time, getYYYY_MM_DD_HH_MM_SS()));
    }

    /**
     * Formats as MM-dd HH:mm, e.g. 03-05 14:30, with no year.
     */
    public static String getCoinTime(long ms) {
        return date2String(new Date(ms), getMM_DD_HHss());
    }


    /**
     * 获取时间
     */
    public static long getCountdownHour(long t) {
        // Truncates to whole hours: 5,400,000 ms, one and a half hours, gives 1.
        return (t / 1000 / 60 / 60);
    }


    /**
     * Each getter here returns a new SimpleDateFormat, so a caller can change or reuse the result
     * without affecting other callers; Locale.US fixes digits and month text. getDD_MM_YYYY builds
     * the same pattern as this one.
     */
    public static SimpleDateFormat getDDMMYYYY_Slash() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    }

    public static SimpleDateFormat getDD_MM() {
        return new SimpleDateFormat("dd/MM", Locale.US);
    }

    public static SimpleDateFormat getDD_MM_HH_MM() {
        return new SimpleDateFormat("dd/MM HH:mm", Locale.US);
    }

    public static SimpleDateFormat getDD_MM_YYYY() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    }

    public static SimpleDateFormat getDD_MM_YYYY_HH_MM_SS() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
    }

    /**
     * @param timeInMillis 毫秒时间戳
     * @param timeSpan     时间长度
     * @param unit         单位类型
     * @return Date
     */
    public static Date getDate(final long timeInMillis, final long timeSpan, final int unit) {
        // The unit is a multiplier in milliseconds, not a Calendar constant, because
        // timeSpan2Millis just multiplies: a span of 2 with unit 3,600,000 moves the time two
        // hours forward.
        return millis2Date(timeInMillis + timeSpan2Millis(timeSpan, unit));
    }

    /**
     * @param timeSpan 时间长度
     * @param unit     单位类型
     * @return Date
     */
    public static Date getDateByNow(final long timeSpan, final int unit) {
        // Applies the same offset to the current system time.
        return getDate(getNowMills(), timeSpan, unit);
    }

    /**
     * 返回 年龄0岁 有天数
     */
    public static int getDay(long birthday) {
        // Zero, and any timestamp at or beyond this fixed cutoff, gives 0 without further work.
        if (birthday >= 1893427200000L || 0 == birthday) {
            return 0;
        }

        try {
            // The target is moved 2,000 ms earlier before counting days.
            birthday = birthday - 2000;
            // Integer division truncates toward zero and 1 is added afterwards, so a target 3 days
            // and 1 hour ahead gives 4, one a day and a half in the past gives -1 + 1 = 0, and
            // older targets give negative counts.
            long days = (birthday - System.currentTimeMillis()) / (24
                    * 60 * 60 * 1000);
            return (int) days + 1;
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Turns milliseconds into a fractional day count, e.g. 129,600,000 becomes 1.5, and hands it
     * with 0 to DecimalUtil.getNumString2 for the text.
     */
    public static String getDay2(long ms) {
        return DecimalUtil.getNumString2(ms / (24 * 60 * 60 * 1000.0), 0);
    }


    /**
     * The fixed offsets 0-2, 3-5 and 6-10 read the dd/MM/yyyy layout of getDDMMYYYY_Slash,
     * whatever the user language. A timestamp of 0 yields an empty string and returns 0. The month
     * and year variants below use the same layout.
     */
    public static int getDayByTimeStamp(long timeStamp) {
        String birthday = timeStamp == 0 ? "" : getDDMMYYYY_Slash().format(timeStamp);
        if (!TextUtils.isEmpty(birthday)) {
            String day = birthday.substring(0, 2);
            return Integer.parseInt(day);
        }
        return 0;
    }

    /**
     * Null or non-positive times count as unknown and show 30 days ago. Otherwise the gap to now
     * is checked from large to small: over 30 days caps at 30, whole days from one day up to under
     * 30, then whole hours, then whole minutes. A time at or after now gives an empty string.
     */
    public static String getDifferenceString(Long time) {
        if (time == null || time < 1) {
            return ResourceHelper.format(com.lee.module_base.R.string.TimeTips_DayAgo, "30");
        }
        long now = System.currentTimeMillis();
        long data = now - time;
        // Logs the current time, the input and the gap on each call.
        LogUtils.i("current = " + now + " ,time = " + time + ","
                + "data = " + data);
        // Order matters: each branch relies on the larger buckets above it having failed.
        if (data > THIRTY_DAY) {
            return ResourceHelper.format(com.lee.module_base.R.string.TimeTips_DayAgo, "30");
        } else if (data >= ONE_DAY && data < 30 * ONE_DAY) {
            int day = (int) (data / ONE_DAY);
            return ResourceHelper.format(com.lee.module_base.R.string.TimeTips_DayAgo, day + "");
        } else if (data > 24 * HOUR && data < 48 * HOUR) {
            return ResourceHelper.getString(com.lee.module_base.R.string.TimeTips_Yesterday);
        } else if (data > 0 && data >= HOUR) {
            int hour = (int) (data / HOUR);
            return ResourceHelper.format(com.lee.module_base.R.string.TimeTips_HourAgo, hour);
        } else if (data < HOUR && data >= 5 * MINUTES) {
            int minute = (int) (data / MINUTES);
            return ResourceHelper.format(com.lee.module_base.R.string.TimeTips_MinuteAgo, minute
                    + "");
        } else if (data > 0 && data <= 5 * MINUTES) {
            int minute = (int) (data / MINUTES);
            return ResourceHelper.format(com.lee.module_base.R.string.TimeTips_MinuteAgo, minute
                    + "");
        } else {
            return "";
        }
    }

    /**
     * Gives the same labels as formatDateOr.
     */
    public static String getFamilyTime(long time) {
        return formatDateOr(time);
    }


    /**
     * 返回合适的时间跨度字符串 带单位
     * <p>格式必须为yyyy-MM-dd HH:mm:ss</p>
     *
     * @param time1    time1
     * @param time2    time2
     * @param precision 精度
     * @return 合适的时间跨度字符串带单位
     */
    public static String getFitTimeSpan(final String time1, final String time2, final int precision) {
        // Both strings are parsed with the default pattern; one that is empty or fails to parse
        // counts as 0 ms, so the span becomes the other timestamp itself.
        return millis2FitTimeSpan(string2Millis(time1, getYYYY_MM_DD_HH_MM_SS()) - string2Millis(time2, getYYYY_MM_DD_HH_MM_SS()),
                precision);
    }

    /**
     * 返回与当前时间差的合适的时间跨度字符串带单位
     * <p>格式必须为yyyy-MM-dd HH:mm:ss</p>
     *
     * @param time1    time
     * @param precision 精度
     * @return 合适的时间跨度字符串带单位
     */
    public static String getFitTimeSpanByNow(final String time1, final int precision) {
        // The current time is written out as text and parsed back, so its milliseconds are lost
        // before subtracting.
        return getFitTimeSpan(time1, getNowString(), getYYYY_MM_DD_HH_MM_SS(), precision);
    }

    public static String getFriendlyTimeSpanByNow(final String time) {
        return getFriendlyTimeSpanByNow(time, getYYYY_MM_DD_HH_MM_SS());
    }

    public static SimpleDateFormat getHH_MM_SS() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US);
    }

    /**
     * 返回 年龄0岁 无天数
     */
    public static int getLeftDay(long birthday) {
        // Same cutoff and 2,000 ms shift as getDay, but only future targets count: 3 days and 1
        // hour ahead gives 4, while any past target gives 0.
        if (birthday >= 1893427200000L || 0 == birthday) {
            return 0;
        }

        try {
            birthday = birthday - 2000;
            long days = birthday - System.currentTimeMillis();
            if (days > 0) {
                return (int) (days / (24 * 60 * 60 * 1000)) + 1;
            }
        } catch (Exception e) {

        }
        return 0;
    }

    public static SimpleDateFormat getMM_DD() {
        return new SimpleDateFormat("MM/dd", Locale.US);
    }

    public static SimpleDateFormat getMM_DD_HH_MM() {
        return new SimpleDateFormat("MM/dd HH:mm", Locale.US);
    }

    public static SimpleDateFormat getMM_DD_HHss() {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.US);
    }

    public static SimpleDateFormat getMdHms() {
        if ("300".equals(UserManager.getInstance().getLanguage())) {
            return new SimpleDateFormat("HH:mm dd/MM", Locale.US);
        } else {
            return new SimpleDateFormat("MM/dd HH:mm", Locale.US);
        }
    }

    /**
     * @param timeInMillis 毫秒时间戳
     * @param timeSpan     时间长度
     * @param unit         单位类型
     * @return 毫秒
     */
    public static long getMillis(final long timeInMillis, final long timeSpan, final int unit) {
        return timeInMillis + timeSpan2Millis(timeSpan, unit);
    }

    /**
     * @param timeSpan 时间长度
     * @param unit     单位类型
     * @return 毫秒
     */
    public static long getMillisByNow(final long timeSpan, final int unit) {
        return getMillis(getNowMills(), timeSpan, unit);
    }

    /**
     * With 05/03/2021 the substring is 03, giving 3, counted with January as 1 unlike
     * Calendar.MONTH.
     */
    public static int getMonthByTimeStamp(long timeStamp) {
        String birthday = timeStamp == 0 ? "" : getDDMMYYYY_Slash().format(timeStamp);
        if (!TextUtils.isEmpty(birthday)) {
            String month = birthday.substring(3, 5);
            return Integer.parseInt(month);
        }
        return 0;
    }


    public static Date getNowDate() {
        return new Date();
    }

    /**
     * 返回时间毫秒时间戳
     *
     * @return 时间 毫秒时间戳
     */
    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /**
     * Current time as yyyy-MM-dd HH:mm:ss; the string-based by-now helpers compare against this
     * text after parsing it back.
     */
    public static String getNowString() {
        return millis2String(System.currentTimeMillis(), getYYYY_MM_DD_HH_MM_SS());
    }



    /**
     * Same buckets as getDifferenceString with two changes: null or non-positive input shows the
     * stealth text, and gaps above 0 and up to 5 minutes show the online text that onlineColor
     * looks for.
     */
    public static String getOfflineString(Long time) {
        if (time == null || time < 1) {
            return ResourceHelper.getString(R.string.stealth);
        }
        long now = System.currentTimeMillis();
        long data = now - time;
        LogUtils.i("current = " + now + " ,time = " + time + "," + "data = " + data);
        if (data > THIRTY_DAY) {
            return ResourceHelper.format(com.lee.module_base.R.string.TimeTips_DayAgo, "30");
        } else if (data >= ONE_DAY && data < 30 * ONE_DAY) {
            int day = (int) (data / ONE_DAY);
            return ResourceHelper.format(com.lee.module_base.R.string.TimeTips_DayAgo, day + "");
        } else if (data > 24 * HOUR && data < 48 * HOUR) {
            return ResourceHelper.getString(com.lee.module_base.R.string.TimeTips_Yesterday);
        } else if (data < ONE_DAY && data >= HOUR) {
            int hour = (int) (data / HOUR);
            return ResourceHelper.format(com.lee.module_base.R.string.TimeTips_HourAgo, hour);
        } else if (data < HOUR && data >= 5 * MINUTES) {
            int minute = (int) (data / MINUTES);
            return ResourceHelper.format(com.lee.module_base.R.string.TimeTips_MinuteAgo, minute
                    + "");
        } else if (data > 0 && data <= 5 * MINUTES) {
            return ResourceHelper.getString(com.lee.module_base.R.string.TimeTips_Online);
        } else {
            return "";
        }
    }

    /**
     * Whole days, truncated: anything under a day prints 0天, and zero or negative prints the
     * permanent text.
     */
    public static String getShopExpireTime(long ms) {
        if (ms <= 0) {
            return "永久";
        }
        return ms / (24 * 60 * 60 * 1000) + "天";
    }

    /**
     * Under an hour is shown as 1小时 and under a day as truncated hours, so 5,400,000 ms prints
     * 1小时; longer values print truncated days.
     */
    public static String getShopExpireTimeIsHour(long ms) {
        if (ms <= 0) {
            return "永久";
        }
        if (ms < 60 * 60 * 1000) {
            return "1小时";
        }
        if (ms < 24 * 60 * 60 * 1000) {
            return ms / (60 * 60 * 1000) + "小时";
        }
        return ms / (24 * 60 * 60 * 1000) + "天";
    }

    /**
     * dd/MM/yyyy date followed directly by the to_today text, with no separator added.
     */
    public static String getSoulGemTime(long time) {
        return millis2String(time, getDD_MM_YYYY()) + ResourceHelper.getString(R.string.to_today);
    }

    /**
     * @param timeInMillis 毫秒时间戳
     * @param timeSpan     时间长度
     * @param unit         单位类型
     * @return 日期字符串
     */
    public static String getString(final long timeInMillis,  final long timeSpan, final int unit) {
        return getString(timeInMillis, getYYYY_MM_DD_HH_MM_SS(), timeSpan, unit);
    }



    /**
     * @param timeSpan 时间长度
     * @param unit     单位类型
     * @return 日期字符串
     */
    public static String getStringByNow( final long timeSpan, final int unit) {
        return getStringByNow(timeSpan, getYYYY_MM_DD_HH_MM_SS(), unit);
    }

    /**
     * Both times are printed and parsed back at minute precision with the default locale, dropping
     * seconds and milliseconds before subtracting. The result is startTime minus endTime, so
     * startTime must be the later one to get positive parts. Example: a gap of 1565 minutes gives
     * day 1, hour 26 − 24 = 2 and minute 1565 − 1440 − 120 = 5.
     */
    public static String getTimeDifference(long startTime, long endTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        String dateStr1 = simpleDateFormat.format(startTime);
        String dateStr2 = simpleDateFormat.format(endTime);
        DateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date begin = dfs.parse(dateStr1);
            Date end = dfs.parse(dateStr2);
            long between = (begin.getTime() - end.getTime());
            Long day = between / (24 * 60 * 60 * 1000);// 天
            Long hour = between / (60 * 60 * 1000) - day * 24;// 小时
            Long min = between / (60 * 1000) - day * 24 * 60 - hour * 60;// 分钟
            // Leading zero units are left out: under a day only hours and minutes print, and under
            // an hour only minutes.
            if (day > 0) {
                return day + ResourceHelper.getString(R.string.text_day) + hour + ResourceHelper.getString(R.string.text_hour) + min + ResourceHelper.getString(R.string.text_minute);
            } else if (hour > 0) {
                return hour + ResourceHelper.getString(R.string.text_hour) + min + ResourceHelper.getString(R.string.text_minute);
            }
            return min + ResourceHelper.getString(R.string.text_minute);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing back fails.
        return "";
    }

    /**
     * 返回时间跨度 long类型
     * <p>格式必须为yyyy-MM-dd HH:mm:ss</p>
     *
     * @param time1    time1
     * @param time2    time2
     * @param precision 精度
     * @return 时间跨度 long类型
     */
    public static long getTimeSpan(final String time1, final String time2, final int precision) {
        // millis2TimeSpan divides the difference by precision, so precision is the length of one
        // result unit in milliseconds, e.g. 60,000 for minutes.
        return getTimeSpan(time1, time2, getYYYY_MM_DD_HH_MM_SS(), precision);
    }

    /**
     * 返回与当前时间差的时间跨度 long类型
     * <p>格式必须为yyyy-MM-dd HH:mm:ss</p>
     *
     * @param time     time
     * @param precision 精度
     * @return 时间跨度 long类型
     */
    public static long getTimeSpanByNow(final String time, final int precision) {
        return getTimeSpan(time, getNowString(), getYYYY_MM_DD_HH_MM_SS(), precision);
    }


    /**
     * 返回字符串格式星期
     *
     * @param time 字符串时间
     * @return 星期
     */
    public static String getUSWeek(final String time) {
        return getUSWeek(string2Date(time, getYYYY_MM_DD_HH_MM_SS()));
    }

    /**
     * Reads today's year, month and day first and only then reuses the same Calendar for the birth
     * time, so these reads must stay in this order. One year is taken off while the birthday has
     * not yet come: with a birth on 20 June, 19 June gives the year difference minus one and 20
     * June the full difference. Null or 0 gives 0.
     */
    public static int getUserAge(Long ms) {
        if (ms == null || ms == 0) return 0;

        Calendar cal = Calendar.getInstance();

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTimeInMillis(ms);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--;
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * 返回某个时间单位
     *
     * @param time          时间
     * @param calendarField {@link Calendar}的时间单位
     * @return 时间单位
     */
    public static int getValueByCalendarField(final String time, final int calendarField) {
        return getValueByCalendarField(string2Date(time, getYYYY_MM_DD_HH_MM_SS()), calendarField);
    }

    /**
     * Start of the current day in the default time zone, found by zeroing the time fields of now;
     * isToday and getFriendlyTimeSpanByNow measure from it.
     */
    private static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static SimpleDateFormat getYYMMDD_Slash() {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US);
    }

    public static SimpleDateFormat getYYYYMMDD() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US);
    }

    public static SimpleDateFormat getYYYY_MM_DD() {
        // The pattern ends in a space, so formatted text carries a trailing space and parsed text
        // must have one.
        return new SimpleDateFormat("yyyy-MM-dd ", Locale.US);
    }

    public static SimpleDateFormat getYYYY_MM_DD_HH_MM_SS() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    public static int getYearByTimeStamp(long timeStamp) {
        String birthday = timeStamp == 0 ? "" : getDDMMYYYY_Slash().format(timeStamp);
        if (!TextUtils.isEmpty(birthday)) {
            String year = birthday.substring(6, 10);
            return Integer.parseInt(year);
        }
        return 0;
    }


    /**
     * 返回字符串格式的星座
     * <p>格式必须为yyyy-MM-dd HH:mm:ss</p>
     *
     * @param time 字符串时间
     * @return 星座
     */
    public static String getZodiac(final String time) {
        return getZodiac(string2Date(time, getYYYY_MM_DD_HH_MM_SS()));
    }

    /**
     * The result always starts with " · "; with a city it becomes " · sign · city · ", without one
     * only " · sign". The sign comes from getZodiac(Date), which ends in the month and day
     * overload.
     */
    public static String getZodiacAndCity(long birthday, String city) {
        String s = getZodiac(millis2Date(birthday));
        StringBuilder b = new StringBuilder(" · ");

        if (TextUtils.isEmpty(city)) {
            b.append(s);
        } else {
            b.append(s).append(" · ").append(city).append(" · ");
        }
        return b.toString();
    }

    /**
     * Day first for language code "300", year first for any other code.
     */
    public static SimpleDateFormat getyMd() {
        if ("300".equals(UserManager.getInstance().getLanguage())) {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        }
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US);
    }

    /**
     * For language code "300" the time comes before a day-first date; otherwise the date is year
     * first with the time after. formatDateOr and millis2String(long) use this layout.
     */
    public static SimpleDateFormat getyMdHm() {
        if ("300".equals(UserManager.getInstance().getLanguage())) {
            return new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.US);
        }
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US);
    }


    /**
     * 判断闰年
     * <p>格式必须为yyyy-MM-dd HH:mm:ss</p>
     *
     * @param time 时间
     * @return {@code true}: 闰年)<br>{@code false}: 平年
     */
    public static boolean isLeapYear(final String time) {
        // Text that does not parse turns into a null Date before the Date overload runs.
        return isLeapYear(string2Date(time, getYYYY_MM_DD_HH_MM_SS()));
    }

    /**
     * Compares calendar years in the default time zone, the same test as isYear.
     */
    private static boolean isSameYear(long time) {
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);

        Date date = new Date(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int oldYear = calendar.get(Calendar.YEAR);
        return nowYear == oldYear;
    }

    public static boolean isToday(final String time) {
        // Empty or unparseable text becomes 0 ms, which is checked like the epoch.
        return isToday(string2Millis(time, getYYYY_MM_DD_HH_MM_SS()));
    }

    /**
     * True when the time falls in the current calendar year of the default time zone, whether
     * before or after now.
     */
    public static boolean isYear(long time) {
        Calendar calendar = Calendar.getInstance();
        int year1 = calendar.get(Calendar.YEAR);
        calendar.setTime(new Date(time));
        int year2 = calendar.get(Calendar.YEAR);
        return year1 == year2;
    }

    /**
     * Moves both yesterday and the given time to midnight and compares them exactly, so any moment
     * of yesterday matches while today or two days ago do not.
     */
    public static boolean isYesterday(long time) {
        Calendar calendar = Calendar.getInstance();
        clearCalendar(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        // Calendar.add carries into month and year, so on the first of a month this gives the last
        // day of the previous one.
        calendar.add(Calendar.DATE, -1);
        long time1 = calendar.getTimeInMillis();
        calendar.setTimeInMillis(time);
        clearCalendar(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        long time2 = calendar.getTimeInMillis();
        return time1 == time2;
    }

    /**
     * Fractional days handed with 6 to DecimalUtil.getNumString2; 43,200,000 ms becomes 0.5 before
     * formatting.
     */
    public static String longToDay(long l) {
        return DecimalUtil.getNumString2(l / (24 * 60 * 60 * 1000.0), 6);
    }

    /**
     * Builds a new Locale.US formatter from the pattern text on each call.
     */
    public static String longToString(long time, String format) {
        return new SimpleDateFormat(format, Locale.US).format(new Date(time));
    }

    /**
     * 将long类型转化为Date类型
     *
     * @param millis 毫秒时间戳
     * @return Date类型时间
     */
    public static Date millis2Date(final long millis) {
        return new Date(millis);
    }

    /**
     * This and the neighbouring millis2 helpers fix one pattern each and format through
     * millis2String.
     */
    public static String millis2Day(long ms) {
        return millis2String(ms, getDD_MM_YYYY());
    }

    public static String millis2Dm(long ms) {
        return millis2String(ms, getDD_MM());
    }

    public static String millis2Dmhm(long ms) {
        return millis2String(ms, getDD_MM_HH_MM());
    }

    /**
     * 根据Millis返回合适的时间跨度字符串 带单位
     *
     * @param millis     Millis
     * @param precision 精度
     * @return 合适的时间跨度字符串 带单位
     */
    private static String millis2FitTimeSpan(long millis, int precision) {
        // Precision is how many units, from day down to millisecond, may appear; 0 or less gives
        // null and anything above 5 is clamped to 5.
        if (precision <= 0) return null;
        precision = Math.min(precision, 5);
        String[] units = {ResourceHelper.getString(R.string.text_util_day), ResourceHelper.getString(R.string.text_util_hour), ResourceHelper.getString(R.string.text_util_minute), ResourceHelper.getString(R.string.text_util_second), ResourceHelper.getString(R.string.text_util_millisecond)};
        // Zero is printed with the smallest allowed unit, e.g. precision 2 gives 0 with the hour
        // text.
        if (millis == 0) return "0" + units[precision - 1];
        StringBuilder sb = new StringBuilder();
        // The sign is written once and the rest works on the magnitude.
        if (millis < 0) {
            sb.append("-");
            millis = -millis;
        }
        // Greedy split by unit length: 90,061,001 ms at precision 4 yields 1 day, 1 hour, 1 minute
        // and 1 second, and the leftover millisecond is dropped. Units with a zero count are
        // skipped, so a value smaller than every allowed unit, such as 500 ms at precision 4,
        // yields an empty string.
        int[] unitLen = {86400000, 3600000, 60000, 1000, 1};
        for (int i = 0; i < precision; i++) {
            if (millis >= unitLen[i]) {
                long mode = millis / unitLen[i];
                millis -= mode * unitLen[i];
                sb.append(mode).append(units[i]);
            }
        }
        return sb.toString();
    }


    public static String millis2Md(long ms) {
        return millis2String(ms, getMM_DD());
    }

    public static String millis2Mdhm(long ms) {
        return millis2String(ms, getMM_DD_HH_MM());
    }

    /**
     * Uses the language-dependent date and hour:minute layout from getyMdHm.
     */
    public static String millis2String(long ms) {
        return formatDate(ms, getyMdHm());
    }

    /**
     * 返回两个毫秒时间差
     *
     * @param timeInMillis    毫秒时间跨度
     * @param calendarField 时间单位
     * @return 时间差
     */
    private static long millis2TimeSpan(final long timeInMillis, final int calendarField) {
        // calendarField is a millisecond divisor here, not a Calendar field index: 7,200,000
        // divided by 3,600,000 gives 2. Division truncates toward zero, and a divisor of 0 throws
        // ArithmeticException.
        return timeInMillis / calendarField;
    }


    /**
     * Applies a fixed foreground color through the builder only when getOfflineString returned
     * exactly the online resource text; other texts are returned without it.
     */
    public static SpannableStringBuilder onlineColor(long time) {
        String result = getOfflineString(time);
        CTextUtils.Builder builder = CTextUtils.getBuilder(result);
        if (result.equals(ResourceHelper.getString(R.string.TimeTips_Online))) {
            builder.setForegroundColor(Color.parseColor("#6DD400"));
        }
        return builder.create();
    }


    /**
     * Takes milliseconds; minutes are not wrapped into hours, so 3,725,000 gives 62:05. Zero or
     * negative gives 00:00.
     */
    public static String secToTime(long time) {
        if (time <= 0) {
            return "00:00";
        }
        String timeStr;
        long second = time / 1000;
        long minute = second / 60;
        if (second < 60) {
            timeStr = "00:" + unitFormat(second);
        } else {
            second = second % 60;
            timeStr = unitFormat(minute) + ":" + unitFormat(second);
        }
        return timeStr;
    }

    /**
     * Grows from mm:ss to HH:mm:ss to dd:HH:mm:ss as the value reaches an hour and a day. Example:
     * 90,061,000 ms is 90,061 s, 1,501 min and 25 h, giving day 1, hour 1, minute 1 and second
     * 90,061 − 86,400 − 3,600 − 60 = 1, so 01:01:01:01.
     */
    public static String secToTime2(long time) {
        if (time <= 0) {
            return "00:00";
        }
        String timeStr;
        long second = time / 1000;
        long minute = second / 60;
        long hour = minute / 60;
        if (second < 60) {
            timeStr = "00:" + unitFormat(second);
        } else if (minute < 60) {
            second = second % 60;
            timeStr = unitFormat(minute) + ":" + unitFormat(second);
        } else if (hour < 24) {
            minute = minute % 60;
            // Subtracting whole hours and minutes leaves the same value as second % 60.
            second = second - hour * 3600 - minute * 60;
            timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        } else {
            long day = hour / 24;
            hour = hour % 24;
            minute = minute % 60;
            second = second - day * 24 * 3600 - hour * 3600 - minute * 60;
            timeStr = unitFormat(day) + ":" + unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        }
        return timeStr;
    }

    /**
     * Same as secToTime2 below one day; from one day on it shows the days resource text with the
     * padded count, then HH:mm, and drops the seconds.
     */
    public static String secToTime3(long time) {
        if (time <= 0) {
            return "00:00";
        }
        String timeStr;
        long second = time / 1000;
        long minute = second / 60;
        long hour = minute / 60;
        if (second < 60) {
            timeStr = "00:" + unitFormat(second);
        } else if (minute < 60) {
            second = second % 60;
            timeStr = unitFormat(minute) + ":" + unitFormat(second);
        } else if (hour < 24) {
            minute = minute % 60;
            second = second - hour * 3600 - minute * 60;
            timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        } else {
            long day = hour / 24;
            hour = hour % 24;
            minute = minute % 60;
            timeStr = ResourceHelper.format(R.string.days, unitFormat(day)) + " " + unitFormat(hour) + ":" + unitFormat(minute);
        }
        return timeStr;
    }

    /**
     * Zero or less gives 00:00:00 and under a minute pads to 00:00:ss, but from one minute to
     * under an hour it returns mm:ss, so the text length changes with the value.
     */
    public static String secToTime4(long time) {
        if (time <= 0) {
            return "00:00:00";
        }
        String timeStr;
        long second = time / 1000;
        long minute = second / 60;
        long hour = minute / 60;
        if (second < 60) {
            timeStr = "00:00:" + unitFormat(second);
        } else if (minute < 60) {
            second = second % 60;
            timeStr = unitFormat(minute) + ":" + unitFormat(second);
        } else if (hour < 24) {
            minute = minute % 60;
            second = second - hour * 3600 - minute * 60;
            timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        } else {
            long day = hour / 24;
            hour = hour % 24;
            minute = minute % 60;
            second = second - day * 24 * 3600 - hour * 3600 - minute * 60;
            timeStr = unitFormat(day) + ":" + unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        }
        return timeStr;
    }

    /**
     * Like secToTime, but the minute count is not padded: 65,000 gives 1:05 and 3,725,000 gives
     * 62:05; under a minute still gives 00:ss.
     */
    public static String secToTimeNoFormatMinute(long time) {
        if (time <= 0) {
            return "00:00";
        }
        String timeStr;
        long second = time / 1000;
        long minute = second / 60;
        if (second < 60) {
            timeStr = "00:" + unitFormat(second);
        } else {
            second = second % 60;
            timeStr = minute + ":" + unitFormat(second);
        }
        return timeStr;
    }

    /**
     * 将字符串转为Date类型
     * <p>格式必须为yyyy-MM-dd HH:mm:ss</p>
     *
     * @param time 时间
     * @return Date类型
     */
    public static Date string2Date(final String time) {
        return string2Date(time, getYYYY_MM_DD_HH_MM_SS());
    }

    public static long string2Millis(final String time) {
        return string2Millis(time, getYYYY_MM_DD_HH_MM_SS());
    }

    /**
     * 将毫秒值映射成格式化的时间
     *
     * @param millis 毫秒时间戳
     */
    public static String timeSpanToString(long millis) {
        // Negative input is printed with %tc as if it were a timestamp, giving a full date and
        // time; other values pick one truncated unit, e.g. 5,400,000 gives 1小时.
        if (millis < 0) {
            return String.format("%tc", millis);
        } else if (millis < 60 * 1000) {
            return String.format(Locale.getDefault(), "%d秒", millis / 1000);
        } else if (millis < 60 * 60 * 1000) {
            return String.format(Locale.getDefault(), "%d分钟", millis / (60 * 1000));
        } else if (millis < 24 * 60 * 60 * 1000) {
            return String.format(Locale.getDefault(), "%d小时", millis / (60 * 60 * 1000));
        } else {
            return String.format(Locale.getDefault(), "%d天", millis / (24 * 60 * 60 * 1000));
        }
    }

    /**
     * Pads only 0 to 9; negative values and values of 10 or more print as they are, so -5 stays
     * -5.
     */
    public static String unitFormat(long time) {
        if (time >= 0 && time < 10) {
            return "0" + time;
        } else {
            return "" + time;
        }
    }

    /**
     * 将Date类型转化为String类型
     * <p>time格式为format</p>
     *
     * @param time   时间
     * @param format 时间格式
     * @return String
     */
    public static String date2String(final Date time, @NonNull final DateFormat format) {
        return format.format(time);
    }

    /**
     * 返回字符串格式星期
     *
     * @param time   字符串时间
     * @param format 时间格式
     * @return 星期
     */
    public static String getChineseWeek(final String time, @NonNull final DateFormat format) {
        return getChineseWeek(string2Date(time, format));
    }


    /**
     * 返回字符串格式生肖
     *
     * @param time   时间
     * @param format 格式
     * @return 生肖
     */
    public static String getChineseZodiac(final String time, @NonNull final DateFormat format) {
        return getChineseZodiac(string2Date(time, format));
    }

    /**
     * @param timeInMillis 时间字符串
     * @param timeSpan     时间长度
     * @param unit         单位类型
     * @return Date
     */
    public static Date getDate(final String timeInMillis, final long timeSpan, final int unit) {
        return getDate(timeInMillis, getYYYY_MM_DD_HH_MM_SS(), timeSpan, unit);
    }


    /**
     * 返回与当前时间差的合适的时间跨度字符串带单位
     *
     * @param time     时间
     * @param format    时间格式
     * @param precision 精度
     * @return 合适的时间跨度字符串带单位
     */
    public static String getFitTimeSpanByNow(final String time, @NonNull final DateFormat format,
                                             final int precision) {
        // The now text is built with the same format as time, so both sides parse the same way.
        return getFitTimeSpan(time, getNowString(format), format, precision);
    }

    public static String getFriendlyTimeSpanByNow(final String time, @NonNull final DateFormat format) {
        // Empty or unparseable text becomes 0 ms and so falls into the plain date branch.
        return getFriendlyTimeSpanByNow(string2Millis(time, format));
    }

    /**
     * @param timeInMillis 时间字符串
     * @param timeSpan     时间长度
     * @param unit         单位类型
     * @return 毫秒
     */
    public static long getMillis(final String timeInMillis, final long timeSpan, final int unit) {
        return getMillis(timeInMillis, getYYYY_MM_DD_HH_MM_SS(), timeSpan, unit);
    }


    public static String getNowString(@NonNull final DateFormat format) {
        return millis2String(System.currentTimeMillis(), format);
    }


    /**
     * @param format   格式
     * @param timeSpan 时间长度
     * @param unit     单位类型
     * @return 日期字符串
     */
    public static String getString(final long timeInMillis, @NonNull final DateFormat format, final long timeSpan, final int unit) {
        return millis2String(timeInMillis + timeSpan2Millis(timeSpan, unit), format);
    }


    /**
     * @param format   格式
     * @param timeSpan 时间长度
     * @param unit     单位类型
     * @return 日期字符串
     */
    public static String getStringByNow(final long timeSpan, @NonNull final DateFormat format, final int unit) {
        return getString(getNowMills(), format, timeSpan, unit);
    }


    /**
     * @param time1    时间字符串
     * @param time2    时间字符串
     * @param format    格式
     * @param precision 精度
     * @return 时间跨度 long类型
     */
    public static long getTimeSpan(final String time1, final String time2, @NonNull final DateFormat format, final int precision) {
        // Both strings must parse with the given format; one that fails counts as 0 ms, and
        // precision is the millisecond divisor.
        return millis2TimeSpan(string2Millis(time1, format) - string2Millis(time2, format), precision);
    }

    /**
     * @param time     time
     * @param format    格式
     * @param precision 精度
     * @return 时间跨度 long类型
     */
    public static long getTimeSpanByNow(final String time, @NonNull final DateFormat format, final int precision) {
        return getTimeSpan(time, getNowString(format), format, precision);
    }


    /**
     * 返回字符串格式星期
     * <p>格式为format</p>
     *
     * @param time   时间
     * @param format 时间格式
     * @return 星期
     */
    public static String getUSWeek(final String time, @NonNull final DateFormat format) {
        return getUSWeek(string2Date(time, format));
    }


    /**
     * 返回某个时间单位
     *
     * @param time          时间
     * @param format        时间格式
     * @param calendarField {@link Calendar}的时间单位
     * @return 时间单位
     */
    public static int getValueByCalendarField(final String time, @NonNull final DateFormat format, final int calendarField) {
        return getValueByCalendarField(string2Date(time, format), calendarField);
    }


    /**
     * 返回字符串格式的星座
     *
     * @param time   字符串时间
     * @param format 时间格式
     * @return 星座
     */
    public static String getZodiac(final String time, @NonNull final DateFormat format) {
        return getZodiac(string2Date(time, format));
    }


    /**
     * 判断闰年
     *
     * @param time   字符串时间
     * @param format 格式
     * @return {@code true}: 闰年)<br>{@code false}: 平年
     */
    public static boolean isLeapYear(final String time, @NonNull final DateFormat format) {
        return isLeapYear(string2Date(time, format));
    }

    public static boolean isToday(final String time, @NonNull final DateFormat format) {
        return isToday(string2Millis(time, format));
    }


    /**
     * 将毫秒时间戳转化为字符串
     * <p>time格式为format</p>
     *
     * @param time   时间
     * @param format 时间格式
     * @return String
     */
    public static String millis2String(final long time, @NonNull final DateFormat format) {
        return format.format(new Date(time));
    }


    /**
     * 将字符串转为Date类型
     * <p>time格式为format</p>
     *
     * @param time   时间
     * @param format 格式
     * @return Date类型
     */
    public static Date string2Date(final String time, @NonNull final DateFormat format) {
        // On a parse error it prints the stack trace and returns null, so any caller that passes
        // the result on hands over null.
        try {
            return format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 将字符串转为时间戳
     * <p>time格式为format</p>
     *
     * @param time   时间
     * @param format 时间格式
     * @return 毫秒时间戳
     */
    public static long string2Millis(final String time, @NonNull final DateFormat format) {

        // Null or empty text gives 0 before parsing, and a parse error also gives 0, so 0 stands
        // for both no value and the epoch.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }

        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String formatDate(final long time, final DateFormat df) {
        // The long reaches DateFormat.format(Object) as a boxed Long, which is formatted as a
        // millisecond time.
        return df.format(time);
    }

    /**
     * 返回时间星期
     *
     * @param date date
     * @return 时间星期
     */
    public static String getChineseWeek(final Date date) {
        // Pattern E with Locale.CHINA gives the weekday in Chinese.
        return new SimpleDateFormat("E", Locale.CHINA).format(date);
    }

    /**
     * 返回时间生肖
     *
     * @param date date
     * @return 时间生肖
     */
    public static String getChineseZodiac(final Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Uses the year of the default Calendar as the index source, e.g. 2020 gives index 4 and
        // 2021 index 5.
        return CHINESE_ZODIAC[c.get(Calendar.YEAR) % 12];
    }

    /**
     * @param format 格式
     * @return Date
     */
    public static Date getDate(final String timeInMillis, @NonNull final DateFormat format, final long timeSpan, final int unit) {
        return millis2Date(string2Millis(timeInMillis, format) + timeSpan2Millis(timeSpan, unit));
    }

    /**
     * 返回两个时间差的合适的时间跨度字符串带单位
     *
     * @param time1    时间字符串
     * @param time2    时间字符串
     * @param format    时间格式
     * @param precision 精度
     * @return 合适的时间跨度字符串带单位
     */
    public static String getFitTimeSpan(final String time1, final String time2, @NonNull final DateFormat format,
                                        final int precision) {
        return millis2FitTimeSpan(string2Millis(time1, format) - string2Millis(time2, format),
                precision);
    }

    /**
     * 返回与当前时间差的合适的时间跨度字符串带单位
     *
     * @param theTime   时间
     * @param precision 精度
     * @return 合适的时间跨度字符串带单位
     */
    public static String getFitTimeSpanByNow(final Date theTime, final int precision) {
        return getFitTimeSpan(theTime, getNowDate(), precision);
    }

    public static String getFriendlyTimeSpanByNow(final Date date) {
        return getFriendlyTimeSpanByNow(date.getTime());
    }

    /**
     * @param format 格式
     * @return 毫秒
     */
    public static long getMillis(final String timeInMillis, @NonNull final DateFormat format, final long timeSpan, final int unit) {
        return string2Millis(timeInMillis, format) + timeSpan2Millis(timeSpan, unit);
    }


    /**
     * @param timeInMillis 时间字符串
     * @param timeSpan     时间长度
     * @param unit         单位类型
     * @return 日期字符串
     */
    public static String getString(final String timeInMillis,  final long timeSpan, final int unit) {
        return getString(timeInMillis, getYYYY_MM_DD_HH_MM_SS(), timeSpan, unit);
    }


    /**
     * @param theDate      date
     * @param theOtherDate date
     * @param precision    精度
     * @return 时间跨度 long类型
     */
    public static long getTimeSpan(final Date theDate, final Date theOtherDate, final int precision) {
        return millis2TimeSpan(date2Millis(theDate) - date2Millis(theOtherDate), precision);
    }

    /**
     * 返回与当前时间差的时间跨度 long类型
     *
     * @param theTime     时间
     * @param precision 精度
     * @return 时间跨度 long类型
     */
    public static long getTimeSpanByNow(final Date theTime, final int precision) {
        return getTimeSpan(theTime, new Date(), precision);
    }

    /**
     * 返回字符串格式星期
     *
     * @param theDate date
     * @return 字符串格式星期
     */
    public static String getUSWeek(final Date theDate) {
        // EEEE with Locale.US gives the full English weekday name, such as Monday.
        return new SimpleDateFormat("EEEE", Locale.US).format(theDate);
    }


    /**
     * 返回某个时间单位
     *
     * @param date          date
     * @param calendarField {@link Calendar}的时间单位
     * @return 时间单位
     */
    public static int getValueByCalendarField(final Date date, final int calendarField) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Here calendarField is a real Calendar constant, such as Calendar.DAY_OF_MONTH, read in
        // the default time zone.
        return c.get(calendarField);
    }

    /**
     * 返回字符串格式的星座
     *
     * @param date date
     * @return 字符串格式的星座
     */
    public static String getZodiac(final Date date) {
        // The month is made 1-based before the month and day overload, which is where the result
        // comes from.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        //注意： 月份是从0开始的
        return getZodiac(c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 判断闰年
     *
     * @param date date
     * @return {@code true}: 闰年)<br>{@code false}: 平年
     */
    public static boolean isLeapYear(final Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return isLeapYear(c.get(Calendar.YEAR));
    }

    public static boolean isToday(final Date date) {
        return isToday(date.getTime());
    }


    public static String longToString(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    /**
     * 返回字符串格式的星期
     *
     * @param millis 毫秒时间戳
     * @return 星期
     */
    public static String getChineseWeek(final long millis) {
        return getChineseWeek(new Date(millis));
    }

    /**
     * @param theDate  date
     * @param timeSpan 时间长度
     * @param unit     单位类型
     * @return Date
     */
    public static Date getDate(final Date theDate, final long timeSpan, final int unit) {
        return millis2Date(date2Millis(theDate) + timeSpan2Millis(timeSpan, unit));
    }

    /**
     * 返回与当前时间差的合适的时间跨度字符串带单位
     *
     * @param time1    毫秒时间戳
     * @param precision 精度
     * @return 合适的时间跨度字符串带单位
     */
    public static String getFitTimeSpanByNow(final long time1, final int precision) {
        return getFitTimeSpan(time1, System.currentTimeMillis(), precision);
    }


    /**
     * From today's local midnight onward, future times included, it prints the today prefix with
     * %tR (HH:mm); in the 86,400,000 ms before that it prints the yesterday prefix; earlier times
     * print %tF, yyyy-MM-dd. String.format uses the default locale here.
     */
    public static String getFriendlyTimeSpanByNow(final long millis) {
        long wee = getWeeOfToday();
        if (millis >= wee) {
            return String.format("今天%tR", millis);
        } else if (millis >= wee - 86400000) {
            return String.format("昨天%tR", millis);
        } else {
            return String.format("%tF", millis);
        }
    }


    /**
     * @param theDate  date
     * @param timeSpan 时间长度
     * @param unit     单位类型
     * @return 毫秒
     */
    public static long getMillis(final Date theDate, final long timeSpan, final int unit) {
        return date2Millis(theDate) + timeSpan2Millis(timeSpan, unit);
    }


    /**
     * @param timeInMillis 毫秒时间戳
     * @param timeSpan     时间长度
     * @param unit         单位类型
     * @return 日期字符串
     */
    public static String getString(final String timeInMillis, @NonNull final DateFormat format, final long timeSpan, final int unit) {
        return millis2String(string2Millis(timeInMillis, format) + timeSpan2Millis(timeSpan, unit), format);
    }

    /**
     * @param time1     毫秒时间戳
     * @param time2     毫秒时间戳
     * @param precision 精度
     * @return 时间跨度 long类型
     */
    public static long getTimeSpan(final long time1, final long time2, final int precision) {
        return millis2TimeSpan(time1 - time2, precision);
    }

    public static long getTimeSpanByNow(final long time1, final int precision) {
        return getTimeSpan(time1, System.currentTimeMillis(), precision);
    }

    public static String getUSWeek(final long millis) {
        return getUSWeek(new Date(millis));
    }

    /**
     * Half-open range from midnight up to midnight plus 86,400,000, so the next midnight already
     * counts as not today.
     */
    public static boolean isToday(final long millis) {
        long wee = getWeeOfToday();
        return millis >= wee && millis < wee + 86400000;
    }


    /**
     * 返回合适的时间跨度字符串带单位
     *
     * @param theDate      date
     * @param theOtherDate date
     * @param precision    精度
     * @return 合适的时间跨度字符串带单位
     */
    public static String getFitTimeSpan(final Date theDate, final Date theOtherDate, final int precision) {
        return millis2FitTimeSpan(date2Millis(theDate) - date2Millis(theOtherDate), precision);
    }

    /**
     * @param theDate  date
     * @param timeSpan 时间长度
     * @param unit     单位类型
     * @return 日期字符串
     */
    public static String getString(final Date theDate, final long timeSpan, final int unit) {
        return getString(theDate, getYYYY_MM_DD_HH_MM_SS(), timeSpan, unit);
    }
    /**
     * 返回时间生肖
     *
     * @param millis 毫秒时间戳
     * @return 生肖
     */
    public static String getChineseZodiac(final long millis) {
        return getChineseZodiac(millis2Date(millis));
    }


    /**
     * 返回合适的时间跨度字符串 带单位
     *
     * @param time1    毫秒时间戳
     * @param time2    毫秒时间戳
     * @param precision 精度
     * @return 合适的时间跨度字符串 带单位
     */
    public static String getFitTimeSpan(final long time1, final long time2, final int precision) {
        return millis2FitTimeSpan(time1 - time2, precision);
    }


    /**
     * @param theDate  date
     * @param format   格式
     * @param timeSpan 时间长度
     * @param unit     单位类型
     * @return 日期字符串
     */
    public static String getString(final Date theDate, @NonNull final DateFormat format, final long timeSpan, final int unit) {
        return millis2String(date2Millis(theDate) + timeSpan2Millis(timeSpan, unit), format);
    }


    /*****************************要传入具体的日历某个字段 就行传入的字段 为 Calendar.DAY_OF_MONTH 等常量****************************************************************************************/

    /**
     * 返回某个时间单位
     *
     * @param millis 毫秒时间戳
     * @param calendarField {@link Calendar}的时间单位
     * @return 时间单位
     */
    public static int getValueByCalendarField(final long millis, final int calendarField) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // Reads the field in the default time zone after setting the given instant.
        return c.get(calendarField);
    }
    /**
     * 返回时间生肖
     *
     * @param year 年
     * @return 时间生肖
     */
    public static String getChineseZodiac(final int year) {
        // Expects a non-negative year, since Java's % keeps the sign and a negative year gives a
        // negative index; 2020 gives 4.
        return CHINESE_ZODIAC[year % 12];
    }

    /**
     * 判断闰年
     *
     * @param millis 毫秒时间戳
     * @return {@code true}: 闰年)<br>{@code false}: 平年
     */
    public static boolean isLeapYear(final long millis) {
        return isLeapYear(millis2Date(millis));
    }

    /**
     * 返回时间星座
     *
     * @param millis 毫秒时间戳
     * @return 时间星座
     */
    public static String getZodiac(final long millis) {
        return getZodiac(millis2Date(millis));
    }

    /**
     * 判断闰年
     *
     * @param year 年
     * @return {@code true}: 闰年)<br>{@code false}: 平年
     */
    public static boolean isLeapYear(final int year) {
        // Gregorian rule, with && binding before ||: 2024 and 2000 are leap years, 1900 and 2023
        // are not.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    /**
     * 始终返回空字符串
     *
     * @param month 月
     * @param day   日
     */
    public static String getZodiac(final int month, final int day) {
        return "";
    }

    /**
     * True only when d1 is later than d2 by more than 180,000 ms; the test is one-sided, so
     * swapping the arguments changes the answer.
     */
    public static boolean hasSameDate(long d1, long d2) {
        long dif = d1 - d2;
        return dif > 180000L;
    }

    private static long timeSpan2Millis(final long timeSpan, final int unit) {
        // Plain multiplication with no overflow check, where unit is milliseconds per unit: a span
        // of 2 with unit 3,600,000 gives 7,200,000.
        return timeSpan * unit;
    }

}
