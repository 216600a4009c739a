/*
 * Pairs an impression id with its tags, both as Strings. Nothing here defines how several tags are
 * packed into the one String.
 */
package com.dornelio.mimi.bean;

public class ImpressionTagBean {
    private String impressionId;
    private String tags;

    public String getImpressionId() {
        return impressionId;
    }

    public String getTags() {
        return tags;
    }

    public void setImpressionId(String impressionId) {
        this.impressionId = impressionId;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
