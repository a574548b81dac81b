/*
 * Which modules this installation has: the names listed in the setting "modules" (comma
 * separated); load reads the setting again.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ModuleAccess
{
    private static final Set<String> enabled = new HashSet<String>();

    private ModuleAccess()
    {
    }

    public static synchronized void load()
    {
        enabled.clear();
        for (String name : Settings.getInstance().get("modules", "").split(","))
        {
            if (name.trim().length() > 0)
            {
                enabled.add(name.trim().toLowerCase());
            }
        }
    }

    public static synchronized boolean isEnabled(String module)
    {
        return enabled.contains(module.toLowerCase());
    }
}
