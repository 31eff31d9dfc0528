// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the kinds of media the gallery offers.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofAll() { return 0; }
    public static int ofImage() { return 1; }
    public static int ofVideo() { return 2; }
    public static int ofAudio() { return 3; }

    /** The MIME type the system picker is asked for. */
    public static String toMime(int type) {
        switch (type) {
            case 1: return "image/*";
            case 2: return "video/*";
            case 3: return "audio/*";
            default: return "*/*";
        }
    }
}
