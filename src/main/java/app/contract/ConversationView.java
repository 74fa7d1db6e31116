package app.contract;

import com.fenmelor.home.model.ChatListItem;
import com.lee.module_base.base.mvp.BaseView;

import java.util.List;

/**
 * The conversation list, fed by ConversationPresenter.
 */
public interface ConversationView extends BaseView {

    /** The whole list, fixed entries first. */
    void setData(List<ChatListItem> items);

    /** Conversations that changed: each replaces its old row or is added. */
    void appendConversations(List<ChatListItem> items);

    /** A friend was deleted: the chat with that user leaves the list. */
    void removeFriend(long userId);

    /** A long press elsewhere asked to go to the chat list. */
    void onLongClick();
}
