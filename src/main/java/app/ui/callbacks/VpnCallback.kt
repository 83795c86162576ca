/*
 * Lets this package name callback.VpnCallback as app.ui.callbacks.VpnCallback.
 */
package app.ui.callbacks

typealias VpnCallback = callback.VpnCallback
