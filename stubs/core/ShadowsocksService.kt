// Stand-in for the Shadowsocks Android core (its Core object under a renamed package), which no
// registry here serves: it starts and stops the bound VPN service of com.github.shadowsocks.bg,
// which goes through the connection states without building a tunnel.
package core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.UserManager
import androidx.work.Configuration
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.ProxyService
import com.github.shadowsocks.bg.TransproxyService
import com.github.shadowsocks.bg.VpnService
import com.github.shadowsocks.database.ProfileManager
import kotlin.reflect.KClass
import prefs.AppPrefs
import timber.log.Timber

object ShadowsocksService {
    lateinit var app: Application
    lateinit var configureIntent: ConfigureIntent
    val profileManager = ProfileManager

    /** Device-protected storage, where the profile database lives. */
    fun storageContext(): Context = app.createDeviceProtectedStorageContext()

    fun userManager() = app.getSystemService(UserManager::class.java)!!

    fun packageInfo(): PackageInfo = app.packageManager.getPackageInfo(app.packageName, 0)

    /** Re-reads nothing: the stand-in has no notification channels or per-locale state. */
    fun refresh() = Unit

    fun workConfiguration() = Configuration.Builder().build()

    private fun serviceClass() = when (AppPrefs.serviceMode.value()) {
        "transproxy" -> TransproxyService::class.java
        "proxy" -> ProxyService::class.java
        else -> VpnService::class.java
    }

    /** Starts the service with the stored profile; a service already bound in this process starts at once. */
    fun startService() {
        app.startService(Intent(app, serviceClass()))
        BaseService.running?.startRunner()
    }

    /**
     * Only a service running in this process is stopped; the Shadowsocks core broadcasts a close
     * action instead.
     */
    fun stopService() {
        BaseService.running?.stopRunner()
    }
}

/** The activity that the service's notification opens. */
class ConfigureIntent(val activity: KClass<*>) {
    fun create(context: Context) = Intent(context, activity.java)
}

/** Logs through android.util.Log. */
class TimberLogHelper : Timber.DebugTree()
