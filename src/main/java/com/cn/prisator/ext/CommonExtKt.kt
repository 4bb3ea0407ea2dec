/*
 * Top-level Android helpers used as extension functions across the UI. The two click throttles
 * share one timestamp, kept in a view tag through lastClickTime, so both read and write the same
 * value on a given view. Image saving renders a laid-out view into a bitmap, compresses it to a
 * file and returns the file's absolute path. The nullable Context and Fragment extensions return
 * fallbacks instead of throwing when no context is available.
 */
@file:JvmName("CommonExtKt")

package com.cn.prisator.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.cn.prisator.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Posts to the UI thread, so it can be called from any thread.
 */
fun showToast(msg: String) {
    ThreadUtils.runOnUiThread {
        ToastUtils.make()
            .setBgResource(R.drawable.shape_toast_bg)
            .setTextColor(Color.parseColor("#FFFFFF"))
            .show(msg)
    }
}

/**
 * A null context yields the fixed color #F92708 instead of a lookup.
 */
fun Context?.getCompatColor(@ColorRes res: Int) =
    this?.let { ContextCompat.getColor(it, res) } ?: Color.parseColor("#F92708")

fun Context?.getCompatDrawable(@DrawableRes res: Int): Drawable? =
    this?.let { ContextCompat.getDrawable(it, res) }

/**
 * A Fragment's context is null before attach, so this passes it to the nullable Context extension
 * and inherits its fallback.
 */
fun Fragment?.getCompatDrawable(@DrawableRes res: Int): Drawable? = this?.context.getCompatDrawable(res)

fun Fragment?.getCompatColor(@ColorRes res: Int) = this?.context.getCompatColor(res)

/**
 * Truncates instead of rounding: 1.239 gives "1.23", and -1.239 gives "-1.23" because DOWN goes
 * toward zero. 5 gives "5.00". DecimalFormat uses the default locale's symbols, so the separator
 * may not be a dot.
 */
fun Number.getDouble_2() = DecimalFormat("0.00").apply { roundingMode = RoundingMode.DOWN }.format(this.toDouble())

/**
 * Null or non-numeric text gives "0.00" instead of failing.
 */
fun String?.getDouble_2() = this?.toDoubleOrNull()?.getDouble_2() ?: 0.0.getDouble_2()

/**
 * Same truncation to six places, e.g. 0.1234567 gives "0.123456".
 */
fun Number.getDouble_6() = DecimalFormat("0.000000").apply { roundingMode = RoundingMode.DOWN }.format(this.toDouble())

fun String?.getDouble_6() = this?.toDoubleOrNull()?.getDouble_6() ?: 0.0.getDouble_6()


/**
 * Keeps the last accepted click time in the view's tag under a fixed key, so it lives as long as
 * the view. A missing or non-Long tag reads as 0, meaning "never clicked".
 */
var <T : View> T.lastClickTime: Long
    set(value) = setTag(1766613352, value)
    get() = getTag(1766613352) as? Long ?: 0

/**
 * 点击事件的节流阀，只会响应一次，默认1秒
 * [time] 节流时间设置
 * [block] 点击监听
 */
fun <T : View> T.setSingleClickListener(time: Long = 1_000, block: (T) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // A click passes only when more than time ms have passed since the last accepted one.
            // With the default 1000, a click 600 ms after an accepted one is dropped and does not
            // restart the window.
            if (currentTimeMillis - lastClickTime > time || lastClickTime == 0L) {
                lastClickTime = currentTimeMillis
                block(this@setSingleClickListener)
            }
        }
    })
}

fun View.setOnFastClickListener(action: (v: View) -> Unit) = setOnClickListener {
    val currentTimeMillis = System.currentTimeMillis()
    // Uses a fixed 800 ms window with >=, so a click exactly 800 ms later is accepted.
    if (lastClickTime == 0L || (currentTimeMillis - lastClickTime >= 800)) {
        lastClickTime = currentTimeMillis
        action(it)
    }
}

fun Context.openBrowser(url: String) {
    val uri: Uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // NEW_TASK allows starting from a non-Activity context. If no app handles the URI,
    // startActivity throws ActivityNotFoundException.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}


public inline fun EditText.textChanged(crossinline done: (input: String) -> Unit) {

    this.addTextChangedListener(object : TextWatcher {

        // Runs on every change with the whole current text, before the edit settles.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            done.invoke(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

    })
}

fun copyText(context: Context?, msg: CharSequence) {
    val clipboardManager =
        context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    // The clip label is fixed. Only the text reaches the clipboard.
    val mClipData = ClipData.newPlainText("code", msg)
    // 将ClipData内容放到系统剪贴板里。
    clipboardManager?.setPrimaryClip(mClipData)
    showToast("复制成功")
}

fun TextView.copyText() {
    val text = text
    // Empty or whitespace-only text is neither copied nor toasted.
    if (text.isNullOrBlank()) return
    copyText(context, text)
}

/**
 * The white fill means transparent parts of the view come out white. The view must be laid out
 * first, since a zero width or height makes createBitmap throw.
 */
private fun View.loadBitmapFromView(): Bitmap {
    val screenShot = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(screenShot)
    canvas.drawColor(Color.WHITE)
    this.draw(canvas)
    return screenShot
}
/**
 * Returns the absolute path of a JPEG in the cache "image" folder, or "" when writing throws an
 * IOException.
 */
fun View.saveImageResultPath(): String {
    return context.saveImageResultPath(loadBitmapFromView())
}

private fun Context.saveImageResultPath(bmp: Bitmap): String {
    val appDir = File(cacheDir.absolutePath + File.separator + "image")
    if (!appDir.exists()) {
        appDir.mkdir()
    }
    // The name is the current time in milliseconds, so two saves in the same millisecond write to
    // the same file.
    val fileName = System.currentTimeMillis().toString() + ".jpg"
    val file = File(appDir, fileName)
    try {
        val fos = FileOutputStream(file)
        bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos)
        fos.flush()
        fos.close()
        // Recycled only after a successful write, so the bitmap cannot be used again afterwards.
        bmp.recycle()
    } catch (e: IOException) {
        e.printStackTrace()
        return ""
    }
    return file.absolutePath
}

fun saveBitmap(context: Context, bitmap: Bitmap, name: String): String {
    // getExternalFilesDir can return null when storage is unavailable, and the !! below then
    // throws.
    val path: File? =
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/JingYu/")
    if (!path!!.exists()) {
        path.mkdirs()
    }
    // The same name always maps to the same file, so a repeat save replaces the earlier image.
    val name = "$name.png"
    val file = File(path, name)

    try {
        val fileOutputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Decodes the written file back to a bitmap and adds a copy to the shared image collection. It
    // then sends a media scan broadcast for the file's own path.
    MediaStore.Images.Media.insertImage(
        context.contentResolver,
        BitmapFactory.decodeFile(file.absolutePath), name, null
    )

    context.sendBroadcast(
        Intent(
            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(
                "file://$file"
            )
        )
    )
    Log.d("保存本地图", "地址: $file")
    return file.absolutePath
}

fun saveBitmap(context: Context, v: View, name: String): String {
    // Unlike loadBitmapFromView, nothing is filled first, so transparent areas stay transparent in
    // the PNG.
    val bitmap: Bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    v.draw(canvas)
    val path: File? =
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/JingYu/")
    if (!path!!.exists()) {
        path.mkdirs()
    }
    val name = "$name.png"
    val file = File(path, name)

    try {
        val fileOutputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    MediaStore.Images.Media.insertImage(
        context.contentResolver,
        BitmapFactory.decodeFile(file.absolutePath), name, null
    )

    context.sendBroadcast(
        Intent(
            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(
                "file://$file"
            )
        )
    )
    Log.d("保存本地图", "地址: $file")
    return file.absolutePath
}

/**
 * Converts dp to px with truncation: 10 at density 2.75 gives 27, whereas dp2px adds 0.5 and gives
 * 28. Uses the system density, not a context's.
 */
fun Number.getDp(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this.toFloat() * density).toInt()
}

fun dp2px(dpValue: Float): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * Converts px to dp with truncation, e.g. 100 px at density 3 gives 33.
 */
fun Number.getPx(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this.toFloat() / density).toInt()
}

/**
 * Masks characters from index start up to length-end with '*'. For example, "13812345678".mask(3,
 * 4) gives "138****5678". It returns the text unchanged when nothing lies in that range.
 */
fun String.mask(start: Int = 0, end: Int = 0): String {
    if (TextUtils.isEmpty(this)) {
        return ""
    }
    if (this.length <= start) {
        return this
    }
    // Covers the case where end reaches back over start. For "12345".mask(3, 2), nothing lies
    // between index 3 and index 3, so the text is returned unchanged.
    if (this.length - end <= start) {
        return this
    }
    val cs = this.toCharArray()
    for (i in start until (this.length - end)) {
        cs[i] = '*'
    }
    return String(cs)
}

inline fun EditText.afterTextChangeListener(crossinline afterText: (text: String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        // Unlike textChanged, this fires once the edit is applied, with the final text.
        override fun afterTextChanged(s: Editable?) {
            afterText.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    })
}

fun View.gone(){
    visibility = View.GONE
}

fun View.visible(){
    visibility = View.VISIBLE
}

fun View.invisible(){
    visibility = View.INVISIBLE
}

/**
 * false makes the view VISIBLE, whereas setVisible(false) below gives INVISIBLE, which keeps its
 * layout space.
 */
fun View.setGone(isGone : Boolean){
    visibility = if (isGone) View.GONE else View.VISIBLE
}

fun View.setVisible(isVisible: Boolean){
    visibility = if (isVisible)View.VISIBLE else View.INVISIBLE
}

/**
 * Assigns the flags outright, so any other paint flags already set on the text are cleared.
 */
fun TextView.addStrikethroughLine() { paint.flags = Paint.STRIKE_THRU_TEXT_FLAG }
