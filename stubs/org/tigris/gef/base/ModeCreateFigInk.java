/*
 * Stand-in for Tigris GEF: free-hand drawing; each move of the dragged mouse away from the last
 * point (_lastX, _lastY) adds a point. A drawing of one point is dropped.
 */
package org.tigris.gef.base;

import java.awt.event.MouseEvent;

import org.tigris.gef.presentation.FigInk;

public abstract class ModeCreateFigInk extends ModeCreate
{
	protected int _lastX, _lastY;

	@Override
	public void mouseDragged(MouseEvent me)
	{
		if (_newItem instanceof FigInk && Math.abs(me.getX() - _lastX) + Math.abs(me.getY() - _lastY) > 2)
		{
			_lastX = me.getX();
			_lastY = me.getY();
			((FigInk) _newItem).addPoint(_lastX, _lastY);
			editor.damageAll();
		}
	}

	@Override
	public void mouseReleased(MouseEvent me)
	{
		if (_newItem == null)
		{
			return;
		}
		if (((FigInk) _newItem).getPointCount() > 1)
		{
			editor.add(_newItem);
		}
		_newItem = null;
		editor.damageAll();
		me.consume();
		done();
	}
}
