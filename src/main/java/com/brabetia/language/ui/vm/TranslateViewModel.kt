/*
 * Runs translations and paces an interstitial ad for MainActivity. translate reads the source and
 * target codes from DataCenter and counts the request. It then translates with an ML Kit
 * Translator from a three-entry LRU cache keyed by TranslatorOptions, and posts the result or an
 * error text to messages. Cached Translators are closed when they leave the cache, and all are
 * evicted when the view model is cleared.
 */
package com.brabetia.language.ui.vm

import android.util.LruCache
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.language.data.DataCenter
import app.stats.TranslateStats
import ads.AdCache
import app.util2.AppSessionState
import app.util2.LogUtil
import com.brabetia.language.base.BaseViewModel
import com.brabetia.language.ui.MainActivity
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions

class TranslateViewModel : BaseViewModel() {
    val messages = MutableLiveData<String>()
    val translatorCache = TranslatorCache()

    public override fun onCleared() {
        LogUtil.log("text---translate---clear translators")
        translatorCache.evictAll()
    }

    /** Translates text from the current to the pending language and posts the result (or the failure) to messages. */
    fun translate(context: Context, text: String) {
        // If either language is missing, the call returns silently: nothing is counted and
        // messages is not updated.
        val source = DataCenter.currentLanguage.value?.code ?: return
        val target = DataCenter.pendingLanguage.value?.code ?: return
        TranslateStats.translateCount++
        translatorCache.get(TranslatorOptions(source, target, null)).translate(text)
            .addOnSuccessListener { messages.value = it }
            .addOnFailureListener { messages.value = "Translation failed: ${it.message}" }
    }

    // Shows the "translate" interstitial on every call when the referrer matches one of the
    // markers below, otherwise on every third call; after showing, the next one is loaded.
    fun showInterstitialIfDue(activity: MainActivity) {
        val referrer = AppSessionState.referrer
        val isFbOrGoogle = referrer.contains("fb4a") || referrer.contains("gclicd") ||
            referrer.contains("not%20set") || referrer.contains("youtubeads") ||
            referrer.contains("%7B%22")
        // Worked case with a non-matching referrer: the first two calls raise pendingCount to 1
        // and 2, and the third reaches 3, resets it to 0 and shows the ad.
        val shouldShow = if (isFbOrGoogle) true else {
            AppSessionState.pendingCount++
            if (AppSessionState.pendingCount >= 3) {
                AppSessionState.pendingCount = 0
                true
            } else false
        }
        if (shouldShow) {
            AdCache.instance.show("translate", activity) {
                AdCache.instance.load("translate") {}
            }
        }
    }

    /**
     * Keeps at most three Translators; a fourth language pair evicts the least recently used one.
     */
    class TranslatorCache : LruCache<TranslatorOptions, Translator>(3) {
        /**
         * Called by get on a cache miss, so each new language pair gets its own client.
         */
        override fun create(options: TranslatorOptions): Translator {
            return Translation.getClient(options)
        }

        /**
         * LruCache calls this for evictions, removals and replacements alike, so a Translator is
         * closed whenever it leaves the cache, including through evictAll in onCleared.
         */
        override fun entryRemoved(evicted: Boolean, key: TranslatorOptions, oldValue: Translator, newValue: Translator?) {
            LogUtil.log("text---translate---Translator-${oldValue.hashCode()} close-")
            oldValue.close()
        }
    }
}
