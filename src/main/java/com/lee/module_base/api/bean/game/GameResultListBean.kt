/*
 * One player's row in a game result, with score, gold, star, team, win and identity fields.
 */
package com.lee.module_base.api.bean.game

data class GameResultListBean(
	val userId: Long,
	val score: Int,
	val gold: Int,
	val star: Int,
	val team: Int,
	val win: Int,
	val beforeScore: Int,
	val gameScore: Int,
	val nickName: String,
	val headPic: String
)
