/*
 * Orders IntrariRow objects by category, ignoring case; a null category on either row throws a
 * NullPointerException.
 */
package unnamed;

import java.util.Comparator;

public final class CategoryComparator implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    IntrariRow firstRow = (IntrariRow)first;
    IntrariRow secondRow = (IntrariRow)second;
    return firstRow.category.compareToIgnoreCase(secondRow.category);
  }
}
