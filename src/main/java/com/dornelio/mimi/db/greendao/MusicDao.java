/*
 * Maps Music entities to the MUSIC SQLite table for greenDAO. Properties gives each of the twelve
 * columns an ordinal, Java type, property name, key flag and column name. createTable and
 * dropTable issue the DDL, bindValues writes entity fields into statement slots 1 to 12, and
 * readEntity reads them back from a cursor starting at an offset. The id column is the row key,
 * written back into the entity after insert. The DDL column order, property ordinals, bind
 * positions and cursor offsets must all stay in step, or values land in the wrong fields.
 */
package com.dornelio.mimi.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dornelio.mimi.storage.entity.Music;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MUSIC".
*/
public class MusicDao extends AbstractDao<Music, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "MUSIC";

    /**
     * Properties of entity Music.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the column position: a property is read at cursor offset plus ordinal and
         * bound at ordinal plus one, so title (ordinal 3) is read at offset+3 and bound at slot 4.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property type = new Property(1, int.class, "type", false, "TYPE");
        /**
         * Primitive long and int properties correspond to NOT NULL columns and are always bound;
         * String and Long properties are nullable.
         */
        public final static Property songId = new Property(2, long.class, "songId", false, "SONG_ID");
        public final static Property title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property artist = new Property(4, String.class, "artist", false, "ARTIST");
        public final static Property album = new Property(5, String.class, "album", false, "ALBUM");
        public final static Property albumId = new Property(6, long.class, "albumId", false, "ALBUM_ID");
        public final static Property coverPath = new Property(7, String.class, "coverPath", false, "COVER_PATH");
        public final static Property duration = new Property(8, long.class, "duration", false, "DURATION");
        public final static Property path = new Property(9, String.class, "path", false, "PATH");
        public final static Property fileName = new Property(10, String.class, "fileName", false, "FILE_NAME");
        public final static Property fileSize = new Property(11, long.class, "fileSize", false, "FILE_SIZE");
    }


    public MusicDao(DaoConfig config) {
        super(config);
    }
    
    public MusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out increasing ids that are not reused after deletes;
        // this column order fixes the cursor positions read in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"SONG_ID\" INTEGER NOT NULL ," + // 2: songId
                "\"TITLE\" TEXT," + // 3: title
                "\"ARTIST\" TEXT," + // 4: artist
                "\"ALBUM\" TEXT," + // 5: album
                "\"ALBUM_ID\" INTEGER NOT NULL ," + // 6: albumId
                "\"COVER_PATH\" TEXT," + // 7: coverPath
                "\"DURATION\" INTEGER NOT NULL ," + // 8: duration
                "\"PATH\" TEXT," + // 9: path
                "\"FILE_NAME\" TEXT," + // 10: fileName
                "\"FILE_SIZE\" INTEGER NOT NULL );"); // 11: fileSize
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC\"";
        db.execSQL(sql);
    }

    /**
     * Same bindings as the SQLiteStatement overload below; both must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Music entity) {
        // Resets every slot to NULL, so a skipped null field is stored as NULL instead of keeping
        // a value bound for an earlier entity when the statement is reused.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, which lets SQLite assign the key on insert.
        Long id = entity.getDatabaseId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getSongId());
 
        // Null strings are skipped, so their columns stay NULL after clearBindings.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(5, artist);
        }
 
        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(6, album);
        }
        stmt.bindLong(7, entity.getAlbumId());
 
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(8, coverPath);
        }
        stmt.bindLong(9, entity.getDuration());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(10, path);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(11, fileName);
        }
        stmt.bindLong(12, entity.getFileSize());
    }

    /**
     * Android SQLiteStatement variant, with the same slot order and null handling as above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Music entity) {
        stmt.clearBindings();
 
        Long id = entity.getDatabaseId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getSongId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(5, artist);
        }
 
        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(6, album);
        }
        stmt.bindLong(7, entity.getAlbumId());
 
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(8, coverPath);
        }
        stmt.bindLong(9, entity.getDuration());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(10, path);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(11, fileName);
        }
        stmt.bindLong(12, entity.getFileSize());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway through a wider row; with offset 5,
        // for example, the id is read at 5 and songId at 7.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Music readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, while NOT NULL columns are read
        // directly; the argument order must match the Music constructor.
        Music entity = new Music( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.getLong(offset + 2), // songId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // artist
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // album
            cursor.getLong(offset + 6), // albumId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // coverPath
            cursor.getLong(offset + 8), // duration
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // path
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fileName
            cursor.getLong(offset + 11) // fileSize
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Music entity, int offset) {
        // Fills an existing entity in place, using the same column positions as the
        // constructor-based readEntity.
        entity.setDatabaseId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setSongId(cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArtist(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAlbum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAlbumId(cursor.getLong(offset + 6));
        entity.setCoverPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDuration(cursor.getLong(offset + 8));
        entity.setPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFileName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFileSize(cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Music entity, long rowId) {
        // Copies the new row id into the entity, so hasKey turns true after insert; for an INTEGER
        // PRIMARY KEY column this rowid is the _id value.
        entity.setDatabaseId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Music entity) {
        // Returns null for a null entity or for one not yet inserted.
        if(entity != null) {
            return entity.getDatabaseId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Music entity) {
        // Unlike getKey, this dereferences the entity, so the entity must not be null.
        return entity.getDatabaseId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write values back into existing entity objects, which
        // the in-place readEntity and updateKeyAfterInsert do through setters.
        return true;
    }
    
}
