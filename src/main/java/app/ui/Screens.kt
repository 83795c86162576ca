package app.ui

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

typealias WebActivity = com.brabetia.language.ui.PrivacyActivity

/** The rating screen: the stars and a submit button that returns to the settings tab. */
class AppIntroActivity2 : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rating = RatingBar(this).apply { numStars = 5; stepSize = 1f }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@AppIntroActivity2).apply { text = "Rate us" })
            addView(rating)
            addView(Button(this@AppIntroActivity2).apply {
                text = "Submit"
                setOnClickListener {
                    setResult(RESULT_OK, intent.putExtra("rating", rating.rating))
                    finish()
                }
            })
        })
    }
}

/** The feedback screen: a text box and a send button. */
class FeedBackActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = EditText(this).apply { hint = "Feedback" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(Button(this@FeedBackActivity).apply {
                text = "Send"
                setOnClickListener {
                    if (input.text.isNotBlank()) {
                        Toast.makeText(this@FeedBackActivity, "Thanks for your feedback", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            })
        })
    }
}
