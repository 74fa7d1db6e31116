/*
 * Holds one flag telling subscribers whether to show or hide loading.
 */
package com.fenmelor.base

class LoadingEvent(val isShow: Boolean)
