package com.fenmelor.home.event;

/**
 * The user's game coins changed; the game tab shows the new balance.
 */
public class RefreshGameCoinEvent {
}
