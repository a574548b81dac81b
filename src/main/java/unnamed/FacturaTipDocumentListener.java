/*
 * Action listener bound to one document type when it is built; each time its source fires it
 * passes that fixed type to the panel through the static setTipDocument helper.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.facturi.FacturaEmisaTipDocumentEnum;
import ro.ixsanix.facturi.gui.AddFacturaPanel;

public final class FacturaTipDocumentListener implements ActionListener
{
    private FacturaEmisaTipDocumentEnum tipDocument;
    private AddFacturaPanel panel;

	public FacturaTipDocumentListener(AddFacturaPanel panel, FacturaEmisaTipDocumentEnum tipDocument)
    {
        super();
		this.panel = panel;
        this.tipDocument = tipDocument;
    }

	public final void actionPerformed(ActionEvent e)
    {
		AddFacturaPanel.setTipDocument(panel, tipDocument);
	}
}
