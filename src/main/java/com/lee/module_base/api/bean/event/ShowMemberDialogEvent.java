package com.lee.module_base.api.bean.event;

/**
 * EventBus request to show the room membership dialog.
 */
public class ShowMemberDialogEvent {
}
