/*
 * Bundles several optional sections of one request, each a nested bean with its own fields, plus
 * an itemIds string. The getters and setters only store and return references, so a caller fills
 * in just the sections it needs and the others stay null. Nothing here ties the sections together;
 * for example, nothing forces the letterId values inside the nested beans to match each other.
 */
package com.dornelio.mimi.bean.buy;

public class BaseBean {

    /**
     * backLetter : {"letterId":"信件id","reUserId":"回复用户id"}
     * beTop : {"letterId":"62342570934235092","type":"置顶类型（1置顶24小时，2置顶48小时，3置顶72小时）"}
     * itemIds : 道具多个用英文逗号分隔,ids(1-10)
     * qqNotice : {"letterId":"","sourceNum":"来源QQ","type":"类型（0回信，1每天）"}
     * randomLetter : {"letterId":"信件id","sex":"性别（0女,1男）","type":"类型（ 1：50 2：500 3：500）"}
     * sendNotice : {"letterId":"填写?补发信id必传","mobile":"收信人手机号","preSendTime":"预发送时间"}
     * voiceNotice : {"letterId":"","sourceNum":"来源手机号","type":"类型（0回信，1每天）"}
     * wxNotice : {"letterId":"","sourceNum":"来源微信","type":"类型（0回信，1每天）"}
     * writingPaper : {"letterId":"信件id","wid":"信纸id"}
     */

    private BackLetterBean backLetter;
    private BeTopBean beTop;
    /**
     * Kept as one raw string rather than a list, so the ids are neither split nor checked here;
     * whoever reads it must split on the separator.
     */
    private String itemIds;
    private QQNoticeBean qqNotice;
    private RandomLetterBean randomLetter;
    private SendNoticeBean sendNotice;
    private VoiceNoticeBean voiceNotice;
    /**
     * The declaration order of these fields differs from the order in the comment above, but
     * nothing in this class depends on field order.
     */
    private WritingPaper writingPaper;
    private WxNoticeBean wxNotice;

    public BackLetterBean getBackLetter() {
        return backLetter;
    }

    public BeTopBean getBeTop() {
        return beTop;
    }

    public String getItemIds() {
        return itemIds;
    }

    public QQNoticeBean getQqNotice() {
        return qqNotice;
    }

    public RandomLetterBean getRandomLetter() {
        return randomLetter;
    }

    public SendNoticeBean getSendNotice() {
        return sendNotice;
    }

    public VoiceNoticeBean getVoiceNotice() {
        return voiceNotice;
    }

    public WritingPaper getWritingPaper() {
        return writingPaper;
    }

    public WxNoticeBean getWxNotice() {
        return wxNotice;
    }

    /**
     * Each setter stores the reference it is given without copying it, so later changes to that
     * nested bean also show through the matching getter.
     */
    public void setBackLetter(BackLetterBean backLetter) {
        this.backLetter = backLetter;
    }

    public void setBeTop(BeTopBean beTop) {
        this.beTop = beTop;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public void setQqNotice(QQNoticeBean qqNotice) {
        this.qqNotice = qqNotice;
    }

    public void setRandomLetter(RandomLetterBean randomLetter) {
        this.randomLetter = randomLetter;
    }

    public void setSendNotice(SendNoticeBean sendNotice) {
        this.sendNotice = sendNotice;
    }

    public void setVoiceNotice(VoiceNoticeBean voiceNotice) {
        this.voiceNotice = voiceNotice;
    }

    public void setWritingPaper(WritingPaper writingPaper) {
        this.writingPaper = writingPaper;
    }

    public void setWxNotice(WxNoticeBean wxNotice) {
        this.wxNotice = wxNotice;
    }
}
