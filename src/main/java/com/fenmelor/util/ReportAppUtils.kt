/*
 * Reports a gift send to the analytics wrappers: two count events every time, then value events
 * for the total price * combo when the bean is not null, plus an extra set once that total reaches
 * 2000. For example, price 500 with combo 4 gives 2000 and qualifies.
 */
package com.fenmelor.util

import app.common.AnalyticsHelper
import android.content.Context
import com.lee.module_base.api.bean.staticbean.GiftItemBean
import com.lee.module_base.utils.AdjustUtils
import com.lee.module_base.utils.FacebookEvent

object ReportAppUtils {
    fun sendGift(context: Context, combo: Int, bean: GiftItemBean?) {
        FacebookEvent.getEvent().pointEvent("room_send_gift")
        AnalyticsHelper.logEvent2(context, "send_gift")
        bean?.let {
            AdjustUtils.sendGoods("kiirhl", it.price * combo)
            AnalyticsHelper.logIntEvent(context,"send_gift_value", it.price * combo)
            //如果礼物总价不低于2000
            if (it.price * combo >= 2 * 1000) {
                AdjustUtils.sendGoods("tkszi9", it.price * combo)
                AnalyticsHelper.logEvent2(context, "valuable_gifts")
                AnalyticsHelper.logIntEvent(context, "valuable_gifts_value", it.price * combo)
            }
        }
    }
}
