/*
 * A mutable list of purchase-history items, declared as its own class so the element type is
 * fixed.
 */
package com.lee.module_base.api.bean.game

class GameBuyHistoryDetailBean : ArrayList<GameBuyHistoryDetailBeanItem>()
