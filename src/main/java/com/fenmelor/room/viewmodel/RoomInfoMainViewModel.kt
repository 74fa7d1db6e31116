/*
 * Sends edits to a room's base info as one multipart request. The request holds an optional image
 * part plus the id, tag id and title as text parts keyed by name. The result is reported on
 * updateStatusEvent for this screen. A success is also broadcast on
 * ROOM_INFO_UPDATE_SUCCESS_EVENT, so other observers can refresh.
 */
package com.fenmelor.room.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.fenmelor.network.HttpResult
import com.fenmelor.room.module_bean.RoomService
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.fragment.BasicViewModel
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import com.lee.module_base.utils.ROOM_INFO_UPDATE_SUCCESS_EVENT
import java.io.File
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class RoomInfoMainViewModel(app: Application) : BasicViewModel(app) {

    val updateStatusEvent = SingleLiveEvent<Boolean>()


    fun updateRoomInfo(roomId: Long,roomTagId:Long, roomTitle: String, file: File?)
    {
        // 构造multipart部分
        val url = UrlManager.getUrl("room_update_base_info")

        val part = if (file != null) {
            // The image is always labelled image/png, whatever its real format. It is sent under
            // the form field headerFile with the file's own name.
            val requestFile = file.asRequestBody("image/png".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("headerFile",file.name,requestFile)
        } else {
            MultipartBody.Part.createFormData("", "")
        }

        // 表单字段部分
        val jsonObjectRoomId = roomId.toString()
        // With a null media type the body carries no Content-Type, and the text is encoded as
        // UTF-8. Numbers are sent as decimal text, so 42 becomes "42".
        val roomIdRequestBody = RequestBody.create(null, jsonObjectRoomId)

        val jsonObjectRoomTagId = roomTagId.toString()
        val roomTagIdRequestBody = RequestBody.create(null, jsonObjectRoomTagId)

        val jsonObjectRoomTitle = roomTitle
        val roomTitleRequestBody = RequestBody.create(null, jsonObjectRoomTitle)

        // The map keys become the part names the server reads, so they must match the server's
        // field names exactly.
        val jsonInfo = mutableMapOf<String,RequestBody>()
        jsonInfo["roomId"] = roomIdRequestBody
        jsonInfo["roomTagId"] = roomTagIdRequestBody
        jsonInfo["roomTitle"] = roomTitleRequestBody

        // Only Success and ApiError are handled. Any other result kind leaves both events
        // untouched.
        ApiUtils.getService(RoomService::class.java).updateRoomInfo(url,part,jsonInfo).onEach { result ->
            if (result is HttpResult.Success) {
                updateStatusEvent.postValue(true)
                ROOM_INFO_UPDATE_SUCCESS_EVENT.post(true)
            }
            if (result is HttpResult.ApiError) {
                // A failure is posted only on this screen's event, not on the app-wide one.
                updateStatusEvent.postValue(false)
            }

        }.launchIn(viewModelScope)

    }

}
