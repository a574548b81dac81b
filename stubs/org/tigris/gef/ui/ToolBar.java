/*
 * Stand-in for Tigris GEF: the editor's tool bar; its action buttons show their name beside the
 * icon.
 */
package org.tigris.gef.ui;


import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JToolBar;

public class ToolBar extends JToolBar
{
	public ToolBar()
	{
		setFloatable(false);
	}

	@Override
	protected JButton createActionComponent(Action a)
	{
		JButton button = super.createActionComponent(a);
		button.setHideActionText(false);
		return button;
	}
}
