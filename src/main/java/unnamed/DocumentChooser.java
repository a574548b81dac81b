/*
 * Modal choice of a document by its file name: OK keeps the chosen name in selected, Renunta (or
 * closing the window) leaves it null.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

public final class DocumentChooser
{
	public String selected;

	public DocumentChooser(Vector<String> names)
	{
		final JDialog dialog = new JDialog(ColorUtils.mainFrame , "Alegeti documentul" , Dialog.ModalityType.APPLICATION_MODAL);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		final JList<String> list = new JList<String>(names);
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> {
			selected = list.getSelectedValue();
			dialog.dispose();
		});
		JButton cancel = new JButton(Labels.renunta);
		cancel.addActionListener(e -> dialog.dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		dialog.getContentPane().add(new JScrollPane(list) , BorderLayout.CENTER);
		dialog.getContentPane().add(buttons , BorderLayout.SOUTH);
		dialog.setSize(400 , 300);
		dialog.setLocationRelativeTo(ColorUtils.mainFrame);
		dialog.setVisible(true);
	}
}
