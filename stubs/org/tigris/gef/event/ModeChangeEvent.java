/*
 * Stand-in for Tigris GEF: the change of an editor's mode.
 */
package org.tigris.gef.event;

import java.util.EventObject;

public class ModeChangeEvent extends EventObject
{
	public ModeChangeEvent(Object source)
	{
		super(source);
	}
}
