/*
 * Forwards each flip, scale, rotation and point change from StickerView straight to SettingUtil,
 * so the sticker's latest settings are stored as they change.
 */
package me.talvalio.sovs2.view.camera

import me.talvalio.sovs.base.utils.SettingUtil
import me.talvalio.sovs.base.widget.StickerView

class StickerSettingListener : StickerView.SettingListener {
    override fun onFlip(flip: Boolean) {
        SettingUtil.updateFlip(flip)
    }

    override fun onScale(scale: Float) {
        SettingUtil.updateScale(scale)
    }

    override fun onRotation(rotation: Float) {
        SettingUtil.updateRotation(rotation)
    }

    override fun onPoint(x: Float, y: Float) {
        // The two coordinates are packed into a single PointF.
        SettingUtil.updatePoint(android.graphics.PointF(x, y))
    }
}
