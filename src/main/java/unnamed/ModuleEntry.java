/*
 * A location as a module is given it (by name or by type, RestLogic.findByName/findByType).
 */
package unnamed;

public class ModuleEntry extends LocationItem
{
}
