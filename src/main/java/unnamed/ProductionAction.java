/*
 * What the production report asks of the production screen: open a production for editing (handle)
 * and show the productions again after one was changed (refresh).
 */
package unnamed;

public interface ProductionAction
{
	void handle(ProductionRecord record);

	void refresh();
}
