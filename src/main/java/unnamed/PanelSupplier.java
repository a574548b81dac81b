/*
 * Makes a screen's panel on demand.
 */
package unnamed;

import javax.swing.JPanel;

public interface PanelSupplier
{
	JPanel createPanel() throws PanelException;
}
