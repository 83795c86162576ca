/*
 * Observes values for the VPN fragment: kind 0 takes a server city and any other kind takes an ad
 * item. A new city is stored in DataCenter and shown, then either stops the running service with a
 * pending reconnect or toggles the VPN. An ad is shown through AdCache under the "tranhome"
 * placement.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.brabetia.language.MyApp;
import com.brabetia.language.data.entity.ServerCity;
import com.brabetia.language.ui.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import ads.AdCache;
import ads.AdItem;
import app.language.data.DataCenter;
import core.ShadowsocksService;

/* Reacts to a newly selected server city (kind 0) or to a loaded home ad. */
public final class LocationObserver implements Observer {
    public final int kind;
    public final VpnFragment fragment;

    public LocationObserver(VpnFragment vpnFragment, int kind) {
        this.kind = kind;
        this.fragment = vpnFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        if (this.kind == 0) {
            VpnFragment vpnFragment = this.fragment;
            ServerCity city = (ServerCity) obj;
            // A null value is ignored by both kinds.
            if (city != null) {
                if (!Intrinsics.areEqual(DataCenter.selectedCity, city)) {
                    DataCenter.selectedCity = city;
                    vpnFragment.showServer(city);
                    // A running connection is stopped first when the city changes
                    if (vpnFragment.state.getCanStop()) {
                        // The pending flag is set before the service is asked to stop.
                        vpnFragment.setPendingConnect(true);
                        ShadowsocksService.INSTANCE.stopService();
                    } else {
                        vpnFragment.toggleVpn();
                    }
                } else if (!vpnFragment.state.getCanStop()) {
                    vpnFragment.toggleVpn();
                }
            }
        } else {
            VpnFragment vpnFragment = this.fragment;
            AdItem adItem = (AdItem) obj;
            if (adItem != null) {
                // On a cold start with the fragment inactive, the ad is shown only if the cached
                // home ad exists and was clicked; a hot start or an active fragment shows it
                // directly.
                if (!MyApp.hotStart && !vpnFragment.isActive()) {
                    AdItem homeAd = AdCache.homeAd;
                    if (!(homeAd != null && homeAd.clicked)) {
                        return;
                    }
                }
                AdCache.instance.show("tranhome", (MainActivity) vpnFragment.requireActivity(), new InterstitialAdHandler(vpnFragment, adItem));
            }
        }
    }
}
