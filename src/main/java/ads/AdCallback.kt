/*
 * Callback contract through which an ad item reports being shown, dismissed or clicked.
 */
package ads

interface AdCallback {
    fun onShown(showed: Boolean)
    fun onDismissed(mAdItem: AdItem)
    fun onClicked(mAdItem: AdItem)
}
