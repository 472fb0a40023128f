/*
 * Builds the drag shadow for a tab: a white rounded card with a black shadow layer, with a
 * snapshot of the view drawn centered on it.
 */
package me.talvalio.sovs2.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.view.View

class TabDragShadowBuilder(val v: View) : View.DragShadowBuilder(v) {
    override fun onProvideShadowMetrics(size: Point, touch: Point) {
        val width = view.width * 4 /3
        val height = view.width * 4 /3
        size.set(width, height)
        // Both sides come from the width, so the shadow is square, and the touch point lies below
        // it, e.g. a width of 90 gives 120x120 with the touch at (60, 144).
        touch.set(width/2, height * 6/5)
    }

    override fun onDrawShadow(canvas: Canvas) {
        val bitmap = loadBitmapFromView(v)

        val sPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        sPaint.setShadowLayer(2.0f, 3.0f, 3.0f, Color.BLACK)
        sPaint.color = Color.WHITE
        canvas.drawRoundRect(2.0f, 2.0f,
            canvas.width.toFloat() - 8.0f,
            canvas.height.toFloat() - 8.0f,
            16.0f, 16.0f, sPaint)

        // draw center of canvas
        val x = (canvas.width - bitmap.width) / 2
        val y = (canvas.height - bitmap.height) / 2

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawBitmap(bitmap, null,
            Rect(x, y, bitmap.width + x, bitmap.height + y), paint)

    }

    fun loadBitmapFromView(v: View): Bitmap {
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        // Lays the view out at its current bounds before drawing it; a zero width or height makes
        // createBitmap throw.
        v.layout(v.left, v.top, v.right, v.bottom)
        v.draw(c)
        return b
    }
}
