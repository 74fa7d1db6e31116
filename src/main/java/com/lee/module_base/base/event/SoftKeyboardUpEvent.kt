package com.lee.module_base.base.event

/**
 * The soft keyboard opened; keyboardHeight is its height in px (panels take the same height).
 */
class SoftKeyboardUpEvent(@JvmField var keyboardHeight: Int)
