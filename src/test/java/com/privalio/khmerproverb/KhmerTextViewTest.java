/*
 * Checks that KhmerTextView chooses its font from its own text: text holding a character in the
 * Khmer range gets a Khmer font, and any other text gets Roboto-Condensed, both when built from
 * layout attributes and when set through setTextWithFont.
 */
package com.privalio.khmerproverb;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KhmerTextViewTest {
    Context context = RuntimeEnvironment.getApplication();

    KhmerTextView fromLayout(String text) {
        // Builds the view as layout inflation would, passing the text through the android:text
        // attribute.
        return new KhmerTextView(context,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, text).build());
    }

    @Test
    public void khmerTextGetsTheKhmerFontAndOtherTextRobotoCondensed() {
        assertEquals("Kh-Muol-Pali.ttf", KhmerProverbTest.font(fromLayout("\u1780")));
        KhmerTextView view = fromLayout("Close");
        assertEquals("Roboto-Condensed.ttf", KhmerProverbTest.font(view));

        view.setTextWithFont("\u1781", "Romnea.ttf");
        assertEquals("Romnea.ttf", KhmerProverbTest.font(view));
        // The Romnea argument is ignored for non-Khmer text, which falls back to Roboto-Condensed.
        view.setTextWithFont("Close", "Romnea.ttf");
        assertEquals("Roboto-Condensed.ttf", KhmerProverbTest.font(view));
    }
}
