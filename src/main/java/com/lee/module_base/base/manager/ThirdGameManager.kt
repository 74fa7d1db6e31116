/*
 * Answers whether a user id is in the in-memory ready or playing sets, with shortcut properties
 * that check the current user from UserManager. One shared instance is handed out through
 * getInstance.
 */
package com.lee.module_base.base.manager

/**
 * 第三方游戏缓存
 */
class ThirdGameManager {
    private val gameReadyUser: HashSet<Int> = HashSet()
    private val gamingUser: HashSet<Int> = HashSet()

    fun isGameReady(userId: Int): Boolean {
        return gameReadyUser.contains(userId)
    }

    fun isGaming(userId: Int): Boolean {
        return gamingUser.contains(userId)
    }

    fun isWatching(userId: Int) {
    }

    fun isWatching() {
        isWatching(UserManager.getInstance().userId.toInt())
    }

    /**
     * Converts the current user id with toInt and runs the same set lookup as isGameReady(userId).
     */
    val isGameReady: Boolean
        get() = isGameReady(UserManager.getInstance().userId.toInt())

    val isGaming: Boolean
        get() = isGaming(UserManager.getInstance().userId.toInt())

    fun reset() {}

    companion object {
        fun getInstance(): ThirdGameManager {
            return ThirdGameManagerInner.inner
        }
    }

    /**
     * A Kotlin object is initialized on first access, so the shared instance is created when
     * getInstance is first called.
     */
    object ThirdGameManagerInner {
        val inner = ThirdGameManager()
    }
}
