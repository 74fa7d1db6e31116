package com.lee.module_base.base.rongCloud.bean;

/**
 * Outer frame of the long connection, both ways: {"command":"<code>","data":"<JSON text>"}.
 * data is itself JSON text and is parsed a second time by the receiver.
 */
public class WSBaseBean {
    public String command;
    public String data;
}
