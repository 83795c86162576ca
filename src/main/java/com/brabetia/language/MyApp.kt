/*
 * Tracks activity starts and stops to tell foreground from background, sets up the
 * ShadowsocksService module, and runs one-time start-up work: data migration, acl asset copy, ads
 * and event tracking, and the online IP and status fetch. The lifecycle callbacks share the
 * companion fields. When the started count drops to zero, a five-second job is scheduled. Any
 * later start cancels it. If the job finishes first, it sets pendingHotStart, and the next start
 * turns that into hotStart and opens LaunchActivity.
 */
package com.brabetia.language

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import base.BaseApplication
import boot.DirectBootHelper
import com.brabetia.language.event.EventType
import com.brabetia.language.event.Poster
import com.brabetia.language.ui.LaunchActivity
import com.brabetia.language.ui.MainActivity
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import core.ConfigureIntent
import core.ShadowsocksService
import core.TimberLogHelper
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.AppPrefs
import rules.RuleFiles
import scope.appScope
import timber.log.Timber
import app.util2.FetchOnlineIp
import utils.LogUtil
import app.util2.ReferrerCallback
import app.util2.ServerCityUtils

class MyApp : BaseApplication(), Application.ActivityLifecycleCallbacks, androidx.work.Configuration.Provider {
    companion object {
        lateinit var application: Application
        lateinit var mContext: Context
        val instance get() = application
        @JvmStatic fun getAppContext() = mContext
        /**
         * Incremented in onActivityStarted and decremented in onActivityStopped; zero means no
         * activity is visible. For example, A started (1), B started (2), A stopped (1) schedules
         * no background job.
         */
        var startedActivityCount = 0
        /**
         * True while the resumed activity is an AdActivity; cleared when that ad activity pauses.
         */
        var isAdShowing = false
        /**
         * Set by the delayed background job and consumed by the next onActivityStarted.
         */
        var pendingHotStart = false
        /**
         * JvmField exposes this as a plain static field to Java callers.
         */
        @JvmField
        var hotStart = false
        var inForeground = false
    }

    /**
     * Holds the five-second background timer so that a start or a destroy can cancel it.
     */
    var pendingJob: Job? = null

    val appModule = ShadowsocksService
    /**
     * Read through appModule on every access, not cached here.
     */
    override val workManagerConfiguration get() = appModule.workConfiguration()

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtil.d("LifeCycle---created---${activity::class.simpleName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtil.d("LifeCycle---destroyed---${activity::class.simpleName}")
        // A destroy with no started activity marks the app as background and drops any pending
        // hot-start timer.
        if (startedActivityCount == 0) {
            inForeground = false
            pendingJob?.cancel()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtil.d("LifeCycle---paused---${activity::class.simpleName}")
        if (activity is AdActivity) {
            isAdShowing = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
        LogUtil.d("LifeCycle---onResume---${activity::class.simpleName}")
        // Resuming any non-ad activity clears the flag.
        isAdShowing = activity is AdActivity
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        LogUtil.d("LifeCycle---started---${activity::class.simpleName}")
        if (pendingHotStart) {
            // Cleared before LaunchActivity is started, so that activity's own onActivityStarted
            // does not launch it again.
            pendingHotStart = false
            hotStart = true
            LogUtil.d("hot start app ")
            if (activity !is LaunchActivity) {
                activity.startActivity(Intent(activity, LaunchActivity::class.java))
            }
        }
        // Returning within five seconds cancels the timer, so no hot start is recorded.
        pendingJob?.cancel()
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        LogUtil.d("LifeCycle---stopped---${activity::class.simpleName}")
        if (startedActivityCount == 0) {
            LogUtil.d(".go to back.")
            // After five seconds in the background the next start is treated as a hot start
            pendingJob = GlobalScope.launch(Dispatchers.Main) {
                delay(5000)
                // The count is checked again after the delay, so an activity started in the
                // meantime keeps the flag unset.
                if (startedActivityCount == 0) {
                    pendingHotStart = true

                    // Only the activity that was stopped last is checked, and it is finished only
                    // if it is an ad or the launch screen.
                    if (activity is AdActivity || activity is LaunchActivity) {
                        activity.finish()
                        LogUtil.d(".go to back---${activity::class.simpleName}-- finished....")
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        appModule.refresh()
    }

    override fun onCreate() {
        super.onCreate()

        // mContext must be set before gms_ads runs, because ads are initialised with it.
        application = this
        mContext = applicationContext
        inForeground = false

        registerActivityLifecycleCallbacks(this)

        // appModule is this same object, so app is assigned before the storageContext and
        // packageInfo calls below.
        ShadowsocksService.app = this
        ShadowsocksService.configureIntent = ConfigureIntent(MainActivity::class)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            appModule.storageContext().moveDatabaseFrom(this, "translatevpnconfig.db")
            val rule = RuleFiles.legacyFile("custom-rules-user", this)
            // The legacy rules file is deleted after its text is copied, so this move runs only
            // while that file is readable.
            if (rule.canRead()) {
                val newRule = RuleFiles.file("custom-rules-user")
                newRule.writeText(rule.readText())
                rule.delete()
            }
        }

        System.setProperty("kotlinx.coroutines.debug", "on")

        Timber.plant(TimberLogHelper())

        // Direct-boot handling runs only after the booted preference is set and the user is
        // unlocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && AppPrefs.booted && appModule.userManager()
                .isUserUnlocked
        ) DirectBootHelper.handleUnlocked()

        // The value falls back to -1 when none is stored, which differs from any package update
        // time, so the first run copies the assets.
        val alvTime = AppPrefs.store.getLong("assetUpdateTime") ?: -1L
        // Copy the bundled acl files again whenever the installed package changes
        if (alvTime != appModule.packageInfo().lastUpdateTime) {
            try {
                // Each file under assets/acl is written with the same name into noBackupFilesDir,
                // replacing any earlier copy.
                assets.list("acl")!!.forEach { path ->
                    assets.open("acl/$path").use { input ->
                        File(
                            appModule.storageContext().noBackupFilesDir,
                            path
                        )
                            .outputStream().use { output -> input.copyTo(output) }
                    }
                }
            } catch (e: IOException) {
                Timber.w(e)
            }
            // The timestamp is stored even after an IOException, so the copy is tried again only
            // when the package update time changes.
            AppPrefs.store.putLong("assetUpdateTime", appModule.packageInfo().lastUpdateTime)
        }
        appModule.refresh()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        gms_ads()

        gaids()
        // Wrapped in a lambda so it can be handed to FetchOnlineIp as a callback, or run directly
        // when an IP is already known.
        val result = { onlineStatus() }
        if (ServerCityUtils.onlineIp.isEmpty()) {
            GlobalScope.launch {
                FetchOnlineIp(result).run()
            }
        } else {
            result()
        }
    }

    /**
     * Registers the test device IDs before initialisation, then logs each adapter's description,
     * latency and state.
     */
    private fun gms_ads() {
        val conf = RequestConfiguration.Builder()
            .setTestDeviceIds(
                listOf(
                    "42C8B925857C73331EBA67F7E1CF5688",
                    "017DC14C39DAEA255354749C9817917D"
                )
            )
            .build()
        MobileAds.setRequestConfiguration(conf)
        MobileAds.initialize(mContext) { initialization ->
            val statusMap = initialization.adapterStatusMap
            for ((adapterClass, adapterStatus) in statusMap) {
                Timber.d(
                    "Adapter<%s> description: %s; Latency: %d; Status: %s",
                    adapterClass,
                    adapterStatus.getDescription(),
                    adapterStatus.getLatency(),
                    adapterStatus.getInitializationState().toString()
                )
            }
        }
    }

    /**
     * Any exception from the referrer fetch or from tracking the Install and Session events is
     * swallowed, so start-up continues.
     */
    private fun gaids() {
        try {
            Poster.fetchReferrer(this, ReferrerCallback)
            Poster(this).apply {
                trackEvent(EventType.Install)
                trackEvent(EventType.Session)
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    private fun onlineStatus() {
        appScope.launch {
            CountryUtils.fetchOnlineStatusIfNeeded(this@MyApp)
        }
    }
}
