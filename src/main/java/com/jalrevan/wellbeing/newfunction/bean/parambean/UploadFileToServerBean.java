/*
 * Plain holder with public fields for a file's name and its size as an int.
 */
package com.jalrevan.wellbeing.newfunction.bean.parambean;

public class UploadFileToServerBean {
    public String fileName;
    public int fileSize;
}
