/*
 * Declares Model, Presenter and View roles; the first two are empty, while View accepts
 * RoomChatUiBean lists (a whole history or an appended batch), a single new message, a clear call
 * and a RoomTypeChangeMessage.
 */
package com.fenmelor.room.contract;

import com.fenmelor.room.bean.RoomChatUiBean;
import com.lee.module_base.base.mvp.BaseView;
import com.lee.module_base.base.rongCloud.ws.message.RoomTypeChangeMessage;

import java.util.List;

public interface RoomChatContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {

        void loadHistory(List<RoomChatUiBean> historyList);

        void clearHistory();

        void addHistoryMessage(List<RoomChatUiBean> historyList);

        void addNewMessage(RoomChatUiBean newMessage);

        void hostChangeType(RoomTypeChangeMessage typeChangeMessage);
    }
}
