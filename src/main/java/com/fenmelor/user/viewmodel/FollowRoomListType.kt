/*
 * Captures the generic type List<FollowRoomBean> so Gson can deserialize such lists.
 */
package com.fenmelor.user.viewmodel

import com.google.gson.reflect.TypeToken
import com.lee.module_base.api.bean.room.FollowRoomBean

internal class FollowRoomListType : TypeToken<List<FollowRoomBean>>() {
}
