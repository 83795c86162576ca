/*
 * Takes feedback text, thanks the user with a toast and closes once something was typed.
 */
package app.ui

import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import app.base.BaseActivity
import com.brabetia.language.R

/** The feedback screen: a text box and a send button. */
class FeedBackActivity : BaseActivity() {
    override fun getContentViewId(): Int = R.layout.activity_feedback

    override fun initPreLayout() {}

    override fun initViews() {
        val input = findViewById<EditText>(R.id.et_feedback)
        findViewById<Button>(R.id.btn_send).setOnClickListener {
            // A blank or whitespace-only entry does nothing and keeps the screen open.
            if (input.text.isNotBlank()) {
                Toast.makeText(this, R.string.feedback_thanks, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    override fun initData() {}
}
