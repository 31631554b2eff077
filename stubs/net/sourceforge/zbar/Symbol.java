/*
 * Keeps only the decoded text, unlike ZBar's Symbol, which also reports type and location.
 */
package net.sourceforge.zbar;

/**
 * Stand-in for ZBar's Symbol: one decoded barcode. NONE (0) names every symbology in ImageScanner.setConfig.
 */
public class Symbol {

    public static final int NONE = 0;

    private final String data;

    Symbol(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
