/*
 * Lets code in package util refer to ServerCityUtils as GetIpUtils.
 */
package util

typealias GetIpUtils = app.util2.ServerCityUtils
