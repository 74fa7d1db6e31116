/*
 * Holds the integer type ids for SUD games, one constant per game, numbered 1 through 14 with no
 * gaps or repeats.
 */
package com.fenmelor.room.utils

/**
 * Game type ids for SUD games.
 */
object SudGameType {
    const val TYPE_PP = 1

    const val TYPE_FB = 2

    const val TYPE_WZQ = 3

    const val TYPE_SZ = 4

    const val TYPE_FXQ = 5

    const val TYPE_UMO = 6

    const val TYPE_DZ = 7

    const val TYPE_YQ = 8

    const val TYPE_DM = 9

    const val TYPE_ZQ = 10

    const val TYPE_101 = 11

    const val TYPE_FK = 12

    const val TYPE_DFW = 13

    const val TYPE_XXL = 14
}
