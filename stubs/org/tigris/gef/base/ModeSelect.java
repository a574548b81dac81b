/*
 * Stand-in for Tigris GEF: the default mode. A click selects the figure under the mouse (with
 * Shift it is added to or taken from the selection), dragging moves the selected figures,
 * dragging on empty space selects the figures inside the frame, and the right button opens the
 * figure's popup menu. Nothing is selected while the editor does not allow selection.
 */
package org.tigris.gef.base;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.tigris.gef.presentation.Fig;

public class ModeSelect extends EditorMode
{
	private int lastX, lastY, startX, startY;
	private boolean moving;
	private Rectangle frame;

	@Override
	public void mousePressed(MouseEvent me)
	{
		if (!editor.canSelectElements())
		{
			return;
		}
		Fig fig = editor.hit(me.getX(), me.getY());
		SelectionManager selection = editor.getSelectionManager();
		if (SwingUtilities.isRightMouseButton(me) || me.isPopupTrigger())
		{
			if (fig != null)
			{
				if (!selection.contains(fig))
				{
					selection.select(fig);
				}
				editor.showPopup(fig, me);
				me.consume();
			}
			return;
		}
		lastX = startX = me.getX();
		lastY = startY = me.getY();
		if (fig == null)
		{
			if (!me.isShiftDown())
			{
				selection.deselectAll();
			}
			frame = new Rectangle(startX, startY, 0, 0);
			return;
		}
		if (me.isShiftDown())
		{
			selection.toggle(fig);
		}
		else if (!selection.contains(fig))
		{
			selection.select(fig);
		}
		moving = selection.contains(fig);
	}

	@Override
	public void mouseDragged(MouseEvent me)
	{
		if (moving)
		{
			int dx = me.getX() - lastX;
			int dy = me.getY() - lastY;
			for (Object o : editor.getSelectionManager().getSelectedFigs())
			{
				Fig fig = (Fig) o;
				fig.setBounds(fig.getX() + dx, fig.getY() + dy, fig.getWidth(), fig.getHeight());
			}
			lastX = me.getX();
			lastY = me.getY();
			editor.damageAll();
		}
		else if (frame != null)
		{
			frame = new Rectangle(Math.min(startX, me.getX()), Math.min(startY, me.getY()), Math.abs(me.getX() - startX), Math.abs(me.getY() - startY));
			editor.damageAll();
		}
	}

	@Override
	public void mouseReleased(MouseEvent me)
	{
		if (moving && (lastX != startX || lastY != startY))
		{
			me.consume();
		}
		moving = false;
		if (frame != null)
		{
			for (Object o : editor.getFigs())
			{
				Fig fig = (Fig) o;
				if (frame.width > 0 && frame.height > 0 && frame.contains(fig.getBounds()))
				{
					editor.getSelectionManager().add(fig);
				}
			}
			frame = null;
			editor.damageAll();
		}
	}

	@Override
	public void paint(Graphics g)
	{
		if (frame != null)
		{
			g.setColor(Color.gray);
			g.drawRect(frame.x, frame.y, frame.width, frame.height);
		}
	}
}
