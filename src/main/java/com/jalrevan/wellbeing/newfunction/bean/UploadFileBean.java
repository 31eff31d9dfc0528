/*
 * Describes one local file for upload: a type flag, a name, a length and an absolute path, with
 * constructors for the common subsets and null-safe getters for the two strings.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;

/**
 * 上传文件bean类
 */
public class UploadFileBean implements Serializable {
    private int flag;//文件类型
    private String filename;//文件名
    private long filelength;//文件长度
    private String filepath;//文件在手机上的绝对路径
    public UploadFileBean() {}
    /**
     * flag is not set here, so it keeps 0, and the four-argument form is needed to give a type.
     */
    public UploadFileBean(String filename, long filelength, String filepath) {
        super();
        this.filename = filename;
        this.filelength = filelength;
        this.filepath = filepath;
    }
    public UploadFileBean(String filename, long filelength, String filepath, int flag) {
        super();
        this.filename = filename;
        this.filelength = filelength;
        this.filepath = filepath;
        this.flag=flag;
    }
    /**
     * This constructor leaves filename null, which getFilename reports as "".
     */
    public UploadFileBean(long filelength, String filepath) {
        super();

        this.filelength = filelength;
        this.filepath = filepath;
    }

    public String getFilename() {
        // Null becomes "", so callers never get null from this or from getFilepath.
        return filename==null?"":filename;
    }
    public void setFilename(String filename) {
        this.filename = filename;
    }
    public long getFilelength() {
        return filelength;
    }
    public void setFilelength(long filelength) {
        this.filelength = filelength;
    }
    public String getFilepath() {
        return filepath==null?"":filepath;
    }
    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
    public int getFlag() {
        return flag;
    }
    public void setFlag(int flag) {
        this.flag = flag;
    }


}
