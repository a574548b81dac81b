/*
 * Stand-in for Tigris GEF: a straight line between two points, drawn with its line colour and
 * width. Its box is the rectangle the two ends span; moving the box moves both ends.
 */
package org.tigris.gef.presentation;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class FigLine extends Fig
{
	private int x1, y1, x2, y2;
	private int lineWidth = 1;

	public FigLine(int x1, int y1, int x2, int y2)
	{
		setShape(x1, y1, x2, y2);
	}

	/** Puts the two ends at these points. */
	public void setShape(int x1, int y1, int x2, int y2)
	{
		damage();
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		_x = Math.min(x1, x2);
		_y = Math.min(y1, y2);
		_w = Math.abs(x2 - x1);
		_h = Math.abs(y2 - y1);
		damage();
	}

	public int[] getEnds()
	{
		return new int[] { x1, y1, x2, y2 };
	}

	@Override
	public void setBounds(int x, int y, int w, int h)
	{
		int dx = x - _x;
		int dy = y - _y;
		setShape(x1 + dx, y1 + dy, x2 + dx, y2 + dy);
	}

	public void setLineWidth(int width)
	{
		lineWidth = width;
	}

	public int getLineWidth()
	{
		return lineWidth;
	}

	@Override
	public boolean contains(int x, int y)
	{
		return Line2D.ptSegDist(x1, y1, x2, y2, x, y) <= 4 + lineWidth;
	}

	@Override
	public void paint(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setStroke(new BasicStroke(lineWidth));
		g2.setColor(getLineColor());
		g2.drawLine(x1, y1, x2, y2);
		g2.dispose();
	}
}
