package com.fenmelor.health.overview;

import android.os.Handler;
import android.os.Message;

/**
 * Reloads the heart data when a message with what == 1 arrives; other messages are ignored.
 */
class HeartHandlerCallback implements Handler.Callback {
	final HeartFragment owner;

	HeartHandlerCallback(HeartFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				owner.loadHeartData();
				break;
			default:
				break;
		}

		// Returning false lets the Handler pass the message on to its own handleMessage.
		return false;
	}
}
