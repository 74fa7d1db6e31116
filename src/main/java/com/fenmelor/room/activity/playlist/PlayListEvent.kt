/*
 * Declares an empty singleton object with no members of its own.
 */
package com.fenmelor.room.activity.playlist

object PlayListEvent
