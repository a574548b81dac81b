/*
 * A category of the menu JSON: its names by language and its dish steps.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class CategoryHolder
{
	public Map<Language, String> groupMap;
	public List<IntegerPairHolder> groupList;
}
