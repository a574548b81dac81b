/*
 * Raw comparator that orders FacturaItemView objects by product name, ignoring case; an argument
 * of any other type throws ClassCastException at the cast.
 */
package unnamed;

import java.util.Comparator;

import ro.ixsanix.utils.facturi.FacturaItemView;

public final class ProdusNameComparator implements Comparator
{
	/*
	 * compara dupa nume produs
	 */
	public final int compare(Object o1, Object o2)
    {
		FacturaItemView item1 = (FacturaItemView)o1;
		FacturaItemView item2 = (FacturaItemView)o2;
		return item1.getProdus().compareToIgnoreCase(item2.getProdus());
	}
}
