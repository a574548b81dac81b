/*
 * Stand-in for Tigris GEF: the figures selected in an editor.
 */
package org.tigris.gef.base;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.tigris.gef.presentation.Fig;

public class SelectionManager
{
	private final Editor editor;
	private final Vector<Fig> selected = new Vector<Fig>();

	SelectionManager(Editor editor)
	{
		this.editor = editor;
	}

	/** A copy of the selection, in the order the figures were selected. */
	public List getSelectedFigs()
	{
		return new ArrayList<Fig>(selected);
	}

	/** Makes this figure the only one selected. */
	public void select(Fig fig)
	{
		selected.clear();
		selected.add(fig);
		editor.damageAll();
	}

	void toggle(Fig fig)
	{
		if (!selected.remove(fig))
		{
			selected.add(fig);
		}
		editor.damageAll();
	}

	void add(Fig fig)
	{
		if (!selected.contains(fig))
		{
			selected.add(fig);
		}
	}

	void deselect(Fig fig)
	{
		selected.remove(fig);
	}

	void deselectAll()
	{
		selected.clear();
		editor.damageAll();
	}

	boolean contains(Fig fig)
	{
		return selected.contains(fig);
	}
}
