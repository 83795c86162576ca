/*
 * Holds app-wide state for languages, servers and VPN status as a singleton, and picks a server by
 * pinging candidates. Language selection lives in two LiveData fields that swapLanguages
 * exchanges. Server lists arrive in serverList and smartServers and are read by
 * getAllTranslateServers and getSmartServer. getSmartServer pings candidates in background
 * coroutines, waits a fixed time, sorts them with PingComparator and picks one of the fastest;
 * vpnState feeds getConnectionStatus.
 */
package app.language.data

import androidx.lifecycle.MutableLiveData

import com.brabetia.language.data.entity.MyLanguage
import com.brabetia.language.data.entity.ServerCity
import com.brabetia.language.data.entity.ServersBean
import com.brabetia.language.data.entity.SmartServersBean
import com.github.shadowsocks.bg.BaseService
import com.google.mlkit.nl.translate.TranslateRemoteModel

import app.util2.LogUtil
import app.util2.OneTimeLiveData

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Collections
import java.util.Objects

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

import modeldownload.RemoteModelManager

import q9.i_2

import v8.b_2

/**
 * 数据处理中枢
 */
object DataCenter {

    var isLoading = false
    var lastUpdateTime = 0L
    var lastPingTime = 0L
    var serverIndex = 0
    var serverList: ServersBean? = null
    var smartServers : SmartServersBean? = null
    @JvmField
    var selectedCity: ServerCity? = null
    var lastServer: ServerCity? = null
    var isLoaded = false
    //当前选择的语言
    @JvmField
    val currentLanguage =
        MutableLiveData<MyLanguage?>()

    //即将被切换到的语言
    @JvmField
    val pendingLanguage =
        MutableLiveData<MyLanguage?>()

    @JvmField
    var selectedLanguageCodes = mutableSetOf<String>()
    var smartLanguageCodes = mutableSetOf<String>()
    val languageSet = mutableSetOf<MyLanguage>()
    /**
     * Returns the same set instance as languageSet, so a change made through either name is
     * shared.
     */
    val recentLanguages get() = languageSet
    val  serviceHub = RemoteModelManager.getInstance()
    /**
     * 切换正在以及选择的语言
     */
    fun swapLanguages() {
        //交换语言
        val current = currentLanguage.value
        currentLanguage.value = pendingLanguage.value
        // Needs currentLanguage to hold a value: the !! throws on null after currentLanguage has
        // already taken the pending value. The LiveData value setter must run on the main thread.
        pendingLanguage.value = current!!
    }

    /**
     * 智慧翻译服务
     */
    var vpnState = BaseService.State.Idle
    var serverLiveEvent = OneTimeLiveData<ServerCity>()
    fun downloadTranslateModel(block: () -> Unit) {
        // Looks up the provider registered for TranslateRemoteModel; requireNonNull throws a
        // NullPointerException if none is registered.
        val provider = serviceHub.a[TranslateRemoteModel::class.java]
        Objects.requireNonNull(provider, "null reference")
        ((provider as b_2).get() as i_2).a().addOnSuccessListener {
            // block runs only on success; no failure listener is added, so on failure the caller
            // hears nothing.
            block.invoke()
        }
    }

    fun addAvailableLangsListener(block: () -> Unit) = downloadTranslateModel(block)

    /** Paid users only; this build has no purchase, so it stays false unless a test sets it. */
    var isVip = false
    val dialogMode get() = lastPingTime

    /** No remote config sets a server mode, so it is always the default, 0. */
    fun getServerMode() = 0

    fun getCities() = getAllTranslateServers()

    fun getAllTranslateServers(): List<ServerCity>{
        val allServers = mutableListOf<ServerCity>()
        // Copies into a new list, so callers may change it freely; the list is empty when
        // serverList or translate_all is null.
        DataCenter.serverList?.translate_all?.let { allServers.addAll(it) }
        return allServers
    }

    class PingComparator : Comparator<ServerCity> {
        override fun compare(o1: ServerCity, o2: ServerCity): Int {
            // A server left at -1 (no ping) sorts after every measured one.
            return compareValuesBy(o1, o2) { if (it.pingValue < 0) Int.MAX_VALUE else it.pingValue }
        }
    }

    suspend fun getSmartServer(): ServerCity? {
        val servers = mutableListOf<ServerCity>()
        smartServers?.translate_smart?.forEach {
            servers.add(ServerCity(ip_address = it))
        }
        if(servers.isEmpty()) {
            return null
        }
        servers.forEachIndexed { index, vpnServer ->
            if (index < 20) {
                GlobalScope.launch(Dispatchers.IO) {
                    var ping = -1
                    vpnServer.ip_address?.let { ip ->
                        val process = Runtime.getRuntime().exec(arrayOf("/system/bin/ping", "-c", "1", "-w", "1", ip))
                        val output = process?.inputStream?.let { stream ->
                            BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).use { it.readText() }
                        }
                        if (output != null) {
                            try {
                                val labelIndex = output.indexOf("min/avg/max/mdev")
                                // For a summary line such as rtt min/avg/max/mdev =
                                // 10.1/12.6/15.0/1.2 ms, the substring starts at 10.1, split gives
                                // 12.6 at index 1, and ping becomes 13; if parsing throws, ping
                                // stays -1.
                                val substring = output.substring(labelIndex + 18 + 1)
                                val split = substring.split("/")
                                // 这里的rtt平均数就是拿到的ping属性
                                val rtt = split[1]
                                ping = Math.round(rtt.toFloat())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    vpnServer.pingValue = ping
                }
            }
        }
        // Waits a fixed 1500 ms rather than for the launched jobs; pings not done by then are
        // sorted by the pingValue they held.
        delay(1500)
        if (servers.size > 1) {
            Collections.sort(servers, PingComparator());
        }
        servers.forEach {
            LogUtil.log("Core---server---ping-" + it.ip_address + "--" + it.pingValue)
        }
        //服务器不少于3个时，从ping最短的前三个中随机选一个
        var chooseBestServer = 0
        // With 3 or more servers, the pick is uniformly one of the three lowest pings; with 1 or 2
        // servers it is index 0.
        val chooseIndex = if(servers.size >=3 ) (0 until 3).random() else chooseBestServer
        LogUtil.log("Core---server---ping-random-" + chooseIndex)
        return servers[chooseIndex]
    }
    /**
     * 检测当前的链接
     */
    fun getConnectionStatus(): Int {
        // Maps vpnState to 1 when it is Connected and to 0 for every other state.
        return if(vpnState == BaseService.State.Connected){
            1
        }else {
            0
        }
    }
}
