/*
 * Holds a small cache of translators keyed by their options, so each language pair can reuse its
 * client. Clearing the view model empties the cache, and each translator taken out is closed.
 */
package com.brabetia.language.ui.vm

import android.util.LruCache
import com.brabetia.language.base.BaseViewModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions

class PhotoViewModel : BaseViewModel() {
    @JvmField
    val translatorCache = TranslatorCache()

    public override fun onCleared() {
        // evictAll passes every entry through entryRemoved, so all cached translators get closed.
        translatorCache.evictAll()
    }

    // Keeps up to three translators and closes the ones that get evicted
    class TranslatorCache :
        LruCache<TranslatorOptions, Translator>(3) {
        protected override fun create(options: TranslatorOptions): Translator {
            // Called on a cache miss in get; the new client is stored under those options.
            return Translation.getClient(options)
        }

        protected override fun entryRemoved(
            evicted: Boolean,
            key: TranslatorOptions, oldValue: Translator,
            newValue: Translator?
        ) {
            // This runs on eviction, explicit removal, replacement and evictAll alike, so every
            // translator leaving the cache is closed.
            oldValue.close()
        }
    }
}
