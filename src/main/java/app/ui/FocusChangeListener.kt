/*
 * Hides the activity's toolbar while the watched view has focus. On focus loss it shows the
 * toolbar again only if edit_info is empty, so typed text keeps it hidden. The host activity must
 * be MainActivity or the cast throws.
 */
package app.ui

import android.view.View
import android.widget.EditText
import android.widget.Toolbar
import com.brabetia.language.R
import com.brabetia.language.ui.MainActivity

class FocusChangeListener(val owner: TextFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // 判断焦点状态
        if (hasFocus) {
            (owner.requireActivity() as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            // 当前EditText获得焦点
        } else {
             val editText= owner.requireView().findViewById<EditText>(R.id.edit_info)
            if(editText.text.isNullOrEmpty()){
                (owner.requireActivity() as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
            }

            // 当前EditText失去焦点
        }
    }
}
