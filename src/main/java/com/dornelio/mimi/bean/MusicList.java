/*
 * Holds a total and a current counter as ints, plus a list of RecordsBean entries. Each entry
 * carries a music id, name, singer, image and music URLs, a creation time, and two boolean flags.
 * Fields stay at their defaults (0, false or null) until set.
 */
package com.dornelio.mimi.bean;

import java.util.List;

public class MusicList {

    private int total;
    private int current;
    /**
     * Null until setRecords is called, and toString prints a null list as "null".
     */
    private List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // RecordsBean has no toString of its own, so each record prints as its class name and hash
        // code rather than its fields.
        return "MusicList{" +
                "total=" + total +
                ", current=" + current +
                ", records=" + records +
                '}';
    }

    public static class RecordsBean {

        /**
         * checked and isPlay are stored beside the record data and default to false.
         */
        private boolean checked;
        /**
         * createTime is a long here, while the time fields in HenJListBean are Strings.
         */
        private long createTime;
        private String imageUrl;
        private String musicId;
        private String musicName;
        private String musicUrl;
        private String singer;
        /**
         * Accessed through isPlay() and setPlay(boolean), so by JavaBean naming the property is
         * called play.
         */
        private boolean isPlay;

        public long getCreateTime() {
            return createTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMusicId() {
            return musicId;
        }

        public String getMusicName() {
            return musicName;
        }

        public String getMusicUrl() {
            return musicUrl;
        }

        public String getSinger() {
            return singer;
        }

        public boolean isChecked() {
            return checked;
        }

        public boolean isPlay() {
            return isPlay;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMusicId(String musicId) {
            this.musicId = musicId;
        }

        public void setMusicName(String musicName) {
            this.musicName = musicName;
        }

        public void setMusicUrl(String musicUrl) {
            this.musicUrl = musicUrl;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }

        public void setSinger(String singer) {
            this.singer = singer;
        }
    }
}
