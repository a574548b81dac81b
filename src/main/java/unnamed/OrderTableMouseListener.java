/*
 * A press on an order's panel (TableOrderPanel) chooses its order on the screen (for the order
 * notice).
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class OrderTableMouseListener extends MouseAdapter
{
	private final OrderActionsListPanel panel;

	OrderTableMouseListener(OrderActionsListPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		panel.owner.mainInterface.select(panel.owner);
	}
}
