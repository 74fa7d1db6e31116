package com.lee.module_base.api.bean.event;

/**
 * EventBus switch: true skips the lucky-draw spin animation.
 */
public class FilterAnim {
    public boolean isFilter;

    public FilterAnim(boolean isFilter) {
        this.isFilter = isFilter;
    }
}
