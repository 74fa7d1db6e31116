/*
 * An empty type with no fields or state; instances differ only by identity.
 */
package com.lee.module_base.api.bean.game.event;

public class GameRoomFinishEvent {
    public GameRoomFinishEvent() {
    }
}
