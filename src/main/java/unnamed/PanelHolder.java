/*
 * What a NIR row's popup actions need: the NIR editor and the component their dialogs open over.
 */
package unnamed;

import java.awt.Component;

import ro.ixsanix.contabilitate.gui.EditNirPanel;

public final class PanelHolder
{
	public final EditNirPanel editPanel;
	public final Component parent;

	public PanelHolder(EditNirPanel editPanel , Component parent)
	{
		this.editPanel = editPanel;
		this.parent = parent;
	}
}
