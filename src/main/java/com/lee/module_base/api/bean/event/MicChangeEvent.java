package com.lee.module_base.api.bean.event;

// H2SKELETON
public class MicChangeEvent {
}
