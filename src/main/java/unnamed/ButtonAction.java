/*
 * A button of the ButtonGridFrame: the frame's selected takes the item's code and the frame closes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonAction implements ActionListener
{
	private final ButtonGridFrame frame;
	private final ButtonItem item;

	ButtonAction(ButtonGridFrame frame , ButtonItem item)
	{
		this.frame = frame;
		this.item = item;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		frame.selected = item.code;
		frame.dispose();
	}
}
