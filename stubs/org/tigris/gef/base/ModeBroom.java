/*
 * Stand-in for Tigris GEF: aligns figures. Dragging a line mostly downwards lines up the left
 * edges of the figures the drag sweeps over on the x where it started; dragging mostly sideways
 * lines up their top edges on the y where it started.
 */
package org.tigris.gef.base;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import org.tigris.gef.presentation.Fig;

public class ModeBroom extends EditorMode
{
	private int startX, startY, endX, endY;
	private boolean sweeping;

	@Override
	Cursor getCursor()
	{
		return Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
	}

	@Override
	public void mousePressed(MouseEvent me)
	{
		if (!editor.canSelectElements())
		{
			return;
		}
		startX = endX = me.getX();
		startY = endY = me.getY();
		sweeping = true;
		me.consume();
	}

	@Override
	public void mouseDragged(MouseEvent me)
	{
		if (sweeping)
		{
			endX = me.getX();
			endY = me.getY();
			editor.damageAll();
		}
	}

	@Override
	public void mouseReleased(MouseEvent me)
	{
		if (!sweeping)
		{
			return;
		}
		sweeping = false;
		boolean vertical = Math.abs(endY - startY) >= Math.abs(endX - startX);
		Rectangle swept = new Rectangle(Math.min(startX, endX), Math.min(startY, endY), Math.abs(endX - startX) + 1, Math.abs(endY - startY) + 1);
		for (Object o : editor.getFigs())
		{
			Fig fig = (Fig) o;
			if (swept.intersects(fig.getBounds()))
			{
				if (vertical)
				{
					fig.setBounds(startX, fig.getY(), fig.getWidth(), fig.getHeight());
				}
				else
				{
					fig.setBounds(fig.getX(), startY, fig.getWidth(), fig.getHeight());
				}
			}
		}
		editor.damageAll();
		me.consume();
	}

	@Override
	public void paint(Graphics g)
	{
		if (sweeping)
		{
			g.setColor(Color.red);
			g.drawLine(startX, startY, endX, endY);
		}
	}
}
