package com.fenmelor.util;

import android.os.Handler;
import android.os.Looper;

import java.util.Observable;
import java.util.Observer;

/**
 * One shared one-second tick on the main thread for the countdowns in lists (remaining time of
 * dress-ups). It runs while anyone observes it.
 */
public class CountdownTicker extends Observable {

    private static final long PERIOD_MS = 1000;
    private static final CountdownTicker INSTANCE = new CountdownTicker();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            setChanged();
            notifyObservers();
            if (countObservers() > 0) {
                handler.postDelayed(this, PERIOD_MS);
            } else {
                running = false;
            }
        }
    };

    public static CountdownTicker getInstance() {
        return INSTANCE;
    }

    private CountdownTicker() {
    }

    /**
     * The observer is told at once and then every second.
     */
    public synchronized void addTickObserver(Observer observer) {
        addObserver(observer);
        observer.update(this, null);
        if (!running) {
            running = true;
            handler.postDelayed(tick, PERIOD_MS);
        }
    }

    public synchronized void removeTickObserver(Observer observer) {
        deleteObserver(observer);
    }
}
