package com.lee.module_base.api.message.system;

// H2SKELETON
public class RegisterAwardMessage {
}
