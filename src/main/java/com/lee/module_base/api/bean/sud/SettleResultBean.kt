/*
 * One player's settlement row, with profile fields, winnings, score, award and rank.
 */
package com.lee.module_base.api.bean.sud

/**
 * userId is an Int here, unlike the String user ids in the other sud beans.
 */
data class SettleResultBean(
    var userId:Int,
    var nickName:String,
    var headPicUrl:String,
    var sex:Int,
    var birthday:String,
    var surfing:Int,         //是否在上浪
    var comSurfing:String,   //上浪说的话
    var winChip:Int,         //金额
    var score:Int,
    var award:Int,           //奖金金额
    var rank:Int,
    var isAi:Int
    )
