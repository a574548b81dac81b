/*
 * Stand-in for Tigris GEF: an ellipse figure inside its box, filled and outlined.
 */
package org.tigris.gef.presentation;

import java.awt.Graphics;
import java.awt.geom.Ellipse2D;

public class FigCircle extends Fig
{
	public FigCircle(int x, int y, int w, int h)
	{
		super(x, y, w, h);
	}

	@Override
	public boolean contains(int x, int y)
	{
		return new Ellipse2D.Double(_x - 2, _y - 2, _w + 4, _h + 4).contains(x, y);
	}

	@Override
	public void paint(Graphics g)
	{
		g.setColor(getFillColor());
		g.fillOval(_x, _y, _w, _h);
		g.setColor(getLineColor());
		g.drawOval(_x, _y, _w, _h);
	}
}
