/*
 * Contract for an object that stores and reports a StatusType.
 */
package com.lee.module_base.view.expandabletextviewlibrary.model;

import com.lee.module_base.view.expandabletextviewlibrary.app.StatusType;

public interface ExpandableStatusFix {
    StatusType getStatus();

    void setStatus(StatusType s);
}
