/*
 * Draws a falling-glyph animation into an offscreen bitmap and shows it one frame at a time.
 * onSizeChanged must run before the first onDraw, because it creates the bitmap and its canvas,
 * paints them black and sets every column's row counter. Each onDraw copies the bitmap to the
 * screen and then draws the next frame into the bitmap. That frame dims what is already there,
 * adds a glyph in every column and moves each column down one row. invalidate() then asks for
 * another draw, so the loop never stops.
 */
package com.seldedex.datastructures.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.seldedex.datastructures.R

import java.util.Random

class MatrixView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var canvas: Canvas? = null
    private var bitmap: Bitmap? = null

    /**
     * Row counter per column of 16 px cells. A glyph is drawn with its baseline at row * cellSize.
     */
    private lateinit var textPosition: IntArray
    /**
     * Replaced with the real view size in onSizeChanged.
     */
    private var width = 1000000
    private var height = 100
    private val cellSize = 16
    /**
     * Spaces are picked as well, so 19 of the 39 entries give a blank cell.
     */
    private val glyphs = "0 1 0 1 0 1 0 1 0 1 0 1 0 1 0 1 0 1 0 1".toCharArray()
    private val glyphCount = glyphs.size

    private val random = Random()
    private val textPaint = Paint()
    private val fadePaint = Paint()

    /**
     * Only resourceId is read, so both attributes must reference color resources.
     */
    init {
        val typedValue = TypedValue()
        val typedValue2 = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(R.attr.matrixGlyphColor, typedValue, true)
        theme.resolveAttribute(R.attr.matrixFadeColor, typedValue2, true)

        textPaint.style = Paint.Style.FILL
        textPaint.textSize = cellSize.toFloat()
        textPaint.color = ContextCompat.getColor(context, typedValue.resourceId)

        fadePaint.style = Paint.Style.FILL
        fadePaint.color = ContextCompat.getColor(context, typedValue2.resourceId)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val bitmapPaint = Paint()
        bitmapPaint.color = Color.BLACK
        // The screen shows the frame drawn during the previous call, because new glyphs are drawn
        // into the bitmap below.
        canvas.drawBitmap(bitmap!!, 0f, 0f, bitmapPaint)

        // An alpha of 5 out of 255 blends only about 2% of the fade color per frame, so old glyphs
        // fade out over many frames.
        fadePaint.alpha = 5
        fadePaint.style = Paint.Style.FILL
        this.canvas!!.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fadePaint)

        // For example, column 3 at row 10 is drawn at x 48, y 160.
        for (i in 0..<textPosition.size) {
            this.canvas!!.drawText(
                "" + glyphs[random.nextInt(glyphCount)],
                (i * cellSize).toFloat(),
                (textPosition[i] * cellSize).toFloat(),
                textPaint
            )

            // When the view is 800 px high, a column can restart only after row 50. It then has a
            // 2.5% chance each frame, so columns restart at staggered times.
            if (textPosition[i] * 16 > height && Math.random() > 0.975) {
                textPosition[i] = 0
            }

            // A column that has just been reset goes from 0 to row 1.
            textPosition[i] += 1
        }

        invalidate()
    }

    /**
     * Every resize discards the old bitmap and counters, so the animation starts over.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        this.width = w
        this.height = h
        super.onSizeChanged(w, h, oldw, oldh)
        // Create a new bitmap and a canvas drawing into it
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap?.let {
            canvas = Canvas(it)
        }

        // Draw the background (fill the entire canvas with the background color)
        val backgroundPaint = Paint()
        backgroundPaint.color = Color.BLACK
        backgroundPaint.alpha = 255
        backgroundPaint.style = Paint.Style.FILL
        canvas!!.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

        val columnsCount = width / cellSize

        // For a width of 1080 px there are 67 columns. The extra last slot is not set below, so it
        // starts at row 0.
        textPosition = IntArray(columnsCount + 1)

        for (i in 0..<columnsCount) {
            textPosition[i] = 1
        }
    }
}
