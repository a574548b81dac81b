/*
 * Builds the beacon socket address from the beaconUrl setting, or from the default template when
 * that setting is absent. It fills the sessionid placeholder with the session id given at
 * construction and logs the result on every call.
 */
package unnamed;

import java.util.UUID;

import net.andreinc.aleph.AlephFormatter;

import ro.prinezo.utils.noarch.Logger;

final class BeaconUrlProvider implements SocketUrlProvider {

    private UUID sessionId;

    BeaconUrlProvider(UUID sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String getBeaconUrl() {
        final String beaconUrl = AlephFormatter.str(Settings.getInstance().get("beaconUrl", "wss://beacon-service.example/beacon?sessionid=#{sessionid}"))
                .arg("sessionid", sessionId)
                .fmt();
        Logger.logDebug(this, "SocketReaderLogic connecting to " + beaconUrl);
        return beaconUrl;
    }
}
