/*
 * Parses each text message from the beacon socket as a license beacon response. It hands the
 * response to every listener registered on the license manager, but only when both its install id
 * and session id equal the ones held by the owning beacon thread. Any other response is dropped.
 * Parse or listener failures are printed and logged, and the method returns null in every case.
 */
package unnamed;

import ro.prinezo.licensing.noarch.v2024.LicenseBeaconResponse;
import ro.prinezo.utils.noarch.Logger;

final class BeaconResponseHandler implements SocketMessageHandler {
    private BeaconThread beaconThread;

    BeaconResponseHandler(BeaconThread beaconThread) {
        this.beaconThread = beaconThread;
    }

    @Override
    public String onMessage(String message) {
        try {
            final LicenseBeaconResponse licenseBeaconResponse = beaconThread.gson.fromJson(message, LicenseBeaconResponse.class);
            Logger.logDebug(this, "Reading LicenseBeaconResponse : " + licenseBeaconResponse.toString());
            // Responses for another install or session arrive on the same channel and stop here. A
            // response with a null install id or session id throws at this point and ends in the
            // catch below.
            if (licenseBeaconResponse.getInstallId().equals(beaconThread.installId)) {
                if (licenseBeaconResponse.getSessionId().equals(beaconThread.sessionId)) {
                    //at this point the response from the server for this client has been received
                    // - notify all the listeners
                    beaconThread.manager.listeners.stream().forEach(l -> l.onLicenseBeacon(licenseBeaconResponse));
                } else {
                    CommonUtils.ignore();
                }
            } else {
                CommonUtils.ignore();
            }

        } catch (Throwable e) {
            e.printStackTrace();
            Logger.logError(this, "json parse error?", e);
        }
        return null;
    }
}
