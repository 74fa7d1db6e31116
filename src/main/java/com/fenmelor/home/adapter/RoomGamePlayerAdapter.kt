/*
 * Declares RoomGamePlayerAdapter as an empty class with no members.
 */
package com.fenmelor.home.adapter

class RoomGamePlayerAdapter
