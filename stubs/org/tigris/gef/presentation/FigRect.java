/*
 * Stand-in for Tigris GEF: a rectangle figure, filled with its fill colour and outlined with its
 * line colour.
 */
package org.tigris.gef.presentation;

import java.awt.Graphics;

public class FigRect extends Fig
{
	public FigRect(int x, int y, int w, int h)
	{
		super(x, y, w, h);
	}

	@Override
	public void paint(Graphics g)
	{
		g.setColor(getFillColor());
		g.fillRect(_x, _y, _w, _h);
		g.setColor(getLineColor());
		g.drawRect(_x, _y, _w, _h);
	}
}
