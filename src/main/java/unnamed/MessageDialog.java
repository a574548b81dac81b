/*
 * A notice in large letters over the frame (the order notice of the kitchen), closed with OK; modal.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public final class MessageDialog extends JDialog
{
	public MessageDialog(Frame frame , String message)
	{
		super(frame , "Anunt" , true);
		JLabel text = new JLabel(message , SwingConstants.CENTER);
		text.setFont(new Font(null , Font.BOLD , 3 * ProfileSettings.getInstance().fontSize));
		text.setBorder(BorderFactory.createEmptyBorder(30 , 30 , 30 , 30));
		getContentPane().add(text , BorderLayout.CENTER);
		JButton ok = new JButton("OK");
		ok.addActionListener(new DismissAction(this));
		getContentPane().add(ok , BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(frame);
		setVisible(true);
	}
}
