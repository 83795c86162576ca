/*
 * Empties the owning TextFragment's input and target text views; as a function value it can be
 * passed as a callback, and it needs the fragment's view to exist.
 */
package app.ui

import android.widget.EditText
import android.widget.TextView
import com.brabetia.language.R

class ClearInputAction(val owner: TextFragment) : () -> Unit {


    fun clear(){
        owner.requireView().findViewById<EditText>(R.id.edit_info).setText("")
        owner.requireView().findViewById<TextView>(R.id.edit_target).setText("")
    }

    override fun invoke() {
        clear()
    }
}
