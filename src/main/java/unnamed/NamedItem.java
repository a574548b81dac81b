/*
 * Named record with weight, rank, count and total, ordered alphabetically by name, ignoring case.
 */
package unnamed;

public final class NamedItem implements Comparable
{
	public double weight;
	
   public int rank;
   public int count;
   public double total;
			
	// nume
	public String name;

	/** Compara alfabetic */
	@Override
	public int compareTo(Object a)
	{
		NamedItem other = (NamedItem) a;
		// Both names must be non-null; names equal apart from case compare as 0.
		return name.compareToIgnoreCase(other.name);
	}
	
}
