/*
 * Callback that is handed a LicenseBeaconResponse through onLicenseBeacon.
 */
package unnamed;

import ro.prinezo.licensing.noarch.v2024.LicenseBeaconResponse;

public interface LicenseResponseListener {
    void onLicenseBeacon(LicenseBeaconResponse response);
}
