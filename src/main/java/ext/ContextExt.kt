/*
 * Reads the PackageInfo of the context's own package, with flags 0.
 */
package ext

import android.content.Context
import android.content.pm.PackageInfo

object ContextExt {
    fun packageInfo(context: Context): PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
}
