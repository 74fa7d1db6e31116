/*
 * Receives today's walk data for WalkFragment: when the action matches and the todayWalkData extra
 * is present, stores it in WalkFragment's static walkData and refreshes the owner's views.
 */
package com.fenmelor.health.overview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmelor.health.db.domain.WalkData;

class WalkDataReceiver extends BroadcastReceiver
{
  final WalkFragment owner;

  WalkDataReceiver(WalkFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    try
    {
      if (("com.fenmelor.health.broadcast.today_walk_data".equals(intent.getAction())) && (intent.getSerializableExtra("todayWalkData") != null))
      {
        WalkFragment.walkData = (WalkData)intent.getSerializableExtra("todayWalkData");
        this.owner.refreshWalkViews();
      }
      return;
    }
    catch (Exception e)
    {
    }
  }
}
