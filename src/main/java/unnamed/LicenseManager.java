/*
 * Lazily builds one license manager. It owns the beacon thread and the listener list, and it holds
 * the license change the client last asked for. The constructor loads or creates a persistent
 * install id and draws a fresh session id. It then builds the beacon and a beacon thread, but does
 * not start that thread. The beacon thread reads the request fields on each pass, sends them, and
 * then resets them.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import ro.ixsanix.xmllauncher.XmlLauncher;
import ro.prinezo.licensing.noarch.v2024.LicenseBeacon;
import ro.prinezo.licensing.noarch.v2024.LicenseRequestType;
import ro.prinezo.utils.noarch.FileUtils;

//singleton
public final class LicenseManager {

    private static LicenseManager instance;
    public Thread beaconThread = null;
    public List<LicenseResponseListener> listeners = new ArrayList<>();

    //what the client wants changed
    DeviceInfo pendingCallback;
    LicenseRequestType licenseRequestType = LicenseRequestType.NO_LICENSE_CHANGES; //default
    UUID resellerId;

    /**
     * The beacon thread reads these fields within its next 5 s wake-up and then clears them. A
     * second call made before that pass overwrites the first, unsent request.
     */
    public void requestLicenseChange(DeviceInfo deviceInfo, LicenseRequestType licenseRequestType, UUID resellerId) {
        this.pendingCallback = deviceInfo;
        this.licenseRequestType = licenseRequestType;
        this.resellerId = resellerId;
    }


    public synchronized static LicenseManager getInstance() {
        if (instance == null) {
            instance = new LicenseManager();
        }
        return instance;
    }

    private LicenseManager() {
        final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new JsonBeanAdapterFactory()).create();
        String installIdFilePath = XmlLauncher.appDirectory + File.separator + "installid.json";
        final UUID installId = loadOrCreateInstallId(installIdFilePath);
        final UUID sessionId = UUID.randomUUID();


        // beacon
        final LicenseBeacon beacon = new LicenseBeacon();
        beacon.setInstallId(installId);
        beacon.setSystemInfo(SystemInfoCollector.systemInfo);

        BeaconUrlProvider wss = new BeaconUrlProvider(sessionId);
        beaconThread = new BeaconThread(this, wss, gson, installId, sessionId, beacon);
    }

    /**
     * Returns the id stored as a JSON string in the file, or makes a random one and writes it
     * there. Any exception is printed and returns null, and that null then becomes the beacon's
     * install id.
     */
    private static UUID loadOrCreateInstallId(String installIdFilePath) {
        try {
            File f = new File(installIdFilePath);
            if (f.exists()) {
                return UUID.fromString((String) JsonFileUtils.readFromFile(installIdFilePath, String.class));
            } else {
                final UUID uuid = UUID.randomUUID();
                FileUtils.writeTextToFile(installIdFilePath, new Gson().toJson(uuid.toString()));
                return uuid;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
