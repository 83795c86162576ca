// Stand-in for the Shadowsocks core's ACL rule files: where a custom rule list is kept.
package rules

import android.content.Context
import core.ShadowsocksService
import java.io.File

object RuleFiles {
    fun legacyFile(name: String, context: Context) = File(context.filesDir, "$name.acl")
    fun file(name: String) = File(ShadowsocksService.storageContext().noBackupFilesDir, "$name.acl")
}
