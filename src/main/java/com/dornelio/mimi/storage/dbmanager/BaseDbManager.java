/*
 * Base for the repositories: each instance holds a GreenDaoManager, whose DaoSession and database
 * subclasses reach through the protected getters, which return null if no manager exists.
 */
package com.dornelio.mimi.storage.dbmanager;

import android.database.sqlite.SQLiteDatabase;

import com.dornelio.mimi.db.greendao.DaoSession;

public class BaseDbManager {
    private volatile GreenDaoManager greenDaoManager;


    /**
     * greenDaoManager is an instance field and still null here, so each new BaseDbManager opens
     * its own GreenDaoManager; the lock only serialises those constructions.
     */
    public BaseDbManager() {
        if (greenDaoManager == null) {
            synchronized (BaseDbManager.class) {
                if (greenDaoManager == null) {
                    greenDaoManager = new GreenDaoManager();
                }
            }
        }
    }

    protected void closeDatabase() {
        if (greenDaoManager != null) {
            greenDaoManager.closeDatabase();
        }
    }

    protected DaoSession getDaoSession() {
        return greenDaoManager != null ? greenDaoManager.getDaoSession() : null;
    }

    protected SQLiteDatabase getDatabase() {
        return greenDaoManager != null ? greenDaoManager.getDatabase() : null;
    }
}
