package com.lee.module_base.api.bean.room;

/**
 * Winner of the room rank (nothing is read from it).
 */
public class RankFirstBean {
}
