/*
 * Singleton access to the music table, kept to a single row: replaceMusic deletes every stored row
 * before inserting. getMusic returns the first row or, when the table is empty, a new blank Music
 * rather than null.
 */
package com.dornelio.mimi.storage.dbmanager;

import com.dornelio.mimi.db.greendao.MusicDao;
import com.dornelio.mimi.storage.entity.Music;

import java.util.List;

public class MusicRepository extends BaseDbManager {
    private static volatile MusicRepository instance;
    private MusicDao musicDao;

    private MusicRepository() {
        musicDao = super.getDaoSession().getMusicDao();
    }

    public static MusicRepository getInstance() {
        if (instance == null) {
            // The lock is UserRepository.class, the same monitor UserRepository.getInstance uses;
            // the volatile instance makes the second check see a fully built repository.
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new MusicRepository();
                }
            }
        }
        return instance;
    }


    /**
     * @功能描述 替换音乐数据，数据库中每次只保存一份
     */
    public void replaceMusic(Music music) {
        List<Music> musics = musicDao.loadAll();
        if (musics != null && !musics.isEmpty()) {
            musicDao.deleteAll();
        }
        musicDao.insertOrReplace(music);
    }

    public void deleteMusic(Music music) {
        musicDao.delete(music);
    }

    public Music getMusic() {
        List<Music> musics = musicDao.loadAll();
        if (musics != null && !musics.isEmpty()) {
            return musics.get(0);
        } else {
            return new Music();
        }
    }

    public List<Music> getAllMusic() {
        return musicDao.loadAll();
    }
}
