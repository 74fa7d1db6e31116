/*
 * Event payload holding a single mutable Boolean; data class equality compares only isFinish.
 */
package com.lee.module_base.base.event

data class FinishWebEvent(var isFinish:Boolean)
