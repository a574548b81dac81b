/*
 * Stand-in for Tigris GEF: remembers the editor the user works in (the last one created or
 * clicked), which the toolbar actions and the program's static helpers act on.
 */
package org.tigris.gef.base;

public class Globals
{
	private static Editor current;

	public static Editor curEditor()
	{
		return current;
	}

	static void curEditor(Editor editor)
	{
		current = editor;
	}
}
