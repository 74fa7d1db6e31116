/*
 * Empty marker type with no fields, extending no message class.
 */
package com.lee.module_base.base.rongCloud.ws.message;

public class UserForbidJoinGame {
}
