/*
 * Gives the background color of a table row.
 */
package unnamed;

import java.awt.Color;

public interface RowColorProviderInterface
{
	Color getRowColor(int row);
}
