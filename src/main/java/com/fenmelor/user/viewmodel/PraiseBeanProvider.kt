/*
 * Supplies, as a no-argument function value, the praise info object read through SPUtils under the
 * "PRICE_PRAISE" key.
 */
package com.fenmelor.user.viewmodel

import com.lee.module_base.api.bean.staticbean.PraiseBean
import com.lee.module_base.utils.SPUtils

internal object PraiseBeanProvider : () -> PraiseBean.InfoBean? {
    override fun invoke(): PraiseBean.InfoBean? {
        return SPUtils.getInstance().getObject("PRICE_PRAISE", PraiseBean.InfoBean::class.java)
    }
}
