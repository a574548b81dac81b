/*
 * Comparator that orders Double values from largest to smallest.
 */
package unnamed;

import java.util.Comparator;

final class DescendingDoubleComparator implements Comparator
{
   
   @Override
   public int compare(Object a , Object b)
     {
        // Swapping the arguments to Double.compare gives descending order, e.g. 3.0 before 1.5.
        Double first = (Double)a;
        Double second = (Double)b;
        
        // descrescator
        return Double.compare(second , first);
     }
}
