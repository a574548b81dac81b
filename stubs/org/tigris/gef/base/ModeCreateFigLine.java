/*
 * Stand-in for Tigris GEF: draws a straight line from the press to the release; a line shorter
 * than a few pixels is dropped.
 */
package org.tigris.gef.base;

import java.awt.event.MouseEvent;

import org.tigris.gef.presentation.FigLine;

public abstract class ModeCreateFigLine extends ModeCreate
{
	@Override
	public void mouseDragged(MouseEvent me)
	{
		if (_newItem instanceof FigLine)
		{
			((FigLine) _newItem).setShape(anchorX, anchorY, editor.snap(me.getX()), editor.snap(me.getY()));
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
		if (_newItem.getWidth() + _newItem.getHeight() > 4)
		{
			editor.add(_newItem);
		}
		_newItem = null;
		editor.damageAll();
		me.consume();
		done();
	}
}
