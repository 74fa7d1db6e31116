/*
 * Holds the standard client characteristic configuration descriptor UUID used to switch
 * notifications.
 */
package com.fenmelor.health.ble;

public class GattConstants {
	public static String clientConfigUuid = "00002902-0000-1000-8000-00805f9b34fb";
}
