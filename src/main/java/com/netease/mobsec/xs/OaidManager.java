/*
 * Chooses an OAID source by comparing the upper-cased Build manufacturer, brand and product, and
 * some system properties, against fixed values, then returns the result of the first branch that
 * matches, or null when none does. Branches are tried in order, so a device matching several
 * groups takes the earliest one. Most branches also need API 29 or later, a few need API 28, and
 * the Settings read needs API 24. One branch binds a vendor service directly, one reads
 * Settings.Global with OaidHelper as fallback, and the rest call reader helpers. getOaid refuses
 * to run on the main thread.
 */
package com.netease.mobsec.xs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

public class OaidManager {

    public static final boolean SDK_29_OR_LATER = Build.VERSION.SDK_INT >= 29;
    public static final boolean SDK_28_OR_LATER = Build.VERSION.SDK_INT >= 28;
    /**
     * Upper-cased once at class load so each branch test is a plain equals against a constant.
     */
    public static final String MANUFACTURER = Build.MANUFACTURER.toUpperCase();
    public static final String BRAND = Build.BRAND.toUpperCase();
    public static final String PRODUCT = Build.PRODUCT.toUpperCase();

    // Must not be called on the main thread, since it may block on a service binding.
    public static String getOaid(Context context) {
        // Compares the caller's looper with the main looper; a worker thread without a looper has
        // a null myLooper and passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalArgumentException(decode(new char[]{}, ""));
        }

        if (decode(new char[]{}, "").equals(MANUFACTURER) && SDK_29_OR_LATER) {
            String result;
            try {
                // Serves as an installed check: a missing package throws and the outer catch
                // returns null.
                context.getPackageManager().getPackageInfo(DeviceUtils2.decode(new char[]{}, ""), 0);
                Intent intent = new Intent();
                intent.setAction(DeviceUtils2.decode(new char[]{},
                        ""));
                intent.setComponent(new ComponentName(DeviceUtils2.decode(new char[]{},
                        ""),
                        DeviceUtils2.decode(new char[]{}, "")));
                OaidServiceConnection oaidServiceConnection = new OaidServiceConnection();
                // A failed bind returns null without unbinding.
                if (context.bindService(intent, oaidServiceConnection, Context.BIND_AUTO_CREATE)) {
                    try {
                        IBinder binder = oaidServiceConnection.getBinder();
                        AltOaidService service;
                        if (binder == null) {
                            service = null;
                        } else {
                            IInterface localInterface = binder.queryLocalInterface("");
                            service = localInterface != null && localInterface instanceof AltOaidService
                                    ? (AltOaidService) localInterface
                                    : new AltOaidService.Stub.Proxy(binder);
                        }
                        // A null binder leaves service null, so this call throws and the catch
                        // returns null.
                        result = service.getOaid();
                    } catch (Exception ignore) {
                        return null;
                    } finally {
                        try {
                            // Runs after every successful bind, whether or not the read succeeded.
                            context.unbindService(oaidServiceConnection);
                        } catch (Exception ignore) {
                        }
                    }
                } else {
                    return null;
                }
            } catch (Exception ignore) {
                return null;
            }

            // Reached only after the service call returned, so the value may still be null if the
            // service gave null.
            return result;
        }

        if (decode(new char[]{}, "").equals(MANUFACTURER)
                || decode(new char[]{}, "").equals(MANUFACTURER)
                || decode(new char[]{}, "").equals(BRAND)
                ) {
            OaidHelper.Result value = null;
            // Settings.Global is read only on API 24 and later; older devices go straight to
            // OaidHelper.
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    String oaid = Settings.Global.getString(context.getContentResolver(), OaidHelper.KEY_OAID);
                    String limit = Settings.Global.getString(context.getContentResolver(), OaidHelper.KEY_LIMIT);
                    // Both settings must be non-empty. A PrefetchTask is then queued on the shared
                    // executor and the stored value is returned without waiting for it; if the
                    // queue is full the task is dropped.
                    if (!TextUtils.isEmpty(oaid) && !TextUtils.isEmpty(limit)) {
                        OaidHelper.EXECUTOR.execute(new PrefetchTask(context));
                        value = new OaidHelper.Result(oaid, Boolean.parseBoolean(limit));
                    }
                } catch (Throwable e) {
                    // fall back to querying the provider or service below
                }
            }
            // Still null when below API 24, when either setting is empty, or when the read threw;
            // the OaidHelper path may itself return null.
            if (value == null) {
                value = OaidHelper.queryOaidResult(context);
            }
            // A null Result becomes a null OAID rather than an exception.
            return value == null ? null : value.oaid;
        }

        if ((decode(new char[]{}, "").equals(MANUFACTURER)
                || decode(new char[]{}, "").equals(MANUFACTURER)
                || decode(new char[]{}, "").equals(BRAND))
                && SDK_29_OR_LATER
                ) {
            String oid = DeviceUtils2.readGroupFiveOaid(context);
            return oid;
        }

        if (decode(new char[]{}, "").equals(MANUFACTURER) && SDK_29_OR_LATER) {
            String oid = DeviceUtils2.readGroupSixOaid(context);
            return oid;
        }

        if (decode(new char[]{}, "").equals(MANUFACTURER) && SDK_29_OR_LATER) {
            String oid = DeviceUtils2.readGroupSevenOaid(context);
            return oid;
        }

        // isGroupTwo also matches on a product prefix or on a non-empty system property, so
        // devices outside the named manufacturers can end up here.
        if (isGroupTwo() && SDK_29_OR_LATER) {
            String oid = OemOaidReaderA.readOaid(context);
            return oid;
        }

        if (decode(new char[]{}, "").equals(MANUFACTURER) && SDK_29_OR_LATER) {
            String oid = DeviceUtils2.readGroupEightOaid(context);
            return oid;
        }

        // This group and the next need only API 28, unlike the API 29 branches around them.
        if (isGroupThree() && SDK_28_OR_LATER) {
            String oid = OemOaidReaderB.readOaid(context);
            return oid;
        }

        if (isGroupFour() && SDK_28_OR_LATER) {
            String oid = DeviceUtils2.readGroupFourOaid(context);
            return oid;
        }

        if (decode(new char[]{}, "").equals(MANUFACTURER) && SDK_29_OR_LATER) {
            String oid = DeviceUtils2.readGroupNineOaid(context);
            // Results shorter than 32 characters are replaced by the fallback value
            if (oid != null && oid.length() >= 32) {
                return oid;
            }
            return DeviceUtils2.readGroupNineFallbackOaid(context);
        }

        // Either the manufacturer or the system-property test qualifies, but API 29 is required in
        // both cases.
        if ((decode(new char[]{}, "").equals(MANUFACTURER)
                || matchesSystemProperty()) && SDK_29_OR_LATER) {
            String oid = (DeviceUtils2.readGroupTenOaid(context));
            return oid;
        }

        if ((decode(new char[]{}, "").equals(BRAND)
                || decode(new char[]{}, "").equals(MANUFACTURER)) && SDK_29_OR_LATER) {
            String oid = DeviceUtils2.readGroupElevenOaid(context);
            return oid;
        }

        String result;
        // Tested near the end, so a device that also matches an earlier group never reaches this
        // reader.
        if (isGroupOne() && SDK_29_OR_LATER) {
            result = (DeviceUtils2.readGroupOneOaid(context));
            return result;
        }

        if (decode(new char[]{}, "").equals(MANUFACTURER) && SDK_29_OR_LATER) {
            result = DeviceUtils2.readGroupTwelveOaid(context);
            return result;
        }

        if (decode(new char[]{}, "").equals(MANUFACTURER) && SDK_29_OR_LATER) {
            result = DeviceUtils2.readGroupThirteenOaid(context);
            return result;
        }

        // Reached when no group matches, or when a matching group's API level requirement fails,
        // e.g. a listed manufacturer on API 28 in an API 29 branch.
        return null;

    }

    // Decodes an obfuscated string with the given key.
    public static String decode(char[] data, String key) {
        int keyLength = key.length();
        for (int i = 0; i < data.length; i++) {
            char ch = data[i];
            char keyChar = key.charAt(i % keyLength);
            if (ch > 0xff) {
                data[i] = (char) ((ch ^ (keyChar & 0xff)) & 0xffff);
            } else {
                int value = ((((((ch << 7) | (ch >> 1)) & 0xff) + i) & 0xff) ^ i) & 0xff;
                // Same steps as OaidHelper.decode except that it adds 254 here and subtracts 2
                // below, so the same input gives different output from the two decoders.
                value = (value + 254) & 0xff;
                value = (((((value << 7) & 0xff) ^ ((value >> 1) & 0xff)) & 0xff) - 2) & 0xff;
                data[i] = (char) ((((((value << 5) & 0xff) | ((value >> 3) & 0xff)) & 0xff) ^ keyChar) & 0xff);
            }
        }
        return new String(data);
    }

    public static boolean isGroupOne() {
        return decode(new char[]{}, "").equals(MANUFACTURER) || decode(new char[]{}, "").equals(BRAND);
    }

    public static boolean matchesSystemProperty() {
        // Reads a property with a default; the result matches only when it is non-empty and equals
        // the constant, ignoring case.
        String serial = DeviceUtils2.getSystemProperty(decode(new char[]{}, ""), decode(new char[]{}, ""));
        return !TextUtils.isEmpty(serial) && decode(new char[]{}, "").equalsIgnoreCase(serial);
    }

    public static boolean isGroupTwo() {
        // True for any of three manufacturers, a product name prefix, or any non-empty value of
        // one system property.
        return decode(new char[]{}, "").equals(MANUFACTURER) ||
                decode(new char[]{}, "").equals(MANUFACTURER) ||
                decode(new char[]{}, "").equals(MANUFACTURER) ||
                PRODUCT.startsWith(decode(new char[]{}, "")) ||
                !TextUtils.isEmpty(DeviceUtils2.getSystemProperty(decode(new char[]{}, ""), ""))
                ;
    }

    public static boolean isGroupThree() {
        // True for one manufacturer or for any non-empty value of one system property.
        return decode(new char[]{}, "").equals(MANUFACTURER) ||
                !TextUtils.isEmpty(DeviceUtils2.getSystemProperty(decode(new char[]{}, ""), ""));
    }

    public static boolean isGroupFour() {
        // True for any of three manufacturers or one brand.
        return decode(new char[]{}, "").equals(MANUFACTURER) ||
                decode(new char[]{}, "").equals(MANUFACTURER) ||
                decode(new char[]{}, "").equals(MANUFACTURER) ||
                decode(new char[]{}, "").equals(BRAND);
    }

}
