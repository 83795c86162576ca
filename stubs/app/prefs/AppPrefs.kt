// The Shadowsocks core's preferences under a second renamed package (see prefs.AppPrefs).
package app.prefs

typealias AppPrefs = prefs.AppPrefs
