/*
 * Stand-in for Tigris GEF: what the mouse does in an editor (select, align, create a figure). The
 * editor passes its mouse and key events to its current mode; a mode that has finished calls done
 * and the editor goes back to selecting.
 */
package org.tigris.gef.base;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public abstract class EditorMode
{
	public Editor editor;

	public void setEditor(Editor editor)
	{
		this.editor = editor;
	}

	public String instructions()
	{
		return "";
	}

	Cursor getCursor()
	{
		return Cursor.getDefaultCursor();
	}

	/** Ends this mode: the editor selects again. */
	public void done()
	{
		if (editor != null)
		{
			editor.finish(this);
		}
	}

	/** Draws what the mode shows while it works (a figure being drawn, a frame). */
	public void paint(Graphics g)
	{
	}

	public void mousePressed(MouseEvent me)
	{
	}

	public void mouseDragged(MouseEvent me)
	{
	}

	public void mouseReleased(MouseEvent me)
	{
	}

	public void keyTyped(KeyEvent ke)
	{
	}
}
