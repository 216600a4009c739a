/*
 * Maps the User entity to the USER table for greenDAO. Fifteen columns are listed in one fixed
 * order, and that order ties everything together: Properties ordinal n is column n in createTable,
 * cursor position offset+n in both readEntity methods, and bind index n+1 in both bindValues
 * methods. The row key is localId, stored in SQLite's integer primary key "_id" at ordinal 13.
 * When an entity is inserted with no localId, SQLite picks the rowid and updateKeyAfterInsert
 * copies it back into the entity. Any column change must be made in every one of these places at
 * once.
 */
package com.dornelio.mimi.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dornelio.mimi.storage.entity.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Quoted in the SQL below because USER is an SQL keyword.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, whether this is the primary key, and
         * column name; only LocalId sets the primary key flag.
         */
        public final static Property UserId = new Property(0, long.class, "userId", false, "USER_ID");
        public final static Property Nickname = new Property(1, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(4, String.class, "email", false, "EMAIL");
        public final static Property Level = new Property(5, int.class, "level", false, "LEVEL");
        public final static Property VipLevel = new Property(6, int.class, "vipLevel", false, "VIP_LEVEL");
        public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
        public final static Property Signature = new Property(8, String.class, "signature", false, "SIGNATURE");
        public final static Property Latitude = new Property(9, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(10, double.class, "longitude", false, "LONGITUDE");
        public final static Property Token = new Property(11, String.class, "token", false, "TOKEN");
        public final static Property Gender = new Property(12, int.class, "gender", false, "GENDER");
        /**
         * Boxed Long so that null can mean "not inserted yet"; the column name "_id" fits Android
         * cursor adapters, which look for that name.
         */
        public final static Property LocalId = new Property(13, Long.class, "localId", true, "_id");
        public final static Property Status = new Property(14, int.class, "status", false, "STATUS");
    }


    /**
     * Constructor without a session, for use outside a DaoSession.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running the statement again on an existing table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL because their getters can never return null; String and
        // localId columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"USER_ID\" INTEGER NOT NULL ," + // 0: userId
                "\"NICKNAME\" TEXT ," + // 1: nickname
                "\"AVATAR\" TEXT ," + // 2: avatar
                "\"PHONE\" TEXT ," + // 3: phone
                "\"EMAIL\" TEXT ," + // 4: email
                "\"LEVEL\" INTEGER NOT NULL ," + // 5: level
                "\"VIP_LEVEL\" INTEGER NOT NULL ," + // 6: vipLevel
                "\"ADDRESS\" TEXT ," + // 7: address
                "\"SIGNATURE\" TEXT ," + // 8: signature
                "\"LATITUDE\" REAL NOT NULL ," + // 9: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 10: longitude
                "\"TOKEN\" TEXT ," + // 11: token
                "\"GENDER\" INTEGER NOT NULL ," + // 12: gender
                "\"_id\" INTEGER PRIMARY KEY ," + // 13: localId
                "\"STATUS\" INTEGER NOT NULL);"); // 14: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /**
     * Used for greenDAO's own statement type; its twin below takes Android's SQLiteStatement and
     * must stay identical to it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // clearBindings sets every parameter back to NULL, so a skipped null field is stored as
        // NULL rather than a value left from the previous entity.
        stmt.clearBindings();
        // SQL parameters count from 1, so each field binds at its ordinal plus one: userId at
        // ordinal 0 binds to 1, status at ordinal 14 binds to 15.
        stmt.bindLong(1, entity.getUserId());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
        stmt.bindLong(6, entity.getLevel());
        stmt.bindLong(7, entity.getVipLevel());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(9, signature);
        }
        stmt.bindDouble(10, entity.getLatitude());
        stmt.bindDouble(11, entity.getLongitude());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(12, token);
        }
        stmt.bindLong(13, entity.getGender());
 
        Long localId = entity.getLocalId();
        if (localId != null) {
            // When localId is null, _id stays NULL and SQLite assigns the next rowid on insert.
            stmt.bindLong(14, localId);
        }
        stmt.bindLong(15, entity.getStatus());
    }

    /**
     * Android SQLiteStatement version of the method above, with the same indexes and null
     * handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
        stmt.bindLong(6, entity.getLevel());
        stmt.bindLong(7, entity.getVipLevel());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(9, signature);
        }
        stmt.bindDouble(10, entity.getLatitude());
        stmt.bindDouble(11, entity.getLongitude());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(12, token);
        }
        stmt.bindLong(13, entity.getGender());
 
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(14, localId);
        }
        stmt.bindLong(15, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the cursor, so that joined queries can
        // read several entities from one row; the key is the 14th column, offset+13.
        return cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Primitive columns are read without a null check because the table declares them NOT
        // NULL; text columns and _id map SQL NULL to Java null.
        User entity = new User( //
            cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // email
            cursor.getInt(offset + 5), // level
            cursor.getInt(offset + 6), // vipLevel
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // signature
            cursor.getDouble(offset + 9), // latitude
            cursor.getDouble(offset + 10), // longitude
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // token
            cursor.getInt(offset + 12), // gender
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // localId
            cursor.getInt(offset + 14) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevel(cursor.getInt(offset + 5));
        entity.setVipLevel(cursor.getInt(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSignature(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLatitude(cursor.getDouble(offset + 9));
        entity.setLongitude(cursor.getDouble(offset + 10));
        entity.setToken(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGender(cursor.getInt(offset + 12));
        entity.setLocalId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setStatus(cursor.getInt(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.setLocalId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Unlike getKey, this expects a non-null entity; false means the entity has not been
        // inserted yet.
        return entity.getLocalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows update calls and the refilling readEntity on this entity.
        return true;
    }
    
}
