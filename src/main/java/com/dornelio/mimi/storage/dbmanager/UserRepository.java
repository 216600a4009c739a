/*
 * Singleton access to the user table, which holds at most one User: replaceUser clears any stored
 * rows before insertOrReplace. getUser returns the first row or a new blank User, never null.
 */
package com.dornelio.mimi.storage.dbmanager;

import com.dornelio.mimi.db.greendao.UserDao;
import com.dornelio.mimi.storage.entity.User;

import java.util.List;

public class UserRepository extends BaseDbManager {
    private static volatile UserRepository instance;
    private UserDao userDao;

    private UserRepository() {
        userDao = super.getDaoSession().getUserDao();
    }

    /**
     * Double-checked creation: once instance is set, the volatile read lets threads skip the lock,
     * and the second check stops two threads that both saw null from building two repositories.
     */
    public static UserRepository getInstance() {
        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository();
                }
            }
        }
        return instance;
    }


    /**
     * @功能描述 替换用户数据，该数据库保存着用户的关键信息，所以每次只能保存一份
     */
    public void replaceUser(User user) {
        List<User> users = userDao.loadAll();
        if (users != null && !users.isEmpty()) {
            userDao.deleteAll();
        }
        userDao.insertOrReplace(user);
    }

    public void deleteUser(User user) {
        userDao.delete(user);
    }

    public User getUser() {
        List<User> users = userDao.loadAll();
        if (users != null && !users.isEmpty()) {
            return users.get(0);
        } else {
            return new User();
        }
    }
}
