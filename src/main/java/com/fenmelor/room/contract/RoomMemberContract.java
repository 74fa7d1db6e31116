/*
 * Declares empty Model and Presenter roles and a View that takes a BaseListBean of RoomMemberBean,
 * a plain list of search results, and an int userId to remove.
 */
package com.fenmelor.room.contract;

import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.room.RoomMemberBean;
import com.lee.module_base.base.mvp.BaseView;

import java.util.List;

public interface RoomMemberContract {
    interface Model {

    }


    interface Presenter {

    }

    interface View extends BaseView {

        void setData(BaseListBean<RoomMemberBean> memberBean);

        void setSearchData(List<RoomMemberBean> searchList);

        void removeUser(int userId);

    }
}
