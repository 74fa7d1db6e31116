/*
 * Plain holder grouping a ticket count with its multiple and level.
 */
package com.lee.module_base.api.bean.sud

data class TicketBean(
    var multiple: Int,
    var ticket: Int,
    var level: Int,
)
