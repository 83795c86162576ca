/*
 * Inflates the subclass layout into rootView, then calls preInitView, initView and afterViewSetup
 * in that order once the view exists.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the layout root's layout_ attributes are not resolved
        // against the container.
        rootView = inflater.inflate(getContentViewId(), null)
        return rootView
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        preInitView()
        initView(view)
        afterViewSetup()
    }

    abstract fun getContentViewId(): Int

    abstract fun preInitView()

    abstract fun initView(view: View)

    open fun afterViewSetup() {}

    /**
     * Not called here.
     */
    abstract fun refreshData()
}
