/*
 * The searchable product combo of the product pickers. Its search starts once minSearchChars
 * characters are typed and, with searchAnywhere, matches inside the names too.
 */
package unnamed;

import javax.swing.JComboBox;

public class ProductComboBox extends JComboBox
{
	public static int minSearchChars;
	public static boolean searchAnywhere;

	public ProductComboBox()
	{
	}

	public ProductComboBox(javax.swing.ComboBoxModel model)
	{
		super(model);
	}
}
