/*
 * Carries a user's profile gifts as three separate GiftItemBean lists, each holding one group.
 */
package com.lee.module_base.api.bean.user

import com.lee.module_base.api.bean.staticbean.GiftItemBean

import java.util.ArrayList

data class UserProfileGiftListBean(
    var topNoticeGiftList: ArrayList<GiftItemBean>,
    var noticeGiftList: ArrayList<GiftItemBean>,
    var normalGiftList: ArrayList<GiftItemBean>,
)
