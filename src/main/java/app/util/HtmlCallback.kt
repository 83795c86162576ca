/*
 * Stores each received value, cast to String, in owner.htmlByKey under key.name.
 */
package app.util

import android.webkit.ValueCallback

class HtmlCallback<T>(val owner: HtmlLoader,val key: HtmlLoader.Key) : ValueCallback<T> {
    override fun onReceiveValue(value: T) {
        owner.htmlByKey[key.name] = value as String
    }
}
