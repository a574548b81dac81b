/*
 * "Alegeti operatorul": one button per operator (Agent); selected is the id of the one pressed, -1
 * when the dialog is closed without a choice.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JButton;

public final class OperatorChooser extends AdministrationDialog
{
	public int selected = -1;

	public OperatorChooser(Vector operators)
	{
		super("Alegeti operatorul");
		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(10 , 10 , 10 , 10);
		c.weightx = 1;
		c.weighty = 1;
		c.gridx = 0;
		c.gridy = 0;
		for (Object item : operators)
		{
			final Agent operator = (Agent) item;
			JButton button = new JButton("<html><center>&nbsp;<br>" + operator.name + "<br>&nbsp;</center></html>");
			button.addActionListener(e -> {
				selected = operator.id;
				dispose();
			});
			add(button , c);
			c.gridx++;
			if (c.gridx == 4)
			{
				c.gridx = 0;
				c.gridy++;
			}
		}
		pack();
		positionRelativeToOwner(2.0 , 2.0);
		setVisible(true);
	}
}
