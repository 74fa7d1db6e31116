package com.fenmelor.user.helper;

/**
 * Medal helper of the medal screens. The medal view model builds one when it is created; it holds
 * no state of its own (medal data comes from the user_medal_progress request and UserManager).
 */
public class MedalHelper {
}
