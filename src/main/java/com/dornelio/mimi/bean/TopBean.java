/*
 * Models one page of letters: records holds the entries, and each RecordsBean can travel in a
 * Parcel. RecordsBean writes and reads its fields in one fixed order and encodes booleans as a
 * byte of 1 or 0. It sends the file list through FileinfosBean's creator and puts a presence byte
 * before each of its other nested objects. The music, voice, paper, circle and post-type holders
 * are not Parcelable, so RecordsBean reads and writes their private fields directly, which Java
 * allows inside the enclosing class.
 */
package com.dornelio.mimi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 信件分页列表
 */
public class TopBean {

    private List<RecordsBean> records;

    /**
     * Returns the stored list itself, not a copy, and returns null if the list was never set.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 一封信件；itemType与checked由界面设置
     */
    public static class RecordsBean implements Parcelable {
        private String letterId;
        private String userId;
        private String letterContent;
        private int commentNum;
        private int thumbupNum;
        private boolean isThumple;
        private long createTime;
        private long sendTime;
        private long expireTime;
        private int expireState;
        private int isRead;
        private int isInIndex;
        private int isSend;
        private int readNum;
        private String region;
        private long betopExpireTime;
        private int itemType;
        private boolean checked;
        private ArrayList<FileinfosBean> fileinfos;
        private MusicBean music;
        private VoiceFile voiceFile;
        private PaperInfoBean paperInfo;
        private CircleInfoBean circleInfo;
        private PostTypeJsonBean postTypeJson;

        /**
         * Leaves every field at its default: null references, 0 for numbers and false for flags.
         */
        public RecordsBean() {
        }

        /**
         * Reads must match writeToParcel field for field. A Parcel has no field names, so adding
         * or reordering one read shifts every later value.
         */
        protected RecordsBean(Parcel in) {
            letterId = in.readString();
            userId = in.readString();
            letterContent = in.readString();
            commentNum = in.readInt();
            thumbupNum = in.readInt();
            // Booleans travel as one byte, and any nonzero byte reads back as true.
            isThumple = in.readByte() != 0;
            createTime = in.readLong();
            sendTime = in.readLong();
            expireTime = in.readLong();
            expireState = in.readInt();
            isRead = in.readInt();
            isInIndex = in.readInt();
            isSend = in.readInt();
            readNum = in.readInt();
            region = in.readString();
            betopExpireTime = in.readLong();
            itemType = in.readInt();
            checked = in.readByte() != 0;
            // A null list written by writeTypedList is stored as length -1 and comes back null
            // here, so null and empty stay distinct.
            fileinfos = in.createTypedArrayList(FileinfosBean.CREATOR);
            // Each nested object is preceded by a presence byte; when it is 0, the object stays
            // null and none of its fields are read. For example, with music null the writer puts
            // 0, this branch is skipped, and the next byte read is voiceFile's presence byte.
            if (in.readByte() != 0) {
                music = new MusicBean();
                music.musicUrl = in.readString();
                music.palying = in.readByte() != 0;
            }
            if (in.readByte() != 0) {
                voiceFile = new VoiceFile();
                voiceFile.fileUrl = in.readString();
                voiceFile.duration = in.readInt();
                voiceFile.play = in.readByte() != 0;
            }
            if (in.readByte() != 0) {
                paperInfo = new PaperInfoBean();
                paperInfo.imageUrl = in.readString();
            }
            if (in.readByte() != 0) {
                circleInfo = new CircleInfoBean();
                circleInfo.circleName = in.readString();
            }
            if (in.readByte() != 0) {
                postTypeJson = new PostTypeJsonBean();
                postTypeJson.postType = in.readString();
                postTypeJson.postTypeNum = in.readString();
            }
        }

        public String getLetterId() {
            return letterId;
        }

        public String getUserId() {
            return userId;
        }

        public String getLetterContent() {
            return letterContent;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getThumbupNum() {
            return thumbupNum;
        }

        public void setThumbupNum(int thumbupNum) {
            this.thumbupNum = thumbupNum;
        }

        public boolean isIsThumple() {
            return isThumple;
        }

        public void setIsThumple(boolean isThumple) {
            this.isThumple = isThumple;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getSendTime() {
            return sendTime;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public int getExpireState() {
            return expireState;
        }

        public void setExpireState(int expireState) {
            this.expireState = expireState;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public int getIsInIndex() {
            return isInIndex;
        }

        public int getIsSend() {
            return isSend;
        }

        public void setIsSend(int isSend) {
            this.isSend = isSend;
        }

        public int getReadNum() {
            return readNum;
        }

        public String getRegion() {
            return region;
        }

        public long getBetopExpireTime() {
            return betopExpireTime;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public ArrayList<FileinfosBean> getFileinfos() {
            return fileinfos;
        }

        public MusicBean getMusic() {
            return music;
        }

        public VoiceFile getVoiceFile() {
            return voiceFile;
        }

        public PaperInfoBean getPaperInfo() {
            return paperInfo;
        }

        public CircleInfoBean getCircleInfo() {
            return circleInfo;
        }

        public PostTypeJsonBean getPostTypeJson() {
            return postTypeJson;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(letterId);
            dest.writeString(userId);
            dest.writeString(letterContent);
            dest.writeInt(commentNum);
            dest.writeInt(thumbupNum);
            dest.writeByte((byte) (isThumple ? 1 : 0));
            dest.writeLong(createTime);
            dest.writeLong(sendTime);
            dest.writeLong(expireTime);
            dest.writeInt(expireState);
            dest.writeInt(isRead);
            dest.writeInt(isInIndex);
            dest.writeInt(isSend);
            dest.writeInt(readNum);
            dest.writeString(region);
            dest.writeLong(betopExpireTime);
            dest.writeInt(itemType);
            dest.writeByte((byte) (checked ? 1 : 0));
            // Each element is written with its own writeToParcel, which FileinfosBean.CREATOR
            // reverses on the read side.
            dest.writeTypedList(fileinfos);
            // The presence byte is written even when the object is null, so the reader always has
            // a byte to check.
            dest.writeByte((byte) (music != null ? 1 : 0));
            if (music != null) {
                dest.writeString(music.musicUrl);
                dest.writeByte((byte) (music.palying ? 1 : 0));
            }
            dest.writeByte((byte) (voiceFile != null ? 1 : 0));
            if (voiceFile != null) {
                dest.writeString(voiceFile.fileUrl);
                dest.writeInt(voiceFile.duration);
                dest.writeByte((byte) (voiceFile.play ? 1 : 0));
            }
            dest.writeByte((byte) (paperInfo != null ? 1 : 0));
            if (paperInfo != null) {
                dest.writeString(paperInfo.imageUrl);
            }
            dest.writeByte((byte) (circleInfo != null ? 1 : 0));
            if (circleInfo != null) {
                dest.writeString(circleInfo.circleName);
            }
            dest.writeByte((byte) (postTypeJson != null ? 1 : 0));
            if (postTypeJson != null) {
                dest.writeString(postTypeJson.postType);
                dest.writeString(postTypeJson.postTypeNum);
            }
        }

        /**
         * Parcelable needs a static CREATOR. createFromParcel delegates to the protected
         * constructor, and newArray allocates an array of nulls.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel source) {
                return new RecordsBean(source);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };

        /**
         * 图片或视频：fileType 1图片 2视频
         */
        public static class FileinfosBean implements Parcelable {
            private String fileUrl;
            private int fileType;
            /**
             * realWidth and realHeight are public and mutable, and they are parceled after
             * fileType in the same order the constructor reads them.
             */
            public int realWidth;
            public int realHeight;

            public FileinfosBean() {
            }

            /**
             * Same order as writeToParcel: URL, type, width, height.
             */
            protected FileinfosBean(Parcel in) {
                fileUrl = in.readString();
                fileType = in.readInt();
                realWidth = in.readInt();
                realHeight = in.readInt();
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public int getFileType() {
                return fileType;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(fileUrl);
                dest.writeInt(fileType);
                dest.writeInt(realWidth);
                dest.writeInt(realHeight);
            }

            public static final Creator<FileinfosBean> CREATOR = new Creator<FileinfosBean>() {
                @Override
                public FileinfosBean createFromParcel(Parcel source) {
                    return new FileinfosBean(source);
                }

                @Override
                public FileinfosBean[] newArray(int size) {
                    return new FileinfosBean[size];
                }
            };
        }

        /**
         * 背景音乐
         */
        public static class MusicBean {
            private String musicUrl;
            /**
             * palying has a setter and is parceled with the letter, so a state set before a round
             * trip comes back with it.
             */
            private boolean palying;

            public String getMusicUrl() {
                return musicUrl;
            }

            public boolean isPalying() {
                return palying;
            }

            public void setPalying(boolean palying) {
                this.palying = palying;
            }
        }

        /**
         * 语音
         */
        public static class VoiceFile {
            private String fileUrl;
            private int duration;
            /**
             * play is mutable like palying and is parceled after fileUrl and duration.
             */
            private boolean play;

            public String getFileUrl() {
                return fileUrl;
            }

            public int getDuration() {
                return duration;
            }

            public boolean isPlay() {
                return play;
            }

            public void setPlay(boolean play) {
                this.play = play;
            }
        }

        /**
         * 信纸
         */
        public static class PaperInfoBean {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }

        /**
         * 所在圈子
         */
        public static class CircleInfoBean {
            private String circleName;

            public String getCircleName() {
                return circleName;
            }
        }

        /**
         * 寄信方式与编号
         */
        public static class PostTypeJsonBean {
            /**
             * Both are strings, parceled in this order after the post-type presence byte.
             */
            private String postType;
            private String postTypeNum;

            public String getPostType() {
                return postType;
            }

            public String getPostTypeNum() {
                return postTypeNum;
            }
        }
    }
}
