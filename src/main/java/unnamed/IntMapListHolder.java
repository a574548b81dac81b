/*
 * A department of the menu JSON: its id (idDepartment), its names and the ids of the categories
 * it encloses.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class IntMapListHolder
{
	public int id;
	public Map<Integer, String> intKeyMap;
	public List<Integer> intList;
}
