// Stand-in for SudMGPWrapper, the Sud mini-game SDK's app-side helper layer (tech.sud.mgp, not in the tree
// and not served). It turns the game's JSON state messages into typed calls and back.
// Runs tasks one after another on a single background thread.
package tech.sud.mgp.SudMGPWrapper.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncCallWrapper {
    private static final AsyncCallWrapper INSTANCE = new AsyncCallWrapper();

    private final ExecutorService serial = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "sud-async-call");
        thread.setDaemon(true);
        return thread;
    });

    private AsyncCallWrapper() {
    }

    public static AsyncCallWrapper getInstance() {
        return INSTANCE;
    }

    public void executeInSerial(Runnable runnable) {
        if (runnable != null) {
            serial.execute(runnable);
        }
    }
}
