/*
 * The device a licence change is asked for: its database id, client and computer names, and
 * its common and own attributes (name to value).
 */
package unnamed;

import java.util.Map;

public final class DeviceInfo {
    public String bdID;
    public String clientName;
    public String pcName;
    public Map<String, String> commonAttr;
    public Map<String, String> attributes;
}
