/*
 * Requests ad-cache loads for two keys, each with an empty completion callback.
 */
package app.ui.vm

import ads.AdCache

object RegisterTranslateHooks {
    fun register() {
        AdCache.instance.load("tranconn") { }
        AdCache.instance.load("translate") { }
    }
}
