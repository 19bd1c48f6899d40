// Stand-in for the outside Khmer detection library, which no registry serves: it tells from
// the text itself whether the text holds Khmer script.
package com.khmer.unicode;

public class KhmerDetector {
    public boolean isKhmer(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // The Khmer block and the Khmer Symbols block.
            if ((c >= '\u1780' && c <= '\u17FF') || (c >= '\u19E0' && c <= '\u19FF')) {
                return true;
            }
        }
        return false;
    }
}
