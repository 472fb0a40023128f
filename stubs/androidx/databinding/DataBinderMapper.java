// Stand-in for the AndroidX data-binding runtime (databinding-runtime 3.6.1, not served here), written from
// the calls of the app's generated-style binding classes.
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/** Maps a layout resource id (and the root's layout tag) to the binding class of one module. */
public abstract class DataBinderMapper {
    /** The binding of a single-root layout, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding of a merge-root layout (several roots), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag such as {@code layout/item_x_0}, or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null. */
    public abstract String convertBrIdToString(int localId);

    /** Mappers of the modules this one depends on; none by default. */
    @NonNull
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
