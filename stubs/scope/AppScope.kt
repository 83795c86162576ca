// Stand-in for the Shadowsocks core's application-wide coroutine scope.
package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
