package app.cache.policy;

import androidx.annotation.NonNull;

public interface Resource2<Z> {
  /**
   * Runtime class of the value returned by get(); must not be null.
   */
  @NonNull
  Class<Z> getResourceClass();

  /** Returns the wrapped resource. */
  @NonNull
  Z get();

  /** Returns the size of the resource. */
  int getSize();

  /** Releases the resource. */
  void recycle();
}
