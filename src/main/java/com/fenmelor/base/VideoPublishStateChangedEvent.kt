/*
 * Holds one change between two integer states, the previous and the new.
 */
package com.fenmelor.base

class VideoPublishStateChangedEvent(
    val oldState: Int,
    val newState: Int,
)
