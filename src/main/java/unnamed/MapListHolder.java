/*
 * A named list of the menu JSON: its names and its items.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class MapListHolder
{
	public Map<String, String> map;
	public List<String> list;
}
