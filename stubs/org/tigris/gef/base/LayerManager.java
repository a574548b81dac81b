/*
 * Stand-in for Tigris GEF: the figures of an editor in drawing order (the last one is on top).
 */
package org.tigris.gef.base;

import java.util.List;
import java.util.Vector;

import org.tigris.gef.presentation.Fig;

public class LayerManager
{
	private final Vector<Fig> contents = new Vector<Fig>();

	public List getContents()
	{
		return contents;
	}
}
