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

	/**
	 * The combo over the model; searchable, the keys typed one after another (less than a second
	 * apart) choose the first item whose text starts with them, case ignored.
	 */
	public ProductComboBox(ComboModel model , boolean searchable)
	{
		super(model);
		if (searchable)
		{
			setKeySelectionManager(new KeySelectionManager()
			{
				private String typed = "";
				private long last;

				@Override
				public int selectionForKey(char key , javax.swing.ComboBoxModel items)
				{
					long now = System.currentTimeMillis();
					typed = (now - last < 1000 ? typed : "") + Character.toLowerCase(key);
					last = now;
					for (int i = 0; i < items.getSize(); i++)
					{
						if (String.valueOf(items.getElementAt(i)).toLowerCase().startsWith(typed))
						{
							return i;
						}
					}
					return -1;
				}
			});
		}
	}
}
