/*
 * Carries one item made of a letter record (TopBean.RecordsBean), an impression profile and a list
 * of tags, and makes all of it Parcelable so it can travel in an Intent or Bundle. Each class
 * writes its fields in writeToParcel and reads them back in its Parcel constructor, in exactly the
 * same order and with the same types. Android rebuilds each class through its CREATOR field. The
 * outer class hands the profile and tags to the nested classes, so adding or reordering a field
 * means changing both the writer and the reader together.
 */
package com.dornelio.mimi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HenJListBean implements Parcelable {

    /**
     * writeParcelable only accepts a Parcelable, so TopBean.RecordsBean must implement Parcelable.
     */
    private TopBean.RecordsBean impressionLetter;
    private ImpressionInfoBean impressionInfo;
    private List<TagInfosBean> tagInfos;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public HenJListBean() {
    }

    public ImpressionInfoBean getImpressionInfo() {
        return impressionInfo;
    }

    public TopBean.RecordsBean getImpressionLetter() {
        return impressionLetter;
    }

    public List<TagInfosBean> getTagInfos() {
        return tagInfos;
    }

    public void setImpressionInfo(ImpressionInfoBean impressionInfo) {
        this.impressionInfo = impressionInfo;
    }

    public void setImpressionLetter(TopBean.RecordsBean impressionLetter) {
        this.impressionLetter = impressionLetter;
    }

    public void setTagInfos(List<TagInfosBean> tagInfos) {
        this.tagInfos = tagInfos;
    }

    @Override
    public String toString() {
        // Relies on the nested toString methods, so a logged item shows every profile field,
        // including mobile, qqNum and wxNum.
        return "HenJListBean{" +
                "impressionLetter=" + impressionLetter +
                ", impressionInfo=" + impressionInfo +
                ", tagInfos=" + tagInfos +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the content and writes a marker for null,
        // so a null letter or profile comes back as null.
        dest.writeParcelable(this.impressionLetter, flags);
        dest.writeParcelable(this.impressionInfo, flags);
        // writeTypedList writes each tag without its class name, so the reader must name
        // TagInfosBean.CREATOR. A null list comes back as null.
        dest.writeTypedList(this.tagInfos);
    }

    protected HenJListBean(Parcel in) {
        // The reads must follow the write order of letter, profile, tags. Each class loader lets
        // readParcelable find the class whose name was stored.
        this.impressionLetter = in.readParcelable(TopBean.RecordsBean.class.getClassLoader());
        this.impressionInfo = in.readParcelable(ImpressionInfoBean.class.getClassLoader());
        this.tagInfos = in.createTypedArrayList(TagInfosBean.CREATOR);
    }

    /**
     * Android looks up this public static field by its exact name, CREATOR, when rebuilding the
     * object from a parcel.
     */
    public static final Parcelable.Creator<HenJListBean> CREATOR = new Parcelable.Creator<HenJListBean>() {
        @Override
        public HenJListBean createFromParcel(Parcel source) {
            return new HenJListBean(source);
        }

        @Override
        public HenJListBean[] newArray(int size) {
            // Lets Android build correctly typed arrays of this class.
            return new HenJListBean[size];
        }
    };

    /**
     * Holds profile data mostly as Strings, including ids, dates and height. Only sex is an int
     * and delete a boolean.
     */
    public static class ImpressionInfoBean implements Parcelable {

        private String impressionId;
        private String userId;
        private String createTime;
        private String updateTime;
        private String letterId;
        private String tags;
        private String mobile;
        private String height;
        private String qqNum;
        private String wxNum;
        private String name;
        private String birthday;
        /**
         * sex is a raw int code; no values for it are defined here.
         */
        private int sex;
        private String liveCity;
        private String stuCity;
        private String bornCity;
        /**
         * Travels through the parcel as a single byte.
         */
        private boolean delete;

        public ImpressionInfoBean() {
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBornCity() {
            return bornCity;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHeight() {
            return height;
        }

        public String getImpressionId() {
            return impressionId;
        }

        public String getLetterId() {
            return letterId;
        }

        public String getLiveCity() {
            return liveCity;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getQqNum() {
            return qqNum;
        }

        public int getSex() {
            return sex;
        }

        public String getStuCity() {
            return stuCity;
        }

        public String getTags() {
            return tags;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getWxNum() {
            return wxNum;
        }

        public boolean isDelete() {
            return delete;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBornCity(String bornCity) {
            this.bornCity = bornCity;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setImpressionId(String impressionId) {
            this.impressionId = impressionId;
        }

        public void setLetterId(String letterId) {
            this.letterId = letterId;
        }

        public void setLiveCity(String liveCity) {
            this.liveCity = liveCity;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQqNum(String qqNum) {
            this.qqNum = qqNum;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStuCity(String stuCity) {
            this.stuCity = stuCity;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWxNum(String wxNum) {
            this.wxNum = wxNum;
        }

        @Override
        public String toString() {
            return "ImpressionInfoBean{" +
                    "impressionId='" + impressionId + '\'' +
                    ", userId='" + userId + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", letterId='" + letterId + '\'' +
                    ", tags='" + tags + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", height='" + height + '\'' +
                    ", qqNum='" + qqNum + '\'' +
                    ", wxNum='" + wxNum + '\'' +
                    ", name='" + name + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", sex=" + sex +
                    ", liveCity='" + liveCity + '\'' +
                    ", stuCity='" + stuCity + '\'' +
                    ", bornCity='" + bornCity + '\'' +
                    ", delete=" + delete +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes fifteen Strings, one int and one byte, in this order. The Parcel constructor
            // below reads the same sequence.
            dest.writeString(this.impressionId);
            dest.writeString(this.userId);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
            dest.writeString(this.letterId);
            dest.writeString(this.tags);
            dest.writeString(this.mobile);
            dest.writeString(this.height);
            dest.writeString(this.qqNum);
            dest.writeString(this.wxNum);
            dest.writeString(this.name);
            dest.writeString(this.birthday);
            // sex sits between birthday and liveCity on both sides. Moving it on only one side
            // would shift every later field into the wrong place.
            dest.writeInt(this.sex);
            dest.writeString(this.liveCity);
            dest.writeString(this.stuCity);
            dest.writeString(this.bornCity);
            // true is written as 1 and false as 0; the reader treats any non-zero byte as true.
            dest.writeByte(this.delete ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads must match writeToParcel in order and type. A mismatch does not fail here; it
         * silently puts values into the wrong fields.
         */
        protected ImpressionInfoBean(Parcel in) {
            this.impressionId = in.readString();
            this.userId = in.readString();
            this.createTime = in.readString();
            this.updateTime = in.readString();
            this.letterId = in.readString();
            this.tags = in.readString();
            this.mobile = in.readString();
            this.height = in.readString();
            this.qqNum = in.readString();
            this.wxNum = in.readString();
            this.name = in.readString();
            this.birthday = in.readString();
            this.sex = in.readInt();
            this.liveCity = in.readString();
            this.stuCity = in.readString();
            this.bornCity = in.readString();
            this.delete = in.readByte() != 0;
        }

        public static final Creator<ImpressionInfoBean> CREATOR = new Creator<ImpressionInfoBean>() {
            @Override
            public ImpressionInfoBean createFromParcel(Parcel source) {
                return new ImpressionInfoBean(source);
            }

            @Override
            public ImpressionInfoBean[] newArray(int size) {
                return new ImpressionInfoBean[size];
            }
        };
    }

    /**
     * One tag with a numeric id, type and sort value, a name, two time strings and an isCheck
     * flag. The flag is parceled along with the rest.
     */
    public static class TagInfosBean implements Parcelable {

        private int tagId;
        private int tagType;
        private int sort;
        private String tagName;
        private String createTime;
        private String updateTime;
        /**
         * Accessed through isCheck() and setCheck(boolean), so by JavaBean naming the property is
         * called check, not isCheck.
         */
        private boolean isCheck;

        public TagInfosBean() {
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getSort() {
            return sort;
        }

        public int getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public int getTagType() {
            return tagType;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public String toString() {
            return "TagInfosBean{" +
                    "tagId=" + tagId +
                    ", tagType=" + tagType +
                    ", sort=" + sort +
                    ", tagName='" + tagName + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", isCheck=" + isCheck +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes three ints, three Strings and then the flag as a byte; the Parcel constructor
            // reads the same sequence.
            dest.writeInt(this.tagId);
            dest.writeInt(this.tagType);
            dest.writeInt(this.sort);
            dest.writeString(this.tagName);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
            dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        }

        protected TagInfosBean(Parcel in) {
            this.tagId = in.readInt();
            this.tagType = in.readInt();
            this.sort = in.readInt();
            this.tagName = in.readString();
            this.createTime = in.readString();
            this.updateTime = in.readString();
            this.isCheck = in.readByte() != 0;
        }

        /**
         * The outer class's createTypedArrayList also uses this CREATOR to rebuild each tag.
         */
        public static final Parcelable.Creator<TagInfosBean> CREATOR = new Parcelable.Creator<TagInfosBean>() {
            @Override
            public TagInfosBean createFromParcel(Parcel source) {
                return new TagInfosBean(source);
            }

            @Override
            public TagInfosBean[] newArray(int size) {
                return new TagInfosBean[size];
            }
        };
    }
}
