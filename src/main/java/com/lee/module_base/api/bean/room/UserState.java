/*
 * Tracks one user's mute state, keyed by userId. equals and hashCode use only userId, so a set
 * keeps one entry per user whatever its state. isShut tests the state against SHUT.
 */
package com.lee.module_base.api.bean.room;

import java.util.Objects;

public class UserState {
  public long userId;//用户ID
  /**
   * The default 2 is always replaced, because the only constructor assigns state from its
   * argument.
   */
  public int state = 2;//禁言状态 1禁言中 2没有禁言
  public static final int SHUT = 1;//禁言
  public static final int NO_SHUT = 2;//没有禁言

  public UserState(long userId, int state) {
    this.userId = userId;
    this.state = state;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserState state = (UserState) o;
    // state is not compared, so a new UserState for the same user with a different state is found
    // by contains or remove.
    return !(userId != state.userId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(userId);
  }

  public boolean isShut(){
    // Only the value 1 counts as muted. Any other value, such as 0 or 3, returns false.
    return state == SHUT;
  }

  public void setState(int state) {
    this.state = state;
  }
}
