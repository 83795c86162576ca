// ML Kit's RemoteModelManager under its shrunk name (see modeldownload.RemoteModelManager).
package o9

typealias d_2 = modeldownload.RemoteModelManager
