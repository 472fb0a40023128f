/*
 * Starts dragging a silhouette tab on long press, carrying the view's tag as plain clip text and
 * as local state, with a shadow drawn from the tab binding's root.
 */
package me.talvalio.sovs2.view.camera

import android.content.ClipData
import android.content.ClipDescription
import android.os.Build
import android.view.View

import me.talvalio.sovs2.databinding.ItemSilhouetteTabBinding
import me.talvalio.sovs2.widget.TabDragShadowBuilder

class TabLongClickListener(private val binding: ItemSilhouetteTabBinding) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // On SDK 24 and below this returns false without dragging, so the long press is not
        // consumed, and a tag that is not a CharSequence gives null clip text.
        return (Build.VERSION.SDK_INT > 24) &&
                v!!.startDragAndDrop(
                    ClipData(
                        v.tag as? CharSequence,
                        arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                        ClipData.Item(
                            v.tag  as? CharSequence
                        )
                    ), TabDragShadowBuilder(binding.root), v.tag, 0
                )
    }
}
