/*
 * Runs the license beacon loop. After a 10 s start delay it wakes every 5 s and copies the request
 * state from the license manager into the shared beacon. It sends the beacon as JSON at most once
 * per 60 s, or at once when a request is pending. After each send it clears the manager's request
 * fields, so later beacons carry no change. Replies go to a response handler that reads this
 * thread's gson, ids and manager.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.UUID;

import ro.prinezo.licensing.noarch.v2024.LicenseBeacon;
import ro.prinezo.licensing.noarch.v2024.LicenseRequestType;
import ro.prinezo.utils.noarch.Logger;

final class BeaconThread extends Thread {
    private SocketUrlProvider urlProvider;
    final Gson gson;
    final UUID installId;
    final UUID sessionId;
    private LicenseBeacon beacon;
    final LicenseManager manager;

    BeaconThread(LicenseManager manager, SocketUrlProvider wss, Gson g, UUID installId, UUID sessionId, LicenseBeacon beacon) {
        this.manager = manager;
        this.urlProvider = wss;
        this.gson = g;
        this.installId = installId;
        this.sessionId = sessionId;
        this.beacon = beacon;
    }

    @Override
    public void run() {
        // Starting at zero makes the first pass after the delay send at once.
        long nextBeaconTimestamp = 0;
        final SocketClient socket = new SocketClient(urlProvider, new BeaconResponseHandler(this));

        // init delay
        try {
            Thread.sleep(10_000);
        } catch (InterruptedException e) {
        }

        while (true) {

            beacon.setLicenseRequestType(manager.licenseRequestType);
            if (manager.pendingCallback != null) {
                beacon.setLicenseRequest(manager.pendingCallback);
                beacon.setResellerId(manager.resellerId);
                nextBeaconTimestamp = System.currentTimeMillis();//this will trigger immediate update
            }

            if (System.currentTimeMillis() >= nextBeaconTimestamp) {
                String beaconAsJson = gson.toJson(beacon);
                // With no session yet, the beacon is not sent. The next send time still moves 60 s
                // ahead, and the pending request is still cleared.
                if (socket.session == null) {
                    Logger.logWarning(SocketClient.class.getName(), "current Socket is NULL !! ");
                } else {
                    Logger.logInfo(SocketClient.class.getName(), "Actually sending message : " + beaconAsJson);
                    socket.session.sendText(beaconAsJson);
                }
                nextBeaconTimestamp = System.currentTimeMillis() + 60 * 1000;

                //reset what client asked
                manager.pendingCallback = null;
                manager.licenseRequestType = LicenseRequestType.NO_LICENSE_CHANGES;
                manager.resellerId = null;
            }

            try {
                Thread.sleep(5_000);
            } catch (InterruptedException e) {
            }
        }
    }

}
