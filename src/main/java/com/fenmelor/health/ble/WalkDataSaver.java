/*
 * Runs on a worker thread started by DataPacketParser to store one live step reading and one heart
 * reading.
 */
package com.fenmelor.health.ble;

import com.fenmelor.health.common.DateUtils;
import com.fenmelor.health.db.domain.HeartData;
import com.fenmelor.health.db.domain.WalkData;
import com.j256.ormlite.dao.Dao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class WalkDataSaver implements Runnable {
	private final Date date;
	private final Dao walkDao;
	private final WalkData walkData;
	private final Dao heartDao;
	private final HeartData heartData;

	WalkDataSaver(Date date, Dao walkDao, WalkData todayData, Dao heartDao, HeartData heartData) {
		this.date = date;
		this.walkDao = walkDao;
		this.walkData = todayData;
		this.heartDao = heartDao;
		this.heartData = heartData;
	}

	public void run()
	{
		try {
			// Upserts the day's walk row by its formatted date. The heart row is always inserted,
			// so each live packet adds one; an error in the walk step skips it.
			Map<String, Object> queryParams = new HashMap<String, Object>();
			queryParams.put("date", DateUtils.format(date.getTime(), 2));
			List<WalkData> result = walkDao.queryForFieldValues(queryParams);
			if (result != null && result.size() > 0) {
				walkData.setId(result.get(0).getId());
				walkDao.update(walkData);
			} else {
				walkDao.create(walkData);
			}

			heartDao.create(heartData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
