/*
 * Enumerates three link kinds: LINK_TYPE, MENTION_TYPE and SELF.
 */
package com.lee.module_base.view.expandabletextviewlibrary.app;

public enum LinkType {

    LINK_TYPE,
    MENTION_TYPE,
    SELF;
}
