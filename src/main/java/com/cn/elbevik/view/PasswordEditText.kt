/*
 * Draws a fixed row of boxes, one per digit, in place of the EditText's own text and background,
 * configured by XML attributes that have defaults. The typed text stays in the EditText and is
 * read from it as usual; only its display is replaced. The box at the index of the next digit gets
 * the select stroke color, and every box before it gets a dot.
 */
package com.cn.elbevik.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.cn.elbevik.R

/** A pay-password field: passwordNumber boxes, a dot in each box that holds a digit. */
class PasswordEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    private val number: Int
    private val margin: Float
    private val corner: Float
    private val dotRadius: Float
    private val solidColor: Int
    private val strokeColor: Int
    private val selectStrokeColor: Int
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        val dp = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText)
        number = a.getInt(R.styleable.PasswordEditText_passwordNumber, 6)
        margin = a.getDimension(R.styleable.PasswordEditText_inputMargin, 6 * dp)
        corner = a.getDimension(R.styleable.PasswordEditText_inputCornerRadius, 4 * dp)
        dotRadius = a.getDimension(R.styleable.PasswordEditText_passwordRadius, 5 * dp)
        solidColor = a.getColor(R.styleable.PasswordEditText_inputSolidColor, Color.WHITE)
        strokeColor = a.getColor(R.styleable.PasswordEditText_notSelectInputStrokeColor, Color.LTGRAY)
        selectStrokeColor = a.getColor(R.styleable.PasswordEditText_selectInputStrokeColor, Color.DKGRAY)
        dotPaint.color = a.getColor(R.styleable.PasswordEditText_passwordColor, Color.BLACK)
        paint.strokeWidth = a.getDimension(R.styleable.PasswordEditText_strokeLineWidth, dp)
        a.recycle()
        background = null
        isCursorVisible = false
        // Together with onDraw not calling super, this leaves nothing of the stock EditText
        // visible except the boxes.
        setTextColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {
        val length = text?.length ?: 0
        // The margins come out of the width first. At 600 px wide, with 6 boxes and an 18 px
        // margin, each box is (600 - 90) / 6 = 85 px, and box 1 starts at 103.
        val box = (width - margin * (number - 1)) / number
        for (i in 0 until number) {
            rect.set(i * (box + margin), 0f, i * (box + margin) + box, height.toFloat())
            paint.style = Paint.Style.FILL
            paint.color = solidColor
            canvas.drawRoundRect(rect, corner, corner, paint)
            paint.style = Paint.Style.STROKE
            // Once every box is filled, length equals number and no box is highlighted.
            paint.color = if (i == length) selectStrokeColor else strokeColor
            canvas.drawRoundRect(rect, corner, corner, paint)
            if (i < length) canvas.drawCircle(rect.centerX(), rect.centerY(), dotRadius, dotPaint)
        }
    }
}
