/*
 * Filters rows of SaleLine items and supplies a name and a label for each row.
 */
package unnamed;

public interface RowFilter {

  public boolean accepts(SaleLine e);

  public String getName();

  String getLabel(SaleLine element);
}
