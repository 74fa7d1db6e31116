package com.lee.module_base.api.bean.event;

/**
 * EventBus notice that mic seats changed and should be redrawn.
 */
public class MicChangeEvent {
}
