// Stand-in for the AndroidX data-binding adapters (databinding-adapters 3.6.1, not served here), written
// from the calls of the app's generated-style binding classes.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
