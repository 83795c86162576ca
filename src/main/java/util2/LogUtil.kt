/*
 * Exposes app.util2.LogUtil in package util2 as both LogUtil and Logger.
 */
package util2

typealias LogUtil = app.util2.LogUtil
typealias Logger = app.util2.LogUtil
