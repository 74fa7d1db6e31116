/*
 * One gift record: the goods, count and price, plus sender details and send and receive dates;
 * every field is required.
 */
package com.lee.module_base.api.bean.user

data class SendGiftBean(
    var birthday: String,
    var goodsId: Int,
    var goodsNum: Int,
    var goodsPic: String,
    var headPic: String,
    var id: Int,
    var name: Map<String,String>,
    var nickName: String,
    var price: Int,
    var sendDate: String,
    var sex: Int,
    var userId: Int,
    var receiveDate:String
)
