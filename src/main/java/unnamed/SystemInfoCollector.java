/*
 * What the licence beacon tells about this installation: the start date, the operating system,
 * the computer's name and address, the folders and the database the program uses. Collected once,
 * when the class is first used.
 */
package unnamed;

import java.net.InetAddress;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;

import ro.ixsanix.xmllauncher.XmlLauncher;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class SystemInfoCollector {

    public static final Map<SystemInfoKey, String> systemInfo = collect();

    private SystemInfoCollector() {
    }

    private static Map<SystemInfoKey, String> collect() {
        Map<SystemInfoKey, String> info = new EnumMap<>(SystemInfoKey.class);
        info.put(SystemInfoKey.STARTUP_DATE, Formatters.DATE_TIME_AND_SECONDS_FORMAT.format(new Date()));
        info.put(SystemInfoKey.OS_TYPE, System.getProperty("os.name") + " " + System.getProperty("os.version"));
        info.put(SystemInfoKey.WORKING_DIR, System.getProperty("user.dir"));
        info.put(SystemInfoKey.XML_LAUNCHER_DIR, XmlLauncher.appDirectory);
        try {
            InetAddress local = InetAddress.getLocalHost();
            info.put(SystemInfoKey.PC_NAME, local.getHostName());
            info.put(SystemInfoKey.LOCAL_IP, local.getHostAddress());
        } catch (Exception e) {
            Logger.logWarning(SystemInfoCollector.class.getName(), "no local host name: " + e);
        }
        Settings settings = Settings.getInstance();
        if (settings != null) {
            info.put(SystemInfoKey.DB_NAME, settings.get("db.name", "restaurant"));
            info.put(SystemInfoKey.DB_SERVER_HOST, settings.get("db.host", "localhost"));
            info.put(SystemInfoKey.DB_SERVER_PORT, settings.get("db.port", "5432"));
        }
        return info;
    }
}
