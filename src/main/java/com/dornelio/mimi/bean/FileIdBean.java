/*
 * Wraps the id of a merged file as one read-only string.
 */
package com.dornelio.mimi.bean;

/**
 * 分片合并后的文件编号
 */
public class FileIdBean {
    private String fileId;

    public String getFileId() {
        return fileId;
    }
}
