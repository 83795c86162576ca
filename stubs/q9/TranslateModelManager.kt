// ML Kit's translate model manager under its shrunk name (see modeldownload.RemoteModelManager):
// a() lists the downloaded translate models.
package q9

import com.google.mlkit.nl.translate.TranslateRemoteModel
import modeldownload.RemoteModelManager

class i_2(private val manager: RemoteModelManager) {
    fun a() = manager.getDownloadedModels(TranslateRemoteModel::class.java)
}
