/*
 * Reads country rows from the greenDAO session, one at a time, all at once, or as an id-keyed map.
 */
package com.lee.module_base.base.db

import android.util.ArrayMap
import com.lee.module_base.api.bean.staticbean.CountryItemBean

class CountryItemDbHelper {

    companion object {

        /**
         * Resolved on each use, so DBManager must be ready before then.
         */
        private val dao get() = DBManager.getInstance().daoSession.countryItemBeanDao

        fun loadAll() = dao.loadAll()

        fun loadById(countryId: Long) = dao.load(countryId)

        /**
         * A null result from loadAll gives an empty map. If two rows share an id, the later one
         * replaces the earlier.
         */
        fun loadMap(): ArrayMap<Long, CountryItemBean> {
            val map = ArrayMap<Long, CountryItemBean>()
            val list = loadAll()
            list?.forEach {
                map[it.id] = it
            }
            return map
        }
    }

}
