/*
 * Describes a track either by a single path or by a set of metadata strings, with a getter and
 * setter for each field. The metadata covers two picture links, a lyric link, a song id, a title,
 * a uid, an album title and an artist name. The two constructors fill separate fields: the path
 * constructor leaves all metadata null, and the metadata constructor leaves path null. There is no
 * no-argument constructor, so every instance is made through one of these two.
 */
package com.dornelio.mimi.bean;

public class OnlineMusic {
    /**
     * Set only by the one-argument constructor or by setPath.
     */
    private String path;

    private String pic_big;
    private String pic_small;
    private String lrclink;
    private String song_id;
    private String title;
    private String ting_uid;
    private String album_title;
    private String artist_name;

    public OnlineMusic(String path) {
        this.path = path;
    }

    /**
     * Parameters follow the field order. All eight are Strings, so arguments passed in the wrong
     * order still compile and end up in the wrong fields.
     */
    public OnlineMusic(String pic_big, String pic_small, String lrclink, String song_id, String title, String ting_uid, String album_title, String artist_name) {
        this.pic_big = pic_big;
        this.pic_small = pic_small;
        this.lrclink = lrclink;
        this.song_id = song_id;
        this.title = title;
        this.ting_uid = ting_uid;
        this.album_title = album_title;
        this.artist_name = artist_name;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public String getLrclink() {
        return lrclink;
    }

    public String getPath() {
        return path;
    }

    public String getPic_big() {
        return pic_big;
    }

    public String getPic_small() {
        return pic_small;
    }

    public String getSong_id() {
        return song_id;
    }

    public String getTing_uid() {
        return ting_uid;
    }

    public String getTitle() {
        return title;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public void setLrclink(String lrclink) {
        this.lrclink = lrclink;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPic_big(String pic_big) {
        this.pic_big = pic_big;
    }

    public void setPic_small(String pic_small) {
        this.pic_small = pic_small;
    }

    public void setSong_id(String song_id) {
        this.song_id = song_id;
    }

    public void setTing_uid(String ting_uid) {
        this.ting_uid = ting_uid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
