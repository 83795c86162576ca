package app.ui

import android.widget.Button
import app.base.BaseActivity
import com.brabetia.language.R

/** The rating screen: the stars and a submit button that returns to the settings tab. */
class AppIntroActivity2 : BaseActivity() {
    override fun getContentViewId(): Int = R.layout.activity_rate

    override fun initPreLayout() {}

    override fun initViews() {
        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            // RESULT_OK tells the caller the rating was submitted. The chosen stars are not read
            // here.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun initData() {}
}
