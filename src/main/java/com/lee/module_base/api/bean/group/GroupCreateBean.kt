/*
 * Holds a group's data as mutable fields: Boolean role flags such as admin, master and member,
 * join verification settings, the user count and its maximum, images, an owner id and timestamps
 * kept as strings.
 */
package com.lee.module_base.api.bean.group

data class GroupCreateBean(
    var admin: Boolean,
    var apply: Boolean,
    var applyJoinVerify: Int,
    var createTime: String,
    var groupId: Int,
    var groupImage: String,
    var groupMaxUserCount: Int,
    var groupName: String,
    var groupTagId: Int,
    var groupType: Int,
    var groupUserCount: Int,
    var inviteJoinVerify: Int,
    var master: Boolean,
    var member: Boolean,
    var owner: Int,
    var region: Int,
    var updateTime: String,
    var upgrade: Boolean,
    var verifyCode: Int,
    var verifyGroupImage: String
)
