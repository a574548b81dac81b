/*
 * A numeric keypad for a touch screen: digits, the decimal point (unless it is not allowed), C
 * (clear) and a back key; valueS is the text typed so far, value its number (0 for none).
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ro.prinezo.utils.noarch.Validators;

public final class Keypad extends JPanel
{
	public String valueS = "";
	public double value;

	private final JLabel display = new JLabel(" ");

	public Keypad(int fontSize , boolean noDecimalPoint , Insets gridInsets , Insets perimeterInsets)
	{
		super(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(perimeterInsets.top , perimeterInsets.left , perimeterInsets.bottom , perimeterInsets.right));
		Font font = new Font(null , Font.BOLD , fontSize);
		display.setFont(font);
		display.setHorizontalAlignment(JLabel.RIGHT);
		add(display , BorderLayout.NORTH);
		JPanel keys = new JPanel(new GridLayout(4 , 3 , gridInsets.left , gridInsets.top));
		for (String key : new String[] { "7", "8", "9", "4", "5", "6", "1", "2", "3", noDecimalPoint ? "C" : ".", "0", noDecimalPoint ? "<" : "C" })
		{
			JButton button = new JButton(key);
			button.setFont(font);
			button.setFocusable(false);
			button.addActionListener(e -> press(key));
			keys.add(button);
		}
		add(keys , BorderLayout.CENTER);
	}

	/** A key pressed: a digit or the point is added, C clears, < takes the last character back. */
	public void press(String key)
	{
		if ("C".equals(key))
		{
			valueS = "";
		}
		else if ("<".equals(key))
		{
			valueS = valueS.isEmpty() ? valueS : valueS.substring(0 , valueS.length() - 1);
		}
		else if (!(".".equals(key) && valueS.contains(".")))
		{
			valueS = valueS + key;
		}
		value = Validators.correctDouble(valueS) ? StringUtils.toDouble(valueS) : 0;
		display.setText(valueS.isEmpty() ? " " : valueS);
	}

	public void reset()
	{
		press("C");
	}
}
