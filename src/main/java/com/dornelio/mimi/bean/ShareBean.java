/*
 * Carries what a share needs: image URL, title, body text and target URL, each a string with only
 * a getter.
 */
package com.dornelio.mimi.bean;

/**
 * 分享内容
 */
public class ShareBean {
    private String imageUrl;
    private String title;
    private String content;
    private String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
