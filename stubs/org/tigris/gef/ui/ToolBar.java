/*
 * Stand-in for Tigris GEF: the editor's tool bar; its action buttons show their name beside the
 * icon, and its rows wrap within the width of the bar's holder (with the names shown, the bar is
 * wider than a screen).
 */
package org.tigris.gef.ui;


import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JToolBar;

public class ToolBar extends JToolBar
{
	public ToolBar()
	{
		setFloatable(false);
		setLayout(new Rows());
	}

	@Override
	protected JButton createActionComponent(Action a)
	{
		JButton button = super.createActionComponent(a);
		button.setHideActionText(false);
		return button;
	}

	/** A left-aligned flow whose preferred height holds every row it takes at the holder's width. */
	private static final class Rows extends FlowLayout
	{
		Rows()
		{
			super(FlowLayout.LEFT , 0 , 0);
		}

		@Override
		public Dimension preferredLayoutSize(Container target)
		{
			Insets insets = target.getInsets();
			int width = target.getParent() == null ? 0 : target.getParent().getWidth() - insets.left - insets.right;
			if (width <= 0)
			{
				return super.preferredLayoutSize(target);
			}
			int x = 0;
			int row = 0;
			int height = 0;
			for (Component component : target.getComponents())
			{
				Dimension size = component.getPreferredSize();
				if (x > 0 && x + size.width > width)
				{
					height += row;
					x = 0;
					row = 0;
				}
				x += size.width;
				row = Math.max(row , size.height);
			}
			return new Dimension(width + insets.left + insets.right , height + row + insets.top + insets.bottom);
		}
	}
}
