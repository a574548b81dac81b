/*
 * Modal dialog that asks for a login code: a text field (masked or plain), optionally a numeric
 * keypad, OK and Renunta. When it closes, codAutentificare holds the code typed ("" when
 * cancelled). With a code length it closes by itself once that many characters are in (a card
 * reader types them); the second form has a title, closes itself after a timeout in seconds, starts
 * from a given code and asks again up to retries times while the code is empty.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public final class LoginDialog extends JDialog
{
	public String codAutentificare = "";

	private final JTextField codeField;
	private int retries;

	public LoginDialog(Frame owner , int codeLength , boolean keyboard , boolean mask , boolean input)
	{
		super(owner , "Autentificare" , true);
		codeField = mask ? new JPasswordField(12) : new JTextField(12);
		codeField.setEditable(input);
		build(keyboard);
		if (codeLength > 0)
		{
			codeField.getDocument().addDocumentListener(new DocumentListener()
			{
				@Override
				public void insertUpdate(DocumentEvent e)
				{
					if (codeField.getText().length() >= codeLength)
					{
						accept();
					}
				}

				@Override
				public void removeUpdate(DocumentEvent e)
				{
				}

				@Override
				public void changedUpdate(DocumentEvent e)
				{
				}
			});
		}
	}

	public LoginDialog(Frame owner , String title , int timeoutSeconds , String code , int retries)
	{
		super(owner , title , true);
		this.retries = retries;
		codeField = new JPasswordField(code , 12);
		build(false);
		if (timeoutSeconds > 0)
		{
			Timer timer = new Timer(timeoutSeconds * 1000 , e -> dispose());
			timer.setRepeats(false);
			timer.start();
		}
	}

	private void build(boolean keyboard)
	{
		codeField.setFont(codeField.getFont().deriveFont(Font.BOLD , 20f));
		codeField.addActionListener(e -> accept());
		JPanel buttons = new JPanel();
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> accept());
		JButton cancel = new JButton(Labels.renunta);
		cancel.addActionListener(e -> {
			codAutentificare = "";
			dispose();
		});
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(codeField , BorderLayout.NORTH);
		if (keyboard)
		{
			JPanel keypad = new JPanel(new GridLayout(4 , 3 , 2 , 2));
			for (String key : new String[] { "7", "8", "9", "4", "5", "6", "1", "2", "3", "C", "0", "<" })
			{
				JButton button = new JButton(key);
				button.setFocusable(false);
				button.addActionListener(e -> press(key));
				keypad.add(button);
			}
			getContentPane().add(keypad , BorderLayout.CENTER);
		}
		getContentPane().add(buttons , BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(getOwner());
	}

	private void press(String key)
	{
		String text = codeField.getText();
		if ("C".equals(key))
		{
			codeField.setText("");
		}
		else if ("<".equals(key))
		{
			codeField.setText(text.isEmpty() ? text : text.substring(0 , text.length() - 1));
		}
		else
		{
			codeField.setText(text + key);
		}
	}

	private void accept()
	{
		codAutentificare = codeField.getText().trim();
		if (codAutentificare.isEmpty() && retries-- > 0)
		{
			return;
		}
		dispose();
	}
}
