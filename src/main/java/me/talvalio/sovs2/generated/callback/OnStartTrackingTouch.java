package me.talvalio.sovs2.generated.callback;

/**
 * Seek-bar touch-start callback of this module's bindings. It forwards to the binding that created it,
 * together with the source id of the expression.
 */
public final class OnStartTrackingTouch implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch {
    final Listener mListener;
    final int mSourceId;
    public OnStartTrackingTouch(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onStartTrackingTouch(android.widget.SeekBar callbackArg_0) {
        mListener._internalCallbackOnStartTrackingTouch(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnStartTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0);
    }
}
