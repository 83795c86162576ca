package app.util2

import android.util.Log

/** The app's debug log; the other log helpers' names point here. */
object LogUtil {
    private const val TAG = "Translate"

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun d(msg: String) = log(msg)

    @JvmStatic
    fun logD(msg: String) = log(msg)

    @JvmStatic
    fun debug(msg: String) = log(msg)

    @JvmStatic
    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}

typealias AppLog = LogUtil
