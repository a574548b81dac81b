/*
 * Stand-in for Tigris GEF: told when an editor changes its mode.
 */
package org.tigris.gef.event;

public interface ModeChangeListener
{
	void modeChange(ModeChangeEvent evt);
}
