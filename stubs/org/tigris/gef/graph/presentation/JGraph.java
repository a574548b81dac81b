/*
 * Stand-in for Tigris GEF: a Swing component that shows an Editor's drawing in a scrolled canvas
 * of the drawing size, with the title above it.
 */
package org.tigris.gef.graph.presentation;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.tigris.gef.base.Editor;

public class JGraph extends JPanel
{
	private final JPanel canvas;
	private final Editor editor;
	private Dimension defaultSize = new Dimension(800, 600);

	public JGraph()
	{
		super(new BorderLayout());
		canvas = new JPanel()
		{
			@Override
			protected void paintComponent(Graphics g)
			{
				super.paintComponent(g);
				editor.paint(g);
			}
		};
		canvas.setBackground(Color.white);
		canvas.setPreferredSize(defaultSize);
		editor = new Editor(canvas);
		add(new JScrollPane(canvas), BorderLayout.CENTER);
	}

	public Editor getEditor()
	{
		return editor;
	}

	public void setDefaultSize(Dimension size)
	{
		defaultSize = size;
	}

	public Dimension getDefaultSize()
	{
		return defaultSize;
	}

	public void setDrawingSize(Dimension size)
	{
		canvas.setPreferredSize(size);
		canvas.revalidate();
	}

	public void setTitle(String title)
	{
		setBorder(BorderFactory.createTitledBorder(title));
	}

	@Override
	public void setBackground(Color color)
	{
		super.setBackground(color);
		if (canvas != null)
		{
			canvas.setBackground(color);
		}
	}
}
