/*
 * Calligraphy interceptor that leaves inflated NativeTextView instances alone. It lets inflation
 * go ahead, and if the resulting view is a NativeTextView it returns that result unchanged. Every
 * other case, including a null chain or result, falls back to Calligraphy's normal font handling.
 */
package com.lee.module_base.widget;

import android.view.View;

import androidx.annotation.NonNull;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

public class MyCalligraphyInterceptor extends CalligraphyInterceptor {
  public MyCalligraphyInterceptor(CalligraphyConfig calligraphyConfig) {
    super(calligraphyConfig);
  }

  @NonNull
  @Override
  public InflateResult intercept(Interceptor.Chain chain) {
    if (chain != null) {
      InflateResult result = chain.proceed(chain.request());
      if (result != null) {
        View view = result.view();
        if (view != null && view instanceof NativeTextView) {
          return result;
        } else {
          return super.intercept(chain);
        }
      } else {
        return super.intercept(chain);
      }
    }
    return super.intercept(chain);
  }
}
