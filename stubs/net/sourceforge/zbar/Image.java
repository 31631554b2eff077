package net.sourceforge.zbar;

/**
 * Stand-in for ZBar's Image: a camera frame whose first width x height bytes are its luminance (Y800/GREY, as
 * the start of an NV21 preview frame is), or a picture's ARGB pixels (RGB4), which convert turns into luminance.
 */
public class Image {

    final int width;

    final int height;

    byte[] data;

    /**
     * The format is ignored and the data is always read as luminance, where ZBar's Image keeps the
     * format it is given.
     */
    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
    }

    private int[] pixels;

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setData(int[] pixels) {
        this.pixels = pixels;
    }

    /** This image as luminance (the only format the scanner reads). */
    public Image convert(String format) {
        Image grey = new Image(width, height, format);
        grey.data = data;
        if (pixels != null) {
            grey.data = new byte[width * height];
            for (int i = 0; i < grey.data.length; i++) {
                int p = pixels[i];
                grey.data[i] = (byte) ((((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000);
            }
        }
        return grey;
    }
}
