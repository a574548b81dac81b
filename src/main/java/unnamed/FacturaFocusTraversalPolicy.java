/*
 * Gives the invoice panel a fixed forward focus order: from an entry component focus moves to the
 * client combo and then through the panel's second to eighth components in turn. Anything outside
 * that chain falls back to the client combo, which is refreshed each time it is returned as the
 * default. Backward traversal always returns null.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

import ro.ixsanix.facturi.gui.AddFacturaPanel;

public final class FacturaFocusTraversalPolicy extends FocusTraversalPolicy
{
    private AddFacturaPanel panel;

	public FacturaFocusTraversalPolicy(AddFacturaPanel panel)
    {
		super();
        this.panel = panel;
	}

	public final Component getComponentAfter(Container cont, Component comp)
    {
		// For an entry component the client combo is focused directly as a side effect, while the
		// second component is what the policy returns.
		if (ColorUtils.isEntryComponent(comp))
        {
			panel.focusClientCombo();
			return AddFacturaPanel.getSecondComponent(panel);
		}
		if (comp.equals(AddFacturaPanel.getSecondComponent(panel))) return AddFacturaPanel.getThirdComponent(panel);
		if (comp.equals(AddFacturaPanel.getThirdComponent(panel))) return AddFacturaPanel.getFourthComponent(panel);
		if (comp.equals(AddFacturaPanel.getFourthComponent(panel))) return AddFacturaPanel.getFifthComponent(panel);
		if (comp.equals(AddFacturaPanel.getFifthComponent(panel))) return AddFacturaPanel.getSixthComponent(panel);
		if (comp.equals(AddFacturaPanel.getSixthComponent(panel))) return AddFacturaPanel.getSeventhComponent(panel);
		if (comp.equals(AddFacturaPanel.getSeventhComponent(panel))) return AddFacturaPanel.getEighthComponent(panel);
		// Any component outside the chain, including the eighth, wraps back to the refreshed
		// client combo.
		return getDefaultComponent(cont);
	}
	public final Component getComponentBefore(Container arg0, Component arg1)
    {
		return null;
	}
	public final Component getDefaultComponent(Container arg0)
    {
		AddFacturaPanel.getClientComboBox(panel).refresh();
		return AddFacturaPanel.getClientComboBox(panel);
	}
	public final Component getFirstComponent(Container arg0)
    {
		return AddFacturaPanel.getClientComboBox(panel);
	}
	public final Component getLastComponent(Container arg0)
    {
		return AddFacturaPanel.getEighthComponent(panel);
	}
}
