/*
 * Stand-in for Tigris GEF: draws a new figure. The press makes it (createNewItem, at the snapped
 * point), dragging spans it from that point, and the release adds it to the editor, selects it and
 * ends the mode. The figure being drawn is painted by the mode until the editor holds it.
 */
package org.tigris.gef.base;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import org.tigris.gef.presentation.Fig;

public abstract class ModeCreate extends EditorMode
{
	public int _defaultWidth = 100;
	public int _defaultHeight = 100;
	public Fig _newItem;
	protected int anchorX, anchorY;

	public ModeCreate()
	{
	}

	@Override
	Cursor getCursor()
	{
		return Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
	}

	public abstract Fig createNewItem(MouseEvent me, int snapX, int snapY);

	@Override
	public void mousePressed(MouseEvent me)
	{
		if (!editor.canSelectElements() || me.getButton() != MouseEvent.BUTTON1)
		{
			return;
		}
		anchorX = editor.snap(me.getX());
		anchorY = editor.snap(me.getY());
		_newItem = createNewItem(me, anchorX, anchorY);
		editor.damageAll();
		me.consume();
	}

	@Override
	public void mouseDragged(MouseEvent me)
	{
		if (_newItem == null)
		{
			return;
		}
		int x = editor.snap(me.getX());
		int y = editor.snap(me.getY());
		if (Math.abs(x - anchorX) > 4 && Math.abs(y - anchorY) > 4)
		{
			_newItem.setBounds(Math.min(anchorX, x), Math.min(anchorY, y), Math.abs(x - anchorX), Math.abs(y - anchorY));
		}
		editor.damageAll();
	}

	@Override
	public void mouseReleased(MouseEvent me)
	{
		if (_newItem == null)
		{
			return;
		}
		editor.add(_newItem);
		editor.getSelectionManager().select(_newItem);
		_newItem = null;
		me.consume();
		done();
	}

	@Override
	public void paint(Graphics g)
	{
		if (_newItem != null && !editor.getFigs().contains(_newItem))
		{
			_newItem.paint(g);
		}
	}
}
