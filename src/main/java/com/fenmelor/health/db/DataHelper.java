/*
 * Opens the app's SQLite database through OrmLite, creating one table per record class on first
 * open and, when the schema version rises, dropping those four tables and recreating them. Callers
 * fetch typed DAOs through the getters, each built on first call and cached until close clears it.
 */
package com.fenmelor.health.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fenmelor.health.db.domain.HeartData;
import com.fenmelor.health.db.domain.SleepData;
import com.fenmelor.health.db.domain.WalkData;
import com.fenmelor.health.db.domain.WordData;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DataHelper extends OrmLiteSqliteOpenHelper {
	private Dao wordDao = null;
	private Dao walkDao = null;
	private Dao sleepDao = null;
	private Dao heartDao = null;
	
	public DataHelper(Context context) {
		// Schema version 2; raising this number makes SQLite run onUpgrade the next time an
		// existing database file is opened.
		super(context,"dido.db", null, 2);
	}
	public Dao getWalkDao(){
		// On SQLException the stack trace is printed and the field stays null, so this call
		// returns null and the next call tries again.
		if(walkDao == null){
			try {
				walkDao = getDao(WalkData.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return walkDao;
	}
	public Dao getSleepDao(){
		if(sleepDao == null){
			try {
				sleepDao = getDao(SleepData.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return sleepDao;
	}
	public Dao getHeartDao(){
		if(heartDao == null){
			try {
				heartDao = getDao(HeartData.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return heartDao;
	}
	
	@Override
	public void close() {
		super.close();
		// Cleared after super.close so later getter calls build new DAOs rather than return ones
		// made on the closed connection.
		wordDao = null;
		walkDao = null;
		sleepDao = null;
		heartDao = null;
	}
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource source) {
		try{
			TableUtils.createTable(connectionSource, WordData.class);
			TableUtils.createTable(connectionSource, SleepData.class);
			TableUtils.createTable(connectionSource, WalkData.class);
			TableUtils.createTable(connectionSource, HeartData.class);
		}catch(Exception e){
			Log.e(DataHelper.class.getName(), "创建数据库失败", e);
			e.printStackTrace();
		}
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource source, int oldVersion,
			int newVersion) {
		try{
			// Passing true ignores errors for a missing table, so the drops go through even if an
			// earlier onCreate stopped partway; all stored rows are lost on upgrade.
			TableUtils.dropTable(connectionSource, WordData.class ,true);
			TableUtils.dropTable(connectionSource, SleepData.class ,true);
			TableUtils.dropTable(connectionSource, WalkData.class ,true);
			TableUtils.dropTable(connectionSource, HeartData.class ,true);
			onCreate(db, connectionSource);
		}catch(Exception e){
			Log.e(DataHelper.class.getName(), "更新数据库失败", e);
			e.printStackTrace();
		}
	}
}
