// Stand-in for ML Kit's model download (common.model.RemoteModelManager, under the app-side
// package name "modeldownload"): a real record of downloaded models on the device's storage, one
// empty file per model under no_backup/mlkit_models. Whether a pair translates is up to Apertium
// (see com.google.mlkit.nl.translate), not to the record.
package modeldownload

import com.google.mlkit.common.MlKitContext
import java.io.File
import tasks.TaskHandle

open class RemoteModel(val modelName: String)

/** Whether a download may use cellular data or needs charging; nothing is fetched here. */
class DownloadConditions(val requireCharging: Boolean, val requireWifi: Boolean)

class RemoteModelManager private constructor() {
    private fun dir() = File(MlKitContext.applicationContext.noBackupFilesDir, "mlkit_models").apply { mkdirs() }

    /**
     * The conditions are ignored, unlike ML Kit, which waits for Wi-Fi or charging when asked.
     */
    fun download(model: RemoteModel, conditions: DownloadConditions): TaskHandle<Void?> = TaskHandle.call {
        File(dir(), model.modelName).createNewFile()
        null
    }

    fun deleteDownloadedModel(model: RemoteModel): TaskHandle<Void?> = TaskHandle.call {
        File(dir(), model.modelName).delete()
        null
    }

    fun <T : RemoteModel> getDownloadedModels(type: Class<T>): TaskHandle<Set<T>> = TaskHandle.call {
        dir().list().orEmpty().sorted().map { type.getConstructor(String::class.java).newInstance(it) }.toSet()
    }

    /** The per-model-type providers of ML Kit's component registry (shrunk field a). */
    val a: Map<Class<*>, v8.b_2> = mapOf(com.google.mlkit.nl.translate.TranslateRemoteModel::class.java to
            v8.b_2 { q9.i_2(this) })

    companion object {
        private val instance = RemoteModelManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
