/*
 * Cancels the fragment's open and stop jobs, then calls updateState with its current state.
 */
package app.ui

fun VpnFragment.cancelLoading() {
    openJob?.cancel()
    stopJob?.cancel()
    updateState(currentState)
}
