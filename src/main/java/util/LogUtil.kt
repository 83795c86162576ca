/*
 * Lets package util code use app.util2.LogUtil under the same short name.
 */
package util

typealias LogUtil = app.util2.LogUtil
