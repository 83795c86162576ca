/*
 * Holds in-memory session values that start at their defaults per process.
 */
package app.util2

object AppSessionState {
    var referrer: String = ""
    var pendingCount: Int = 0
    var sessionCount: Int = 0
}
