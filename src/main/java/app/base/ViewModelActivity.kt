/*
 * Adds a lifecycle-observing view model to the BaseActivity setup and forwards its error and int
 * events to ViewModelObserver.
 */
package app.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.brabetia.language.base.BaseViewModel

abstract class ViewModelActivity<VM : BaseViewModel> : BaseActivity() {

    lateinit var viewModel: VM
    abstract fun getViewModelClass(): Class<VM>


    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate, so the initViews and initData hooks that BaseActivity
        // runs there can already use viewModel.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        lifecycle.addObserver(viewModel)
        super.onCreate(savedInstanceState)
        // ViewModelObserver gets 0 for errorEvent and 1 for intEvent.
        viewModel.errorEvent.observe(this, ViewModelObserver(this, 0))
        viewModel.intEvent.observe(this, ViewModelObserver(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }
}
