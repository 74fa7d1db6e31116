/*
 * Field-less marker type, distinguished purely by its class identity.
 */
package com.lee.module_base.api.bean.room.event;

public class MeRefreshData {
}
