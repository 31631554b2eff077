package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for ZBar's ImageScanner, whose native decoder cannot load here: it hands the image on to zxing, for
 * the symbologies enabled (all at first), and gives back the symbols found. The density settings have no
 * effect: zxing picks its own scan lines.
 */
public class ImageScanner {

    /** ZBar's symbology codes and the zxing formats they name. */
    private static final Map<Integer, BarcodeFormat> FORMATS = new HashMap<>();

    static {
        FORMATS.put(8, BarcodeFormat.EAN_8);
        FORMATS.put(9, BarcodeFormat.UPC_E);
        FORMATS.put(12, BarcodeFormat.UPC_A);
        FORMATS.put(13, BarcodeFormat.EAN_13);
        FORMATS.put(25, BarcodeFormat.ITF);
        FORMATS.put(34, BarcodeFormat.RSS_14);
        FORMATS.put(35, BarcodeFormat.RSS_EXPANDED);
        FORMATS.put(38, BarcodeFormat.CODABAR);
        FORMATS.put(39, BarcodeFormat.CODE_39);
        FORMATS.put(57, BarcodeFormat.PDF_417);
        FORMATS.put(64, BarcodeFormat.QR_CODE);
        FORMATS.put(93, BarcodeFormat.CODE_93);
        FORMATS.put(128, BarcodeFormat.CODE_128);
    }

    private final Set<BarcodeFormat> enabled = EnumSet.copyOf(FORMATS.values());

    private List<Symbol> results = Collections.emptyList();

    public void setConfig(int symbol, int config, int value) {
        if (config == Config.ENABLE) {
            Collection<BarcodeFormat> formats = symbol == Symbol.NONE ? FORMATS.values()
                    : FORMATS.containsKey(symbol) ? Collections.singleton(FORMATS.get(symbol))
                    : Collections.<BarcodeFormat>emptySet();
            if (value != 0) {
                enabled.addAll(formats);
            } else {
                enabled.removeAll(formats);
            }
        }
    }

    /** Returns how many symbols were found. */
    public int scanImage(Image image) {
        List<Symbol> found = new ArrayList<>();
        if (!enabled.isEmpty()) {
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.copyOf(enabled));
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(image.data,
                    image.width, image.height, 0, 0, image.width, image.height, false)));
            try {
                for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader())
                        .decodeMultiple(bitmap, hints)) {
                    found.add(new Symbol(result.getText()));
                }
            } catch (NotFoundException e) {
                // no symbol in the image
            }
        }
        results = found;
        return found.size();
    }

    public List<Symbol> getResults() {
        return results;
    }
}
