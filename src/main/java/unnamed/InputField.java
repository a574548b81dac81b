/*
 * The number field of an input dialog: valueS is its text; setValue writes a number into it.
 */
package unnamed;

import javax.swing.JTextField;

class InputField extends JTextField
{
	public String valueS = "";

	public void setValue(double value)
	{
		valueS = ColumnWidths.format(value);
		setText(valueS);
	}
}
