package com.fenmelor.room.model;

import com.lee.module_base.api.bean.room.DatingPlaneBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.mvp.BaseModel;
import com.lee.module_base.base.request.callback.RequestCallback;

import java.util.List;

/**
 * Forwards dating-plane requests to RoomRequest. Results and errors come back only through the
 * given callback.
 */
public class DatingPlaneModel extends BaseModel {

    public void loadNewData(RequestCallback<List<DatingPlaneBean>> callback) {
        RoomRequest.loadNewPlaneData(callback);
    }

    /**
     * The id and content are passed on unchanged; the callback receives a Long.
     */
    public void sendNormal(long id, String content, RequestCallback<Long> callback) {
        RoomRequest.sendNormalDatingPlane(id, content, callback);
    }
}
