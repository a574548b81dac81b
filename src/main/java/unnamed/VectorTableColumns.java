/*
 * The cell values of a list panel's table (ListTableModel): the same contract as
 * VectorTableSource, under the name the list panels use.
 */
package unnamed;

public interface VectorTableColumns extends VectorTableSource
{
}
