/*
 * Gift helper class with no members, data or behavior.
 */
package com.fenmelor.room.view.gift;

public class GiftDataHelp {
}
