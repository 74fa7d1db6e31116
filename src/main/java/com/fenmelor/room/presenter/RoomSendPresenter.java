/*
 * Sends chat messages into the current audio room through RoomRequest, using the room id held by
 * AudioRoomManager. Text is posted locally on the EventBus as a RoomChatMessage only after the
 * server accepts it. Image and GIF messages are posted before their request is made, so the local
 * copy appears whatever the server answers. Failures are passed to every attached view as an error
 * code.
 */
package com.fenmelor.room.presenter;

import android.text.TextUtils;

import com.fenmelor.chat.view.SearchGiftView;
import com.fenmelor.room.contract.RoomSendContract;
import com.lee.module_base.api.bean.friend.SendTextMessageBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.mvp.BasePresenter;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.callback.UploadCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.rongCloud.ws.message.RoomChatMessage;
import com.lee.module_base.utils.ExceptionHandlingUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class RoomSendPresenter extends BasePresenter<RoomSendContract.View> implements RoomSendContract.Presenter {

    public RoomSendPresenter(RoomSendContract.View view) {
        super(view);
    }

    /**
     * Null or empty text returns at once, so no request and no local message are produced.
     */
    public void sendTextMessage(final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        RoomRequest.sendTextMessage(text, AudioRoomManager.getInstance().getRoomId(), "RoomText", false, "", new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The local echo uses the original text with the same "RoomText" type that was
                // sent, and is posted only on success.
                EventBus.getDefault().post(RoomChatMessage.getMessage(text, "RoomText"));
            }

            @Override
            public void onError(ApiException e) {
                // Error code 140056 is passed with the exception's ext value to
                // ExceptionHandlingUtil.ProhibitedActs instead of reaching the views; every other
                // code goes to each view's error().
                if(e.getCode() == 140056){
                    ExceptionHandlingUtil.ProhibitedActs(e.getCode(),e.getExt());
                }else {
                    eachView(view -> view.error(e.getCode()));
                }
            }
        });
    }

    public void sendImageMessage(File file) {
        long roomId = AudioRoomManager.getInstance().getRoomId();
        // The local file path is the message content here, posted before the upload starts.
        EventBus.getDefault().post(RoomChatMessage.getMessage(file.getPath(), "RoomPicture"));
        RoomRequest.sendImageMessage(file, roomId, "0", "RoomPicture", new UploadCallback<SendTextMessageBean>() {
            @Override
            public void onSuccess(SendTextMessageBean data) {

            }

            @Override
            public void onError(ApiException e) {
                eachView(view -> view.error(e.getCode()));
            }
        });
    }

    public void sendGifMessage(SearchGiftView.GifItem gifItem, String type) {
        long roomId = AudioRoomManager.getInstance().getRoomId();
        // The GIF's display URL is posted locally first and then sent through the text-message
        // request, tagged "RoomDynamicPicture", with the caller's type passed through.
        EventBus.getDefault().post(RoomChatMessage.getMessage(gifItem.getDisplayUrl(), "RoomDynamicPicture"));
        RoomRequest.sendTextMessage(gifItem.getDisplayUrl(), roomId, "RoomDynamicPicture", false, type, new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError(ApiException e) {
                eachView(view -> view.error(e.getCode()));
            }
        });
    }
}
