/*
 * The sale screen's Generare documente item: a document attached to the patient
 * (AttachDocumentAction, of the clinic screens).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

final class DocumentsMenuListener implements ActionListener
{
	private final TableActionsPanel owner;
	private final JPanel panel;

	DocumentsMenuListener(TableActionsPanel owner , JPanel panel)
	{
		this.owner = owner;
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		TableActionsBase.runAction("unnamed.AttachDocumentAction" , event , owner , panel);
	}
}
