/*
 * Orders IntrariRow objects by name, ignoring case, so "abc" and "ABC" compare as equal.
 */
package unnamed;

import java.util.Comparator;

public final class NameComparator2 implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    IntrariRow firstRow = (IntrariRow)first;
    IntrariRow secondRow = (IntrariRow)second;
    return firstRow.name.compareToIgnoreCase(secondRow.name);
  }
}
