/*
 * Stand-in for Tigris GEF: a free-hand line through the points added while drawing. Its box is the
 * rectangle the points span; moving the box moves every point.
 */
package org.tigris.gef.presentation;

import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

public class FigInk extends Fig
{
	private Polygon points = new Polygon();

	public FigInk(int x, int y)
	{
		addPoint(x, y);
	}

	public void addPoint(int x, int y)
	{
		damage();
		points.addPoint(x, y);
		Rectangle box = points.getBounds();
		_x = box.x;
		_y = box.y;
		_w = box.width;
		_h = box.height;
		damage();
	}

	public int getPointCount()
	{
		return points.npoints;
	}

	public int[][] getPoints()
	{
		int[][] result = new int[points.npoints][];
		for (int i = 0; i < points.npoints; i++)
		{
			result[i] = new int[] { points.xpoints[i], points.ypoints[i] };
		}
		return result;
	}

	@Override
	public void setBounds(int x, int y, int w, int h)
	{
		damage();
		points.translate(x - _x, y - _y);
		_x = x;
		_y = y;
		damage();
	}

	@Override
	public Object clone()
	{
		FigInk copy = (FigInk) super.clone();
		copy.points = new Polygon(points.xpoints, points.ypoints, points.npoints);
		return copy;
	}

	@Override
	public boolean contains(int x, int y)
	{
		for (int i = 1; i < points.npoints; i++)
		{
			if (Line2D.ptSegDist(points.xpoints[i - 1], points.ypoints[i - 1], points.xpoints[i], points.ypoints[i], x, y) <= 4)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public void paint(Graphics g)
	{
		g.setColor(getLineColor());
		g.drawPolyline(points.xpoints, points.ypoints, points.npoints);
	}
}
