/*
 * Stores and reads room-visit history for the logged-in user through greenDAO. Every query filters
 * on the current user's id, so UserManager must hold a user first.
 */
package com.lee.module_base.base.db

import com.greendao.gen.RoomHistoryBeanDao
import com.lee.module_base.api.bean.room.RoomHistoryBean
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage

class RoomHistoryDbHelper {

    companion object {
        /**
         * Read once, when the companion is first used, so DBManager must be ready by then.
         */
        private val dao: RoomHistoryBeanDao =
            DBManager.getInstance().getDaoSession().getRoomHistoryBeanDao()

        // 当前用户的历史记录条数
        fun historySize(): Long {
            arrayListOf<Map.Entry<Any, RoomGiftMessage>>().sortWith(
                compareByDescending<Map.Entry<Any, RoomGiftMessage>> { it.value.giftType }
                    .thenByDescending { it.value.time }
            )
            // Returns the number of history rows whose UserId matches the current user.
            return dao.queryBuilder().where(
                RoomHistoryBeanDao.Properties.UserId.eq(UserManager.getInstance().userBean.userId)
            ).count()
        }

        /**
         * Sorted in place using RoomHistoryBean's own natural ordering.
         */
        fun loadAll(): MutableList<RoomHistoryBean> =
            dao.queryBuilder().where(
                RoomHistoryBeanDao.Properties.UserId.eq(UserManager.getInstance().userBean.userId)
            ).list().apply { sort() }

        /**
         * Keeps at most one row per user and room: any existing match is deleted before the new
         * row is inserted. unique() returns null when nothing matches and throws when several rows
         * match.
         */
        fun saveHistory(info: RoomHistoryBean) {
            val roomInfo = dao.queryBuilder().where(
                RoomHistoryBeanDao.Properties.UserId.eq(UserManager.getInstance().userBean.userId),
                RoomHistoryBeanDao.Properties.RoomId.eq(info.roomId)
            ).unique()
            if (roomInfo != null) {
                dao.deleteByKey(roomInfo.id)
            }
            dao.insert(info)
        }
    }
}
