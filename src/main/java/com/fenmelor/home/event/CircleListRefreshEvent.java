package com.fenmelor.home.event;

/**
 * Asks the friends' circle list to go back to the top and reload.
 */
public class CircleListRefreshEvent {
}
