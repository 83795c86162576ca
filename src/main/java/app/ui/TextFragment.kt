/*
 * Text translation screen. The user types text, picks source and target languages held in
 * DataCenter, swaps them and translates through TranslateViewModel. The view model's messages
 * LiveData writes the result back into the same edit box and hides the progress bar.
 * MainActivity's toolbar is hidden while the box has focus or holds text. refreshData loads and
 * may show the "tranhome" ad. Each translation made while the connection status is not 1 counts
 * toward asking the host callback to showMantle.
 */
package app.ui

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.ui.callbacks.DialogClickListener
import app.ui.callbacks.VpnCallback
import com.brabetia.language.MyApp
import com.brabetia.language.R
import com.brabetia.language.data.entity.MyLanguage
import com.brabetia.language.ui.LangActivity
import com.brabetia.language.ui.MainActivity
import com.brabetia.language.ui.vm.TranslateViewModel
import ads.AdCache
import app.language.data.DataCenter
import app.util2.AnalyticsLogger
import app.util2.AppSessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TextFragment : BaseFragment(), View.OnClickListener {
    companion object {
        const val defaultFlag=0
    }

    /**
     * Host activity seen as a VpnCallback. It stays null when the host does not implement the
     * interface, so every use goes through ?. and does nothing then.
     */
    private var callback: VpnCallback? = null
    /**
     * True until the first successful "tranhome" show, so the first refresh shows the ad even when
     * hotStart is false.
     */
    private var adShowPending = true
    private val translateViewModel: TranslateViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a VpnCallback throws ClassCastException here, which is swallowed and
        // leaves callback null.
        try { callback = context as VpnCallback } catch (_: Exception) {}
    }

    override fun getContentViewId(): Int = R.layout.fragment_text

    override fun preInitView() {
        // Set default languages
        DataCenter.currentLanguage.value = MyLanguage("en")
        DataCenter.pendingLanguage.value = MyLanguage("en")
        // The set is cleared before both English defaults are added, so repeated calls do not pile
        // up entries from earlier languages.
        DataCenter.languageSet.clear()
        DataCenter.languageSet.add(DataCenter.currentLanguage.value!!)
        DataCenter.languageSet.add(DataCenter.pendingLanguage.value!!)
    }

    override fun initView(view: View) {
        // Observers are bound to viewLifecycleOwner, so they stop with the view. A null language
        // leaves the label text null.
        DataCenter.currentLanguage.observe(viewLifecycleOwner, Observer { lang ->
            view.findViewById<TextView>(R.id.tv_left).text = lang?.displayName?.uppercase()
        })
        DataCenter.pendingLanguage.observe(viewLifecycleOwner, Observer { lang ->
            view.findViewById<TextView>(R.id.tv_right).text = lang?.displayName?.uppercase()
        })
        // Replacing the box text fires afterTextChanged below, which updates the toolbar for the
        // new content.
        translateViewModel.messages.observe(viewLifecycleOwner, Observer { text ->
            view.findViewById<EditText>(R.id.edit_info).setText(text)
            view.findViewById<ProgressBar>(R.id.loadPb).visibility = View.INVISIBLE
        })
        view.findViewById<EditText>(R.id.edit_info).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) { updateToolbarVisibility() }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Gaining focus always hides the toolbar. Losing focus shows it again only when the box is
        // empty, the same rule updateToolbarVisibility applies.
        view.findViewById<EditText>(R.id.edit_info).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    (requireActivity() as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
                } else {
                    if (view.findViewById<EditText>(R.id.edit_info).text.isEmpty()) {
                        (requireActivity() as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                    }
                }
            }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_translate).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_left).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_right).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.iv_change).setOnClickListener(this)
        view.findViewById<View>(R.id.top_vpn).setOnClickListener(this)
    }

    override fun refreshData() {
        updateToolbarVisibility()
        // The ad is shown when hotStart is set, when no show has succeeded yet, or when homeAd was
        // clicked. A successful show preloads the slot and clears both flags, so later refreshes
        // show it only after a new hot start or click.
        AdCache.instance.load("tranhome") {
            if (MyApp.hotStart || adShowPending
                || AdCache.homeAd?.clicked == true) {
                AdCache.instance.show("tranhome", requireActivity() as MainActivity) {
                    if (it) {
                        AdCache.instance.preload("tranhome") {  }
                        MyApp.hotStart = false
                        adShowPending = false
                    }

                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                val edit = view?.findViewById<EditText>(R.id.edit_info)?.getText()
                // edit!! throws if the view is gone. Empty text returns before any dialog is
                // built.
                val txtLen = edit!!.length
                if (txtLen <= 0) {
                    return
                }
                val dialog: AlertDialog =
                    AlertDialog.Builder(requireContext())
                        .setTitle("Clear Text")
                        .setMessage("Are you sure to clear your text?")
                        .setPositiveButton("YES", DialogClickListener {
                            // Clearing the text fires the watcher, which makes the toolbar visible
                            // again.
                            view?.findViewById<EditText>(R.id.edit_info)?.setText("")
                        })
                        .setNegativeButton("NO", null)
                        .create()
                dialog.show()
            }
            R.id.tv_translate -> {
                AnalyticsLogger.logEvent("STTTranslate_Click")
                val inputMethodManager =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the keyboard before translating. This throws if the view or the edit box
                // is missing.
                inputMethodManager.hideSoftInputFromWindow(
                    view?.findViewById<EditText>(R.id.edit_info)!!.windowToken, 0
                )
                val text = view?.findViewById<EditText>(R.id.edit_info)!!.getText()
                // Empty input does nothing: no spinner and no count.
                if (text?.isNotEmpty() == true) {
                    view?.findViewById<ProgressBar>(R.id.loadPb)!!.visibility = View.VISIBLE
                    // Runs in lifecycleScope, so it is cancelled with the fragment. The Editable
                    // is read only after the delay, so edits typed during that second are
                    // included.
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(1000)
                        translateViewModel.translate(requireContext(), text.toString())
                        // Count translations and show the interstitial after five of them
                        if (DataCenter.getConnectionStatus() != 1) AppSessionState.sessionCount++
                        val shouldShowInterstitial = AppSessionState.sessionCount >= 5 &&
                                DataCenter.getConnectionStatus() != 1
                        // Example: the fifth counted translation brings sessionCount to 5. The
                        // count resets to 0 and showMantle is requested. While the status is 1,
                        // the count neither grows nor triggers.
                        if (shouldShowInterstitial) AppSessionState.sessionCount = 0
                        if (shouldShowInterstitial) { callback?.showMantle() }
                    }
                }
            }
            R.id.tv_left -> { openLanguagePicker(0) }
            R.id.tv_right -> { openLanguagePicker(1) }
            // Exchanges the current and pending languages. The observers above then relabel both
            // sides.
            R.id.iv_change -> { DataCenter.swapLanguages() }
            R.id.top_vpn -> {
                AnalyticsLogger.logEvent("ST_VPN_Click")
                callback?.showVpnFragment()
            }
        }
    }

    fun updateToolbarVisibility() {
        // The toolbar shows only when the box is empty. This throws if called when the fragment
        // has no view.
        val hasText = view?.findViewById<EditText>(R.id.edit_info)!!.text?.isNotEmpty() == true
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = if (hasText) View.GONE else View.VISIBLE
    }

    /**
     * 0 picks the current (left) language and 1 the pending (right) one. The index is passed on to
     * LangActivity. Other values do nothing, as does a missing context.
     */
    fun openLanguagePicker(which: Int) {
        when (which) {
            0 -> context?.let { LangActivity.start(it, DataCenter.currentLanguage.value!!, 0) }
            1 -> context?.let { LangActivity.start(it, DataCenter.pendingLanguage.value!!, 1) }
        }
    }
}
