/*
 * Modal choice of a status: one button per StatusOption; selected is the chosen option's code, -2
 * when the dialog was closed without a choice.
 */
package unnamed;

import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;

public final class SelectionDialog extends AdministrationDialog
{
	public int selected = -2;

	public SelectionDialog(Vector options)
	{
		super("Golim ecran");
		getContentPane().setLayout(new GridLayout(0 , 2 , 10 , 10));
		for (Object element : options)
		{
			StatusOption option = (StatusOption) element;
			JButton button = new JButton("<html><center>&nbsp;<br>" + option.text + "<br>&nbsp;</center></html>");
			button.addActionListener(e -> {
				selected = option.code;
				dispose();
			});
			getContentPane().add(button);
		}
		pack();
		positionRelativeToOwner(2.0 , 2.0);
		setVisible(true);
	}
}
