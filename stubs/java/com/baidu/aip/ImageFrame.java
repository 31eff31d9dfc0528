// Stand-in for Baidu Face SDK com.baidu.aip.ImageFrame: one camera frame as ARGB pixels, with a use count.
package com.baidu.aip;

public class ImageFrame {
    private final int[] argb;
    private final int width;
    private final int height;
    private int uses;

    public ImageFrame(int[] argb, int width, int height) {
        this.argb = argb;
        this.width = width;
        this.height = height;
    }

    public int[] getArgb() {
        return argb;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public synchronized void retain() {
        uses++;
    }

    public synchronized void release() {
        uses--;
    }
}
