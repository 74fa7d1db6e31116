package com.lee.module_base.api.bean.game.event;

// H2SKELETON
public class GameChatShowEvent {
}
