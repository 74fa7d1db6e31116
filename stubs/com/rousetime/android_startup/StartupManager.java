// Stand-in for Android Startup (not served): StartupManager, runs a set of AndroidStartup
// initializers in dependency order. Main-thread initializers run inside start(), the others on a
// worker pool, each only after all of its dependencies have finished; await() blocks the main
// thread until every initializer with waitOnMainThread() is done (at most awaitTimeout ms). With
// statistics on, the listener gets the main-thread time and each initializer's times.
package com.rousetime.android_startup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.rousetime.android_startup.model.CostTimesModel;
import com.rousetime.android_startup.model.LoggerLevel;
import com.rousetime.android_startup.model.StartupConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class StartupManager {

    private static final String TAG = "StartupTrack";
    /**
     * Every worker initializer in this stub runs on this one shared cached daemon pool. The
     * Android Startup library instead asks each initializer for its executor through
     * createExecutor().
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "android-startup");
        t.setDaemon(true);
        return t;
    });

    private final Context context;
    private final List<AndroidStartup<?>> sorted;
    private final Map<String, List<String>> children;
    private final Map<String, CountDownLatch> dependencyLatches = new HashMap<>();
    private final StartupConfig config;
    private final CountDownLatch awaitLatch;
    private final AtomicInteger remaining;
    private final List<CostTimesModel> costTimes = Collections.synchronizedList(new ArrayList<>());
    private long mainThreadCost;

    private StartupManager(Context context, List<AndroidStartup<?>> startups, StartupConfig config) {
        this.context = context;
        this.config = config == null ? new StartupConfig.Builder().build() : config;
        Map<String, AndroidStartup<?>> byName = new LinkedHashMap<>();
        for (AndroidStartup<?> startup : startups) {
            byName.put(startup.getClass().getName(), startup);
        }
        children = new HashMap<>();
        Map<String, Integer> inDegree = new HashMap<>();
        for (Map.Entry<String, AndroidStartup<?>> e : byName.entrySet()) {
            List<String> deps = e.getValue().dependenciesByName();
            int count = 0;
            if (deps != null) {
                for (String dep : deps) {
                    if (!byName.containsKey(dep)) {
                        throw new IllegalStateException(e.getKey() + " depends on " + dep + ", which is not added");
                    }
                    List<String> list = children.get(dep);
                    if (list == null) {
                        list = new ArrayList<>();
                        children.put(dep, list);
                    }
                    list.add(e.getKey());
                    count++;
                }
            }
            inDegree.put(e.getKey(), count);
            dependencyLatches.put(e.getKey(), new CountDownLatch(count));
        }
        // Kahn's algorithm: dependencies come before their dependents; a cycle is an error.
        sorted = new ArrayList<>();
        List<String> ready = new ArrayList<>();
        for (Map.Entry<String, Integer> e : inDegree.entrySet()) {
            if (e.getValue() == 0) ready.add(e.getKey());
        }
        Map<String, Integer> degree = new HashMap<>(inDegree);
        while (!ready.isEmpty()) {
            String name = ready.remove(0);
            sorted.add(byName.get(name));
            List<String> list = children.get(name);
            if (list == null) continue;
            for (String child : list) {
                int d = degree.get(child) - 1;
                degree.put(child, d);
                if (d == 0) ready.add(child);
            }
        }
        if (sorted.size() != byName.size()) {
            throw new IllegalStateException("startup dependencies form a cycle");
        }
        int waits = 0;
        for (AndroidStartup<?> startup : sorted) {
            if (startup.waitOnMainThread() && !startup.callCreateOnMainThread()) waits++;
        }
        awaitLatch = new CountDownLatch(waits);
        remaining = new AtomicInteger(sorted.size());
    }

    public StartupManager start() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("start() must be called on the main thread");
        }
        long begin = SystemClock.elapsedRealtime();
        for (AndroidStartup<?> startup : sorted) {
            if (startup.callCreateOnMainThread()) {
                run(startup);
            } else {
                EXECUTOR.execute(() -> run(startup));
            }
        }
        mainThreadCost = SystemClock.elapsedRealtime() - begin;
        return this;
    }

    public void await() {
        try {
            if (!awaitLatch.await(config.getAwaitTimeout(), TimeUnit.MILLISECONDS)) {
                log(LoggerLevel.ERROR, "await timed out after " + config.getAwaitTimeout() + " ms");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void run(AndroidStartup<?> startup) {
        String name = startup.getClass().getName();
        try {
            dependencyLatches.get(name).await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        CostTimesModel cost = new CostTimesModel(name, startup.callCreateOnMainThread(), startup.waitOnMainThread(),
                SystemClock.elapsedRealtime());
        try {
            // The value create() returns is dropped here. The library caches that result and hands
            // it to each dependent through onDependenciesCompleted, so dependents in this stub
            // receive nothing from the initializers they wait on.
            startup.create(context);
        } finally {
            cost.setEndTime(SystemClock.elapsedRealtime());
            if (config.getOpenStatistic()) costTimes.add(cost);
            log(LoggerLevel.DEBUG, name + " done in " + (cost.getEndTime() - cost.getStartTime()) + " ms");
            List<String> list = children.get(name);
            if (list != null) {
                for (String child : list) dependencyLatches.get(child).countDown();
            }
            if (startup.waitOnMainThread() && !startup.callCreateOnMainThread()) awaitLatch.countDown();
            if (remaining.decrementAndGet() == 0) onAllDone();
        }
    }

    private void onAllDone() {
        final StartupListener listener = config.getListener();
        if (listener == null) return;
        final List<CostTimesModel> copy = new ArrayList<>(costTimes);
        new Handler(Looper.getMainLooper()).post(() -> listener.onCompleted(mainThreadCost, copy));
    }

    private void log(LoggerLevel level, String message) {
        LoggerLevel configured = config.getLoggerLevel();
        if (configured == null || configured.ordinal() < level.ordinal()) return;
        if (level == LoggerLevel.ERROR) Log.e(TAG, message);
        else Log.d(TAG, message);
    }

    public static class Builder {
        private final List<AndroidStartup<?>> startups = new ArrayList<>();
        private StartupConfig config;

        public Builder addStartup(AndroidStartup<?> startup) {
            startups.add(startup);
            return this;
        }

        public Builder setConfig(StartupConfig config) {
            this.config = config;
            return this;
        }

        public StartupManager build(Context context) {
            return new StartupManager(context, startups, config);
        }
    }
}
