// Stand-in for ML Kit's on-device translation, which no registry here serves: a translator hands
// the text to Debian's Apertium for the language pair (`apertium <src>-<dst>` with ISO 639-3
// codes, as the apertium-xxx-yyy packages name their modes). A pair with no installed Apertium
// data fails, as a translator with no model does.
package com.google.mlkit.nl.translate

import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import modeldownload.RemoteModel
import tasks.TaskHandle

object TranslateLanguage {
    /** The languages that ML Kit translates, by BCP-47 code. */
    private val ALL = listOf("af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es",
        "et", "fa", "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja", "ka", "kn",
        "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sl", "sq", "sv", "sw",
        "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh")

    @JvmStatic
    fun getAllLanguages(): List<String> = ALL

    /** The supported code for a language tag ("en-US" gives "en"), or null. */
    @JvmStatic
    fun fromLanguageTag(tag: String): String? = Locale.forLanguageTag(tag).language.takeIf { it in ALL }
}

/** The downloadable model of one language. */
class TranslateRemoteModel(val language: String) : RemoteModel(language)

class TranslatorOptions(val sourceLanguage: String, val targetLanguage: String, val executor: Executor? = null) {
    override fun equals(other: Any?) = other is TranslatorOptions &&
            other.sourceLanguage == sourceLanguage && other.targetLanguage == targetLanguage

    override fun hashCode() = sourceLanguage.hashCode() * 31 + targetLanguage.hashCode()
}

class Translator internal constructor(private val options: TranslatorOptions) : AutoCloseable {
    @Volatile
    private var closed = false
    private val worker = Executors.newSingleThreadExecutor()

    /**
     * Translates through Apertium on the translator's own worker thread, one text after another;
     * fails when the pair has no Apertium mode.
     */
    fun translate(text: String): TaskHandle<String> = TaskHandle.call(worker) {
        check(!closed) { "Translator is closed" }
        val mode = iso3(options.sourceLanguage) + "-" + iso3(options.targetLanguage)
        if (options.sourceLanguage == options.targetLanguage) return@call text
        val process = ProcessBuilder("apertium", "-u", mode).start()
        process.outputStream.bufferedWriter().use { it.write(text) }
        val output = process.inputStream.bufferedReader().readText()
        val error = process.errorStream.bufferedReader().readText()
        check(process.waitFor(60, TimeUnit.SECONDS) && process.exitValue() == 0 && error.isBlank()) {
            "No translation model for $mode"
        }
        output.trim()
    }

    override fun close() {
        closed = true
        worker.shutdown()
    }

    private fun iso3(code: String) = Locale(code).isO3Language
}

object Translation {
    @JvmStatic
    fun getClient(options: TranslatorOptions): Translator = Translator(options)
}
