/*
 * A dialog asking for a value; ok is its confirming button, whose listeners decide what
 * confirming does.
 */
package unnamed;

import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;

class InputDialog extends JDialog
{
	public final JButton ok = new JButton("OK");

	InputDialog(Frame owner, String title)
	{
		super(owner, title, true);
	}
}
