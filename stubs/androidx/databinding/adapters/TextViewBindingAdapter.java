// Stand-in for the AndroidX data-binding adapters (databinding-adapters 3.6.1, not served here), written
// from the calls of the app's generated-style binding classes.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless it is unchanged; null counts as empty text. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text instanceof Spanned ? text.equals(old) : sameChars(text, old)) {
            return;
        }
        view.setText(text);
    }

    private static boolean sameChars(CharSequence a, CharSequence b) {
        if ((a == null) != (b == null)) {
            return false;
        }
        if (a == null) {
            return true;
        }
        if (a.length() != b.length()) {
            return false;
        }
        for (int i = 0; i < a.length(); i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /** Keeps the shadow's radius and offsets, with the given color. */
    public static void setShadowColor(TextView view, int color) {
        view.setShadowLayer(view.getShadowRadius(), view.getShadowDx(), view.getShadowDy(), color);
    }
}
