/*
 * Shows a short toast from a fragment, which must be attached.
 */
package app.ext

import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.toast(text: String) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
