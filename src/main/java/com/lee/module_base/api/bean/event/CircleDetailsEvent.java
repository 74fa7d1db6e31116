/*
 * Event object whose public, mutable fields are all filled by one constructor. Nothing checks or
 * copies the values, so nulls pass straight through.
 */
package com.lee.module_base.api.bean.event;

public class CircleDetailsEvent {

    public int position;
    public int from;
    public String id;
    public String name;
    public String headImg;
    public String content;

    public CircleDetailsEvent(int position, int from,String id, String name, String headImg, String content) {
        this.position = position;
        this.from = from;
        this.id = id;
        this.name = name;
        this.headImg = headImg;
        this.content = content;
    }
}
