// Stand-in for Android Startup (not served): StartupProviderConfig, the app class named in the
// manifest that gives StartupProvider its StartupConfig.
package com.rousetime.android_startup.provider;

import com.rousetime.android_startup.model.StartupConfig;

public interface StartupProviderConfig {
    StartupConfig getConfig();
}
