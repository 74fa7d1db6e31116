/*
 * Subclasses RoomOwnerViewModel without adding or overriding anything.
 */
package com.fenmelor.room.viewmodel

import android.app.Application

class RoomApplyUpMicModel (app: Application):RoomOwnerViewModel(app)
