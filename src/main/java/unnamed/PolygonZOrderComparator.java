/*
 * Orders polygon locations by descending zOrdering and breaks ties by name, ignoring case.
 */
package unnamed;

import java.util.Comparator;

import ro.ixsanix.restaurant.PolygonLocationBean;

public final class PolygonZOrderComparator implements Comparator 
{
    @Override
    public int compare(final Object filtru1, final Object filtru2) 
    {
        final PolygonLocationBean plb1 = (PolygonLocationBean) filtru1;
        final PolygonLocationBean plb2 = (PolygonLocationBean) filtru2;
        
        final PolygonLocationBean plf;

        plf  = plb1;
        
        final double zO1  = plb1.getzOrdering();
        final double zO2  = plb2.getzOrdering();
        
        // daca sunt egale, comparam in functie de nume
        
        // altfel, ii pozitionam in ordine inversa
        
        if ( zO1 == zO2 )
        {
            return plf.getPolygonName().compareToIgnoreCase(plb2.getPolygonName());
        }
        
        // Values are compared directly. For example, zO1=1.5 and
        // zO2=2.0 give a positive result, so the higher z comes first.
        return Double.compare(zO2, zO1);
    }
}
