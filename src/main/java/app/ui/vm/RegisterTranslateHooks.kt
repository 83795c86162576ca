package app.ui.vm

import ads.AdCache
import app.language.data.DataCenter
import app.util2.UnusedRegistry

object RegisterTranslateHooks {
    fun register() {
        val dc = DataCenter
        val registry = UnusedRegistry
        // Starts loads for the "tranconn" and "translate" keys; both callbacks do nothing.
        AdCache.instance.load("tranconn") { }
        AdCache.instance.load("translate") { }
    }
}
