/*
 * Stand-in for Tigris GEF (no registry serves it): the base of the figures drawn in an Editor. A
 * figure has a bounding box (_x, _y, _w, _h), fill and line colours, paints itself, offers its
 * popup items and knows the editor that holds it, so damage repaints it there and deleteFromModel
 * removes it. Only what the program calls, plus what the editor needs to hit and move figures.
 */
package org.tigris.gef.presentation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Vector;

import org.tigris.gef.base.Editor;

public class Fig implements Cloneable, Serializable
{
	public int _x;
	public int _y;
	public int _w;
	public int _h;

	private Color fillColor = Color.white;
	private Color lineColor = Color.black;
	private boolean locked;
	private transient Editor editor;

	public Fig()
	{
	}

	public Fig(int x, int y, int w, int h)
	{
		_x = x;
		_y = y;
		_w = w;
		_h = h;
	}

	public int getX()
	{
		return _x;
	}

	public int getY()
	{
		return _y;
	}

	public int getWidth()
	{
		return _w;
	}

	public int getHeight()
	{
		return _h;
	}

	public void setX(int x)
	{
		setBounds(x, _y, _w, _h);
	}

	public void setY(int y)
	{
		setBounds(_x, y, _w, _h);
	}

	public void setSize(int w, int h)
	{
		setBounds(_x, _y, w, h);
	}

	/** Moves and sizes the box; the old and the new area are repainted. */
	public void setBounds(int x, int y, int w, int h)
	{
		damage();
		_x = x;
		_y = y;
		_w = w;
		_h = h;
		damage();
	}

	public Rectangle getBounds()
	{
		return new Rectangle(_x, _y, _w, _h);
	}

	/** True when the point is on the figure (its box, a few pixels wider). */
	public boolean contains(int x, int y)
	{
		return new Rectangle(_x - 2, _y - 2, _w + 4, _h + 4).contains(x, y);
	}

	/** Repaints the figure's area in its editor, if it is in one. */
	public void damage()
	{
		if (editor != null)
		{
			editor.damaged(this);
		}
	}

	/** Takes the figure out of the editor that holds it. */
	public void deleteFromModel()
	{
		if (editor != null)
		{
			editor.remove(this);
		}
	}

	/** Set by the editor when it takes or drops the figure. */
	public void setEditor(Editor editor)
	{
		this.editor = editor;
	}

	/** A copy at the same place that no editor holds yet. */
	@Override
	public Object clone()
	{
		try
		{
			Fig copy = (Fig) super.clone();
			copy.editor = null;
			return copy;
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public Color getFillColor()
	{
		return fillColor;
	}

	public void setFillColor(Color color)
	{
		fillColor = color;
	}

	public Color getLineColor()
	{
		return lineColor;
	}

	public void setLineColor(Color color)
	{
		lineColor = color;
	}

	public boolean getLocked()
	{
		return locked;
	}

	public Dimension getMinimumSize()
	{
		return new Dimension(4, 4);
	}

	public void paint(Graphics g)
	{
	}

	/** The items of the figure's popup menu (menu items, menus, separators or actions). */
	public Vector getPopUpActions(MouseEvent me)
	{
		return new Vector();
	}
}
