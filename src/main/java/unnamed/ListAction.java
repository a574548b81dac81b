/*
 * What a list screen (AbstractListPanel) does with a row: TableMouseListener hands it the row
 * object that was double-clicked.
 */
package unnamed;

public interface ListAction
{
    void rowChosen(Object row);
}
