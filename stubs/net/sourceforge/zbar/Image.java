package net.sourceforge.zbar;

/**
 * Stand-in for ZBar's Image: a camera frame whose first width x height bytes are its luminance (Y800/GREY, as
 * the start of an NV21 preview frame is); the format named is taken to be one of those.
 */
public class Image {

    final int width;

    final int height;

    byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
