/*
 * Reads the device OAID, preferring a content provider exposed by a service app and falling back
 * to binding that app's identifier service. queryOaidResult picks the path with
 * isProviderAvailable, which checks a version number in the service app's metadata and then the
 * provider's signature or system flag. queryOid repeats that check and reads one cursor row, while
 * queryOidFromService binds, reads through the binder and unbinds. Provider failures give a Result
 * holding UNKNOWN_OAID, but service failures give null. The key and URI constants are built once
 * at class load through decode, and the executor is shared with callers for background work.
 */
package com.netease.mobsec.xs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import java.io.Closeable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OaidHelper {
    public static final String KEY_OAID = decode(new char[]{},
            "");
    public static final String KEY_LIMIT = decode(new char[]{}, "");
    public static final String UNKNOWN_OAID = decode(new char[]{}, "");
    /**
     * With a core size of 0, tasks wait in the queue and extra threads start only once the
     * 2048-slot queue is full. With 3 threads busy and the queue full, DiscardPolicy drops a new
     * task without any error. Idle threads end after 60 seconds.
     */
    public static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(
            0, 3, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(2048),
            new ThreadPoolExecutor.DiscardPolicy());
    public static final Uri PROVIDER_URI = new Uri.Builder().scheme(decode(new char[]{}, "")).authority(decode(new char[]{}, "")).path(decode(new char[]{}, "")).build();

    // The provider is trusted only when the service app is recent enough and is either
    // a system app or signed with the same certificate as this app.
    public static boolean isProviderAvailable(Context context) {
        if (context != null && PROVIDER_URI != null) {
            // -1 is a sentinel, so an unknown package, missing metadata or an unparsable value all
            // fail the version threshold below.
            int versionCode = -1;

            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(DeviceUtils2.getServicePackageName(context), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    Object object = appInfo.metaData.get(decode(new char[]{}, ""));
                    if (object != null) {
                        // The metadata value may be stored as any type, so it goes through
                        // toString; non-numeric text throws NumberFormatException, which the catch
                        // turns back into -1.
                        versionCode = Integer.parseInt(object.toString());
                    }
                }
            } catch (Throwable e) {
                versionCode = -1;
            }

            // Values below 30462100 rule out the provider, e.g. 30462099 returns false and
            // 30462100 passes on to the signature check.
            if (versionCode < 30462100) {
                return false;
            } else if (PROVIDER_URI == null) {
                return false;
            } else {
                try {
                    String providerAuthority = PROVIDER_URI.getAuthority();
                    if (providerAuthority == null) {
                        return false;
                    } else {
                        PackageManager packageManager = context.getPackageManager();
                        // resolveContentProvider gives null when no installed app registers this
                        // authority, so the provider is then treated as unavailable.
                        ProviderInfo providerInfo = packageManager.resolveContentProvider(providerAuthority, 0);
                        if (providerInfo != null) {
                            ApplicationInfo applicationInfo = providerInfo.applicationInfo;
                            if (applicationInfo == null) {
                                return false;
                            } else {
                                String providerPackage = applicationInfo.packageName;
                                if (TextUtils.isEmpty(providerPackage)) {
                                    return false;
                                } else if (packageManager.checkSignatures(context.getPackageName(), providerPackage) != PackageManager.SIGNATURE_MATCH && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 1) {
                                    return false;
                                } else {
                                    return true;
                                }
                            }
                        } else {
                            return false;
                        }
                    }
                } catch (Exception ignore) {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Only the service path can hand back null; the provider path always returns a Result.
     */
    public static Result queryOaidResult(Context context) {
        if (isProviderAvailable(context)) {
            return queryOid(context);
        } else {
            return queryOidFromService(context);
        }
    }

    private static Result queryOid(Context context) {
        // Repeats the availability check, so a direct call also gets the full version and
        // signature test.
        if (context != null && isProviderAvailable(context)) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(PROVIDER_URI, null, null, null, null);
                // Only the first row is read; an empty cursor or a null cursor yields the unknown
                // value with the limit flag set.
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                    // which the Throwable catch maps to the unknown value.
                    int oaidIndex = cursor.getColumnIndexOrThrow(decode(new char[]{}, ""));
                    int limitIndex = cursor.getColumnIndexOrThrow(decode(new char[]{},
                            ""));
                    String oaid = cursor.getString(oaidIndex);
                    String limit = cursor.getString(limitIndex);
                    // The limit flag is true when the OAID equals UNKNOWN_OAID ignoring case, or
                    // when the limit text is "true" ignoring case; a null limit string parses as
                    // false.
                    Result result = new Result(oaid, UNKNOWN_OAID.equalsIgnoreCase(oaid) || Boolean.parseBoolean(limit));
                    return result;
                } else {
                    return new Result(UNKNOWN_OAID, true);
                }
            } catch (Throwable e) {
                return new Result(UNKNOWN_OAID, true);
            } finally {
                // Runs on every return path from the try block, including the unknown-value ones.
                DeviceUtils2.closeQuietly((Closeable) cursor);
            }

        } else {
            return new Result(UNKNOWN_OAID, true);
        }
    }

    private static Result queryOidFromService(Context context) {
        try {
            // Used only for its exception: an uninstalled service package throws
            // NameNotFoundException, which returns null at the outer catch.
            context.getPackageManager().getPackageInfo(DeviceUtils2.getServicePackageName(context), PackageManager.GET_META_DATA);
            OaidServiceConnection oaidServiceConnection = new OaidServiceConnection();
            Intent intent = new Intent(decode(new char[]{}, ""));
            intent.setPackage(DeviceUtils2.getServicePackageName(context));
            // A failed bind returns null at once, without an unbind call.
            if (!context.bindService(intent, oaidServiceConnection, Context.BIND_AUTO_CREATE)) {
                return null;
            }

            try {
                IBinder binder = oaidServiceConnection.getBinder();
                OpenDeviceIdentifierService service;
                // With a null binder the service stays null, so the getOaid call below throws
                // NullPointerException and the catch returns null.
                if (binder == null) {
                    service = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("");
                    // A binder from this process yields its local interface directly; a remote
                    // binder is wrapped in a Proxy that makes the calls across processes.
                    if (localInterface != null && localInterface instanceof OpenDeviceIdentifierService) {
                        service = (OpenDeviceIdentifierService) localInterface;
                    } else {
                        service = new OpenDeviceIdentifierService.Stub.Proxy(binder);
                    }
                }
                Result result = new Result(service.getOaid(), service.isSupported());
                return result;
            } catch (Exception e) {
                return null;
            } finally {
                try {
                    // Unbinding sits in finally so the connection is released after success and
                    // after failure; errors from unbinding are ignored.
                    context.unbindService(oaidServiceConnection);
                } catch (Exception ignore) {
                }
            }

        } catch (PackageManager.NameNotFoundException ignore) {
            return null;
        }
    }

    // Decodes an obfuscated string with the given key.
    public static String decode(char[] data, String key) {
        // Key characters are reused cyclically through i % keyLength, so an empty key with
        // non-empty data throws ArithmeticException.
        int keyLength = key.length();
        for (int i = 0; i < data.length; i++) {
            char ch = data[i];
            char keyChar = key.charAt(i % keyLength);
            // Characters above 0xff keep 16 bits and are only XORed with the low byte of the key
            // character.
            if (ch > 0xff) {
                data[i] = (char) ((ch ^ (keyChar & 0xff)) & 0xffff);
            } else {
                // Byte path: rotate right by one within 8 bits, add the index, XOR with the index,
                // add 148, rotate right by one again, subtract 108, rotate right by three, then
                // XOR with the key character, masking to 8 bits each time.
                int value = ((((((ch << 7) | (ch >> 1)) & 0xff) + i) & 0xff) ^ i) & 0xff;
                value = (value + 148) & 0xff;
                value = (((((value << 7) & 0xff) ^ ((value >> 1) & 0xff)) & 0xff) - 108) & 0xff;
                data[i] = (char) ((((((value << 5) & 0xff) | ((value >> 3) & 0xff)) & 0xff) ^ keyChar) & 0xff);
            }
        }
        // The input array is overwritten in place before the String is built from it.
        return new String(data);
    }

    public static final class Result {
        public final String oaid;

        /**
         * Only the OAID string is kept on the instance.
         */
        public Result(String oaid, boolean limit) {
            this.oaid = oaid;
        }
    }

}
