// ML Kit's component Provider under its shrunk name (see modeldownload.RemoteModelManager).
package v8

fun interface b_2 {
    fun get(): Any
}
