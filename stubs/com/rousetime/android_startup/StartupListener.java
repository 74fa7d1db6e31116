// Stand-in for Android Startup (not served): StartupListener, told once every initializer has run.
package com.rousetime.android_startup;

import com.rousetime.android_startup.model.CostTimesModel;

import java.util.List;

public interface StartupListener {
    void onCompleted(long totalMainThreadCostTime, List<CostTimesModel> costTimesModels);
}
