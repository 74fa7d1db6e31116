/*
 * Background task that reads the byte array extra from the data broadcast and passes it, with the
 * owning BleParentActivity, to DataPacketParser.parsePacket. A missing extra reaches the parser as
 * null.
 */
package com.fenmelor.health.activity;

import android.content.Intent;

import com.fenmelor.health.ble.DataPacketParser;

class DataParseTask implements Runnable {
    final DataAvailableReceiver receiver;
    private final Intent intent;

    DataParseTask(DataAvailableReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public void run() {
        DataPacketParser.parsePacket(
                intent.getByteArrayExtra("com.fenmelor.health.broadcast.EXTRA_DATA"),
                receiver.activity);
    }
}
