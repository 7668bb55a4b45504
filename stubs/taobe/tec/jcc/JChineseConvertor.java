/*
 * Stand-in for the jcc Chinese converter (not served by any registry): simplified <-> traditional
 * Chinese, handed to the platform's ICU transliterators (android.icu.text.Transliterator).
 */
package taobe.tec.jcc;

import android.icu.text.Transliterator;

import java.io.IOException;

public class JChineseConvertor {

    private static JChineseConvertor instance;

    private final Transliterator toTraditional;
    private final Transliterator toSimplified;

    private JChineseConvertor() throws IOException {
        try {
            toTraditional = Transliterator.getInstance("Simplified-Traditional");
            toSimplified = Transliterator.getInstance("Traditional-Simplified");
        } catch (RuntimeException e) {
            throw new IOException("no Chinese conversion table", e);
        }
    }

    public static synchronized JChineseConvertor getInstance() throws IOException {
        if (instance == null) {
            instance = new JChineseConvertor();
        }
        return instance;
    }

    /** Simplified to traditional. */
    public String s2t(String text) {
        return text == null ? null : toTraditional.transliterate(text);
    }

    /** Traditional to simplified. */
    public String t2s(String text) {
        return text == null ? null : toSimplified.transliterate(text);
    }
}
