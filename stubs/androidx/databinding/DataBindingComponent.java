// Stand-in for the AndroidX data-binding runtime (databinding-runtime 3.6.1, not served here), written from
// the calls of the app's generated-style binding classes.
package androidx.databinding;

/** Holder of instance binding adapters. The app has none, so this stays empty. */
public interface DataBindingComponent {
}
