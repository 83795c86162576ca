/*
 * Runs the launch screen: it gets the install referrer on the first start, fetches Firebase Remote
 * Config, and copies the parsed settings into DataCenter and AdCache. When a referrer was already
 * saved, stored flags are read and the config fetch starts at once; otherwise the referrer
 * client's listener is given the fetch action. A view-model countdown drives the progress shown
 * through LaunchObserver. The countdown is cancelled on pause and started again on resume. Back
 * presses are ignored by the empty override.
 */
package com.brabetia.language.ui

import ads.AdCache
import app.base.ViewModelActivity
import app.ui.callbacks.LaunchObserver
import app.ui.callbacks.ReferrerStateListener
import com.android.installreferrer.api.InstallReferrerClient
import com.brabetia.language.R
import com.brabetia.language.data.entity.ServersBean
import com.brabetia.language.data.entity.SmartServersBean
import com.brabetia.language.data.entity.TransAdBean
import com.brabetia.language.ui.vm.LauncherViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import app.language.data.DataCenter
import net.HttpUtil
import util2.LogUtil
import app.util2.Prefs

class LaunchActivity : ViewModelActivity<LauncherViewModel>() {
    /**
     * Set only on the first-run path, where no referrer is saved.
     */
    lateinit var referrerClient: InstallReferrerClient
    lateinit var rc: FirebaseRemoteConfig
    /**
     * Lets onResume tell a return from pause apart from the first resume, which must not start a
     * second countdown.
     */
    var isPaused = false
    lateinit var analytics: FirebaseAnalytics

    override fun getContentViewId(): Int = R.layout.activity_launch
    override fun getViewModelClass(): Class<LauncherViewModel> {
        return LauncherViewModel::class.java
    }

    override fun initPreLayout() {

    }

    override fun initViews() {

    }

    override fun initData() {
        viewModel.progress.observe(this, LaunchObserver(this, 0))
    }

    override fun onBackPressed() {

    }

    override fun afterSetup() {

        val savedReferrer = Prefs.get("referrerUrl", "")

        // Deferred so it can run either now or from the referrer listener; it assigns rc, which
        // applyRemoteConfig needs.
        val fetchConfigAction: () -> Unit = {
            HttpUtil.postActive(null)
            rc = FirebaseRemoteConfig.getInstance()
            // Defaults come from the bundled XML resource
            rc.setDefaultsAsync(R.xml.remote_config_defaults)
            rc.a().addOnCompleteListener(LaunchObserver(this, 1))
        }

        if (savedReferrer.isNullOrEmpty()) {
            // Setup the referrer client if no saved referrer
            referrerClient = InstallReferrerClient.newBuilder(this).build()
            referrerClient.startConnection(ReferrerStateListener(this, fetchConfigAction))
        } else {
            // Use saved referrer
            DataCenter.isLoading = Prefs.get("isFBUser", false)
            Prefs.get("isOrganicUser", true)
            fetchConfigAction()
        }
        DataCenter.addAvailableLangsListener { }
        viewModel.startCountdown(80L)
    }

     /**
      * Must run after fetchConfigAction, because rc is lateinit and reading it earlier throws.
      * Each JSON key is skipped when empty, and a parse failure is swallowed, so the previous
      * DataCenter or AdCache value stays.
      */
     fun applyRemoteConfig(referrerUrl: String) {
         LogUtil.log(">>>>>>>>Load---data---->>$referrerUrl>>>>>>>>>>\n")
        // Load Smart Servers
        val smartConfig = rc.getString("translate_smart")
        LogUtil.log("Remote---SMART---$referrerUrl--->json = $smartConfig")
        if (smartConfig.isNotEmpty()) {
            try {
                DataCenter.smartServers = Gson().fromJson(smartConfig, SmartServersBean::class.java)
                LogUtil.log("Remote---SERVER-SMART--->bean = ${DataCenter.smartServers}")
            } catch (e: Exception) {
            }
        }

        // Load All Servers
        val allConfig = rc.getString("translate_all")
        LogUtil.log("Remote---SERVERS---$referrerUrl--->json = $allConfig")
        if (allConfig.isNotEmpty()) {
            try {
                DataCenter.serverList = Gson().fromJson(allConfig, ServersBean::class.java)
                LogUtil.log("Remote---SERVERS--->bean = ${DataCenter.serverList}")
            } catch (e: Exception) {
            }
        }

        // Load Trans Ad Config
        val adConfig = rc.getString("transad")
        LogUtil.log("Remote---ADDATA---$referrerUrl--->json = $adConfig")
        if (adConfig.isNotEmpty()) {
            try {
                AdCache.latestTransAd = Gson().fromJson(adConfig, TransAdBean::class.java)
                LogUtil.log("Remote---ADDATA--->bean = ${AdCache.latestTransAd}")
                // The raw ad JSON is stored only after it parsed without error.
                Prefs.put("json_ad", adConfig)
            } catch (e: Exception) {
            }
        }

        // Remote Config returns 0 for a key with no fetched or default value.
        DataCenter.lastPingTime = rc.getLong("vpn_guide")
        LogUtil.log("Remote---pravacyDialogConfig---$referrerUrl-${DataCenter.lastPingTime}")
        DataCenter.lastUpdateTime = rc.getLong("camera_refer_con")
        LogUtil.log("Remote---camera_refer_con---$referrerUrl-${DataCenter.lastUpdateTime}")
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.pendingResult.setValue(null)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // Cancelling stops the countdown while the screen is in the background; onResume starts a
        // fresh one from the beginning instead of continuing it.
        viewModel.countdownJob?.cancel(null)
    }

    override fun onResume() {
        super.onResume()
        if (isPaused) {
            isPaused = false
            viewModel.startCountdown(80L)
        }
    }
}
