/*
 * Lets this package name callback.VpnCallback as app.callback.VpnCallback.
 */
package app.callback

typealias VpnCallback = callback.VpnCallback
