/*
 * The restaurant of the menu JSON: its name (label), dishes, stories by language, contact data,
 * year established (rank), employees the year before (quantity) and last year's turnover
 * (weight).
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class ItemStats
{
	public String label;
	public List<ProductRecord> refList;
	public Map<Language, String> offsetMap;
	public Map<String, String> levelMap;
	public int rank;
	public int quantity;
	public double weight;
}
