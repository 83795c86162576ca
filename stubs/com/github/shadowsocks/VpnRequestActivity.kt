// Stand-in for the Shadowsocks core's VpnRequestActivity: only the type that ActivityResultHandler's
// kind 2 names; nothing here starts it.
package com.github.shadowsocks

import androidx.activity.ComponentActivity

class VpnRequestActivity : ComponentActivity()
