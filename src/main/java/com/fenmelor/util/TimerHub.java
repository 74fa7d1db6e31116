/*
 * A single shared ticker that passes each RxTimer tick to every registered java.util.Observer,
 * with the tick number as the argument and null as the observable. release cancels the timer and
 * drops all observers. A later addObserver rebuilds the timer through ensureTimer.
 */
package com.fenmelor.util;

import com.lee.module_base.utils.RxTimer;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class TimerHub implements RxTimer.RxAction {
  private static final TimerHub INSTANCE = new TimerHub();

  private RxTimer timer;

  private TimerHub() {
    timer = new RxTimer();
    timer.interval(0, 1000, this);
  }

  private void ensureTimer() {
    if (timer == null) {
      timer = new RxTimer();
      timer.interval(0, 1000, this);
    }
  }

  public static TimerHub getInstance() {
    return INSTANCE;
  }

  private List<Observer> observers = new ArrayList<>();

  public void addObserver(Observer observer) {
    ensureTimer();
    observers.add(observer);
  }

  public void deleteObserver(Observer observer) {
    observers.remove(observer);
  }

  @Override
  public void action(long number) {
    for (Observer observer : observers) {
      observer.update(null, number);
    }
  }

  public void release() {
    if (timer != null) {
      timer.cancel();
    }
    observers.clear();
    timer = null;
  }
}
