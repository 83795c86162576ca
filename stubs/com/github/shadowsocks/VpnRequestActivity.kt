// Stand-in for the Shadowsocks core's VpnRequestActivity: asks for the VPN consent, then starts
// the service.
package com.github.shadowsocks

import androidx.activity.ComponentActivity

class VpnRequestActivity : ComponentActivity()
