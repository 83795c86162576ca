/*
 * Re-exports three app.util2 types in package utils, with LogUtil under two names.
 */
package utils

typealias LogUtil = app.util2.LogUtil
typealias LogUtils = app.util2.LogUtil
typealias EventUtils = app.util2.AnalyticsLogger
typealias DensityUtils = app.util2.DimensionUtils
