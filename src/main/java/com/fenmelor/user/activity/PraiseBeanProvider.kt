/*
 * Each call reads the PraiseBean.InfoBean stored under the preference key PRICE_PRAISE, exposed as
 * a function that takes no arguments.
 */
package com.fenmelor.user.activity

import com.lee.module_base.api.bean.staticbean.PraiseBean
import com.lee.module_base.utils.SPUtils

object PraiseBeanProvider : () -> PraiseBean.InfoBean? {
    override fun invoke(): PraiseBean.InfoBean? {
        return SPUtils.getInstance().getObject("PRICE_PRAISE", PraiseBean.InfoBean::class.java)
    }
}
