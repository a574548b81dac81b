/*
 * The "Generare carduri fidelitate" button of the client cards list. The list builds the button but
 * never shows it, so the action only says that the function is not there.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class GenerateCardsAction implements ActionListener
{
	private final JPanel panel;

	public GenerateCardsAction(JPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		Dialogs.showInfo(panel, Labels.functieNeimplementata, Labels.eroare);
	}
}
