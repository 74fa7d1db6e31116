/*
 * Handler for IndexActivity. A message with what 1 sends a message reminder to the band when the
 * remind_msg setting is on, which is its default; other codes are ignored.
 */
package com.fenmelor.health.activity;

import android.os.Handler;
import android.os.Message;

import com.fenmelor.health.ble.BandCommandSender;
import com.fenmelor.health.common.PrefsHelper;

class SyncMessageHandler extends Handler
{

    final IndexActivity activity;

    SyncMessageHandler(IndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
            case 1: // '\001'
                message.obj.toString();

                if(PrefsHelper.getBoolean("remind_msg", true)) {
                    // Needs bluetoothLeService to be non-null; a new BandCommandSender is built
                    // for each message.
                    new BandCommandSender(activity.bluetoothLeService).sendMessageRemind();
                }
                break;
            default:
                break;
        }
    }

}
