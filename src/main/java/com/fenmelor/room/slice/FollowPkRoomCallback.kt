/*
 * Handles the result of the follow request for the PK opponent's room. On success it hides the
 * follow button in the slice's PK layout.
 */
package com.fenmelor.room.slice

import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.ext.invisible

class FollowPkRoomCallback(
    private val slice: RoomLiveSlice
) : RequestCallback<String>() {

    override fun onSuccess(data: String?) {
        //设置关注按钮为已关注状态
        slice.pkBinding?.ivPkFollow?.invisible()
    }

    override fun onError(e: ApiException) {

    }

}
