/*
 * Shows the image from the intent's data URI, scaled to fit the root view, and runs text
 * recognition on it when the translate button is tapped. The image is loaded only after the first
 * layout pass, once the root view's size is known, and it depends on imageUri already having been
 * taken from the intent in initViews. Recognition success and failure both go to
 * TranslateResultCallback. addResultOverlay places text boxes over fl_display, and showErrorDialog
 * routes its two buttons to DialogClickListener. Going back returns result 1000, and onDestroy
 * recycles the scaled bitmap.
 */
package com.brabetia.language.ui

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.ViewModelActivity
import app.language.data.DataCenter
import app.ui.callbacks.DialogClickListener
import app.ui.callbacks.TranslateResultCallback
import app.util2.AnalyticsLogger
import app.util2.AppSessionState
import com.brabetia.language.R
import com.brabetia.language.ui.vm.PhotoViewModel
import com.brabetia.language.uitils.BitmapLoader
import me.grantland.widget.AutofitTextView
import tasks.TaskExecutors
import textrecognition.TextRecognition
import textrecognition.chinese.ChineseRecognizerComponent
import textrecognition.japanese.JapaneseRecognizerComponent
import textrecognition.korean.KoreanRecognizerComponent
import textrecognition.latin.LatinRecognizerComponent
import vision.InputImage
import java.io.IOException
import java.util.ArrayList
import kotlin.math.max

class PhotoActivity : ViewModelActivity<PhotoViewModel>(),
    View.OnClickListener {

    var imageUri: Uri? = null
    var bitmap: Bitmap? = null
    /**
     * Root view size in pixels. It stays 0 until the layout listener sets it and is the box the
     * photo is scaled into.
     */
    var viewWidth = 0
    var viewHeight = 0
    /**
     * Recognized text paired with screen rects; this file only creates the empty list.
     */
    @JvmField
    var results: MutableList<TranslteBean> = ArrayList()

    @JvmField
    var translating = false

    override fun getContentViewId(): Int {
        return R.layout.activity_photo
    }

    override fun initPreLayout() {
    }

    override fun afterSetup() {
        val viewTreeObserver =
            findViewById<ConstraintLayout>(R.id.root).viewTreeObserver
        // The root reports a width and height of 0 before layout, so the work waits for the first
        // global layout. The listener removes itself at once, so it runs only one time even when
        // later layouts happen.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                findViewById<ConstraintLayout>(R.id.root).viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )
                viewWidth = findViewById<ConstraintLayout>(R.id.root).width
                viewHeight = findViewById<ConstraintLayout>(R.id.root).height
                try {
                    val uri = imageUri
                    if (uri != null) {
                        // With no URI, or when no bitmap is decoded, the image view stays empty
                        // and bitmap stays null.
                        val source = BitmapLoader.loadBitmap(contentResolver, uri)
                        if (source != null) {
                            val size = Pair(viewWidth, viewHeight)
                            // Scale the image so that it fits inside the root view
                            val scale = max(
                                source.width.toFloat() / size.first,
                                source.height.toFloat() / size.second
                            )
                            // Dividing by the larger ratio keeps the aspect and fits both sides.
                            // For example, a 4000x3000 source in a 1080x1920 root gives ratios
                            // 3.70 and 1.56, scale 3.70, and a 1080x810 bitmap. A 540x400 source
                            // gives scale 0.5 and is enlarged to 1080x800.
                            bitmap = Bitmap.createScaledBitmap(
                                source,
                                (source.width / scale).toInt(),
                                (source.height / scale).toInt(),
                                true
                            )
                            findViewById<ImageView>(R.id.iv_photo).setImageBitmap(bitmap)
                        }
                    }
                } catch (e: IOException) {
                    // A failed read drops the URI and shows the retry dialog with the exception's
                    // message.
                    imageUri = null
                    showErrorDialog(e.message)
                }
            }
        })
    }

    override fun getViewModelClass(): Class<PhotoViewModel> {
        return PhotoViewModel::class.java
    }

    override fun initViews() {
        val intent = intent
        this.imageUri = intent.data
    }

    override fun initData() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_translate).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v == findViewById<ImageView>(R.id.iv_back)) {
            onBackPressed()
        } else if (v == findViewById<TextView>(R.id.tv_translate)) {
            val connectionStatus = DataCenter.getConnectionStatus()
            // Any connection status other than 1 bumps the shared session counter before the
            // request is made.
            if (connectionStatus != 1) {
                AppSessionState.sessionCount++
            }
            AnalyticsLogger.logEvent("STCTranslate_Click")
            try {
                // Until the layout listener has produced a scaled bitmap, the click does nothing,
                // not even show the progress bar.
                if (bitmap != null) {
                    findViewById<ProgressBar>(R.id.loadPb).visibility = View.VISIBLE
                    val image = InputImage.fromBitmap(bitmap!!, 0)
                    // With no current language the code is null, which falls through to the Latin
                    // default below.
                    val codeType =
                        DataCenter.currentLanguage.value?.code
                    // Pick the text recognizer that matches the selected language's script
                    val recognizer = when {
                        "zh" == codeType -> TextRecognition.getClient(ChineseRecognizerComponent(null))
                        "ko" == codeType -> TextRecognition.getClient(KoreanRecognizerComponent(null))
                        "ja" == codeType -> TextRecognition.getClient(JapaneseRecognizerComponent(null))
                        else -> TextRecognition.getClient(LatinRecognizerComponent.DEFAULT)
                    }
                    // Success and failure both go to TranslateResultCallback on the MAIN_THREAD
                    // executor, told apart by 0 and 1. Nothing in this method hides the progress
                    // bar once the request is sent.
                    recognizer.process(image)
                        .addOnSuccessListener(TaskExecutors.MAIN_THREAD, TranslateResultCallback(this, 0))
                        .addOnFailureListener(TaskExecutors.MAIN_THREAD, TranslateResultCallback(this, 1))
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Hides the progress bar that was shown above when an IOException leaves the
                // block.
                findViewById<ProgressBar>(R.id.loadPb).visibility = View.GONE
            }
        }
    }

    fun addResultOverlay(text: String?, rect: Rect?) {
        // A null rect adds nothing. Otherwise the rect's size and its left/top become the view's
        // size and margins, so the rect is read as pixels relative to fl_display.
        if (rect != null) {
            val textView = AutofitTextView(this@PhotoActivity)
            var layoutParams = FrameLayout.LayoutParams(rect.width(), rect.height())
            layoutParams.leftMargin = rect.left
            layoutParams.topMargin = rect.top
            textView.layoutParams = layoutParams
            textView.text = text
            // The single line shrinks down to size 5 to fit inside the rect.
            textView.setMinTextSize(5)
            textView.gravity = Gravity.CENTER
            textView.setBackgroundColor(resources.getColor(R.color.translucent))
            textView.setTextColor(resources.getColor(R.color.white))
            textView.setSingleLine()
            textView.setTextIsSelectable(true)
            findViewById<FrameLayout>(R.id.fl_display).addView(textView)
        }
    }

    fun showErrorDialog(message: String?) {
        val builder = AlertDialog.Builder(this@PhotoActivity)
        builder.setTitle("Failed:")
        // A null message falls back to a fixed text; the retry button passes 0 and the cancel
        // button passes 1 to DialogClickListener.
        builder.setMessage(message ?: "UnKnow error")
        builder.setPositiveButton("Try again", DialogClickListener(this, 0))
        builder.setNegativeButton("cancle", DialogClickListener(this, 1))
        builder.create()
        builder.show()
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("back", true)
        // Replaces the default back handling; the caller gets code 1000 with "back" set to true.
        setResult(1000, intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The image view drops the bitmap before it is recycled, so it never draws a recycled
        // bitmap.
        findViewById<ImageView>(R.id.iv_photo).setImageBitmap(null)
        if (bitmap != null) {
            bitmap!!.recycle()
            bitmap = null
        }
        imageUri = null
    }

    /**
     * One piece of text with its optional bounding rect.
     */
    data class TranslteBean(val result: String, val rect: Rect?) {
    }
}
