/*
 * Route path constants, each formed by prefixing an activity name with its module's path segment.
 */
package com.lee.module_base.router

object RouterRules {

    private const val module_home = "/home"
    private const val module_room = "/room"

    const val MainActivity = "$module_home/MainActivity"

    const val RoomActivity = "$module_room/RoomActivity"

}
