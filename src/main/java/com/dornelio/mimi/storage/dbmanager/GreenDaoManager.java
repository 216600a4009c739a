/*
 * Opens the SQLite database mimi-db through greenDAO's DevOpenHelper, using the application
 * instance as context. It then builds a DaoMaster on the writable database and one DaoSession from
 * it; the steps run in this order because each needs the one before. closeDatabase closes the
 * database but keeps the session, whose DAOs still point at it.
 */
package com.dornelio.mimi.storage.dbmanager;

import android.database.sqlite.SQLiteDatabase;

import com.dornelio.mimi.base.MyApplication;
import com.dornelio.mimi.db.greendao.DaoMaster;
import com.dornelio.mimi.db.greendao.DaoSession;

public class GreenDaoManager {

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private DaoMaster.DevOpenHelper helper;
    private SQLiteDatabase database;

    public GreenDaoManager() {
        this.helper = new DaoMaster.DevOpenHelper(MyApplication.getInstance(), "mimi-db");
        this.database = helper.getWritableDatabase();
        this.daoMaster = new DaoMaster(database);
        this.daoSession = daoMaster.newSession();
    }

    public void closeDatabase() {
        if (database != null) {
            database.close();
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
