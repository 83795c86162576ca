/*
 * Shows a success or failure screen based on the "result_code" extra, then starts an ad coroutine
 * on the main dispatcher. A code of 0, or a missing extra, gives the completed background, icon
 * and text; any other value shows the failure versions. onDestroy destroys whatever AdItem
 * resultSubscription holds, which nothing in this file assigns.
 */
package com.brabetia.language.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import ads.AdItem
import app.base.BaseActivity
import app.ui.callbacks.ClickListener
import app.ui.callbacks.ResultAdCoroutine
import com.brabetia.language.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultActivity : BaseActivity() {
    private var resultCode: Int = DEFAULT_RESULT_CODE
    var resultSubscription: AdItem? = null
    public override fun getContentViewId(): Int {
        return R.layout.activity_result
    }

    public override fun initPreLayout() {}
    public override fun initViews() {
        // A missing extra yields DEFAULT_RESULT_CODE, so it shows as success.
        resultCode = getIntent().getIntExtra("result_code", DEFAULT_RESULT_CODE)
    }

    public override fun initData() {
        findViewById<ImageView>(R.id.back).setOnClickListener(ClickListener(this))
        if (resultCode == DEFAULT_RESULT_CODE) {
            findViewById<ImageView>(R.id.iv_bg).setImageResource(R.drawable.bg_completed)
            findViewById<ImageView>(R.id.iv_result_icon).setImageResource(R.drawable.success)
            findViewById<TextView>(R.id.tv_state).setText(
                getResources()
                    .getString(R.string.completed)
            )
        } else {
            findViewById<ImageView>(R.id.iv_bg).setImageResource(R.drawable.fail)
            findViewById<ImageView>(R.id.iv_result_icon).setImageResource(R.drawable.fail_icon)
            findViewById<TextView>(R.id.tv_state).setText(
                getResources()
                    .getString(R.string.faild)
            )
        }
    }

    public override fun afterSetup() {
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) { ResultAdCoroutine(this@ResultActivity).run() }
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // Stays null unless other code stores an ad, in which case that ad is destroyed with the
        // screen.
        if (resultSubscription != null) {
            resultSubscription!!.destroy()
        }
    }

    companion object {
        const val DEFAULT_RESULT_CODE: Int = 0
    }
}
