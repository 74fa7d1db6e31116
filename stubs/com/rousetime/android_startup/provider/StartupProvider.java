// Stand-in for Android Startup (not served): StartupProvider, the content provider that runs the
// initializers named in the manifest when the app starts. Its <provider> element carries one
// <meta-data android:name="<initializer class>" android:value="android.startup"/> per initializer
// and at most one <meta-data android:name="<StartupProviderConfig class>"
// android:value="android.startup.provider.config"/>.
package com.rousetime.android_startup.provider;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.rousetime.android_startup.AndroidStartup;
import com.rousetime.android_startup.StartupManager;
import com.rousetime.android_startup.model.StartupConfig;

public class StartupProvider extends ContentProvider {

    public static final String META_STARTUP = "android.startup";
    public static final String META_CONFIG = "android.startup.provider.config";

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context == null) return false;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        StartupManager.Builder builder = new StartupManager.Builder();
        StartupConfig config = null;
        try {
            ProviderInfo info = context.getPackageManager().getProviderInfo(
                    new ComponentName(context.getPackageName(), getClass().getName()), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                for (String key : meta.keySet()) {
                    Object value = meta.get(key);
                    if (META_STARTUP.equals(value)) {
                        // Only the initializers named in the meta-data are added here. The
                        // library's provider also instantiates the classes each one lists in
                        // dependenciesByName(), so those need no meta-data entry there. In this
                        // stub, a dependency left out of the manifest makes build() throw.
                        builder.addStartup((AndroidStartup<?>) Class.forName(key).getDeclaredConstructor().newInstance());
                    } else if (META_CONFIG.equals(value)) {
                        config = ((StartupProviderConfig) Class.forName(key).getDeclaredConstructor().newInstance())
                                .getConfig();
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create startup class", e);
        }
        builder.setConfig(config).build(app).start().await();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
