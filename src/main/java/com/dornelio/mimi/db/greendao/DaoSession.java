/*
 * Builds, for one session, a MusicDao and a UserDao from the config map that DaoMaster shares.
 * Each DAO is registered under its entity class, so the inherited generic insert and load calls
 * find the right DAO. The identity scope chosen by the caller sets how loaded entities are cached
 * for the life of this session.
 */
package com.dornelio.mimi.db.greendao;

import com.dornelio.mimi.storage.entity.Music;
import com.dornelio.mimi.storage.entity.User;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig musicDaoConfig;
    private final DaoConfig userDaoConfig;

    private final MusicDao musicDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that this session's identity scope belongs to it alone, since the master
        // passes the same map to every session it creates.
        musicDaoConfig = daoConfigMap.get(MusicDao.class).clone();
        musicDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        musicDao = new MusicDao(musicDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        registerDao(Music.class, musicDao);
        registerDao(User.class, userDao);
    }

    /**
     * Empties both identity caches, so later loads read rows afresh instead of returning cached
     * objects.
     */
    public void clear() {
        musicDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    public MusicDao getMusicDao() {
        return musicDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }
}
