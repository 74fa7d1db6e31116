/*
 * The two display states of expandable text: expanded or contracted.
 */
package com.lee.module_base.view.expandabletextviewlibrary.app;

public enum  StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT;
}
