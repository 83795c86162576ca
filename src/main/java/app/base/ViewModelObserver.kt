package app.base

import android.widget.Toast
import androidx.lifecycle.Observer

/** Shows a view model's error (kind 0) or string-resource (kind 1) event as a toast. */
class ViewModelObserver(private val activity: ViewModelActivity<*>, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Kind 1 turns an Int into its string resource. Any other value is shown as its text, and
        // null shows nothing.
        val text = if (kind == 1 && value is Int) activity.getString(value) else value?.toString() ?: return
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }
}
