/*
 * Data entity for a music track read and written through MusicDao, with server, file and
 * descriptive fields and plain accessors. The full constructor fills the stored fields but leaves
 * songId, title, artist, album, albumId, coverPath and fileSize at their defaults. Two tracks
 * count as equal when they share a positive serverId, or when their file name, path, MD5 and
 * update time all match.
 */
package com.dornelio.mimi.storage.entity;

import android.text.TextUtils;

public class Music {
    public interface MusicSource {
        int SOURCE_LOCAL = 0;
        int SOURCE_REMOTE = 1;
    }

    /**
     * Boxed so it can be null, as the no-argument constructor leaves it.
     */
    private Long databaseId;
    private long   serverId;
    private String path;
    private String fileName;
    private int    type;
    /**
     * size is set by the full constructor, fileSize only by setFileSize; equals uses neither.
     */
    private long   size;
    private String remark;
    private String md5;
    /**
     * Part of the equality key when the serverIds do not match.
     */
    private long   updateTime;
    private String extra;
    private String thumbnail;
    private long duration;
    private long songId;
    private String title;
    private String artist;
    private String album;
    private long albumId;
    private String coverPath;
    private long fileSize;

    /**
     * Parameter order differs from the field order, with type before serverId and path after
     * fileName, so positional calls must follow this list.
     */
    public Music(Long databaseId, int type, long serverId, String fileName, String path, String md5,
                 long size, String remark, long updateTime, String extra, String thumbnail,
                 long duration) {
        this.databaseId = databaseId;
        this.type = type;
        this.serverId = serverId;
        this.fileName = fileName;
        this.path = path;
        this.md5 = md5;
        this.size = size;
        this.remark = remark;
        this.updateTime = updateTime;
        this.extra = extra;
        this.thumbnail = thumbnail;
        this.duration = duration;
    }

    public Music() {
    }

    public void setDatabaseId(Long databaseId) {
        this.databaseId = databaseId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public boolean equals(Object obj) {

        // Only other.serverId is tested for being positive. Two tracks with serverId 7 are equal
        // whatever their paths, while serverId 0 on the other track falls back to comparing
        // fileName, path, md5 and updateTime. TextUtils.equals counts two nulls as equal, so two
        // blank new Music() objects, whose updateTime is 0, are equal.
        if (!(obj instanceof Music)) {
            return false;
        }
        Music other = (Music) obj;
        if (other.serverId > 0 && other.serverId == serverId) {
            return true;
        }
        return TextUtils.equals(other.fileName, fileName) &&
                TextUtils.equals(other.path, path) &&
                TextUtils.equals(other.md5, md5) && other.updateTime
                == updateTime;
    }

    /**
     * Constant, because two tracks can be equal through serverId alone or through the other
     * fields alone, so no single field can be mixed in without giving equal tracks different
     * hashes.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getDuration() {
        return duration;
    }

    public Long getDatabaseId() {
        return this.databaseId;
    }

    public String getExtra() {
        return extra;
    }

    public long getServerId() {
        return serverId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSize() {
        return size;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getMd5() {
        return md5;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getSongId() {
        return songId;
    }

    public void setSongId(long songId) {
        this.songId = songId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
