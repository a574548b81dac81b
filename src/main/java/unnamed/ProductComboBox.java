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

	/** The text field the user types the search into. */
	public javax.swing.JTextField editorComp;

	public ProductComboBox(javax.swing.ComboBoxModel model)
	{
		super(model);
		setEditable(true);
		setEditor(new javax.swing.plaf.basic.BasicComboBoxEditor()
		{
			@Override
			public Object getItem()
			{
				return find(editor.getText());
			}
		});
		editorComp = (javax.swing.JTextField) getEditor().getEditorComponent();
	}

	/** The editor shows the selected item's text again. */
	public void syncEditor()
	{
		Object item = getSelectedItem();
		editorComp.setText(item == null ? "" : item.toString());
	}

	/**
	 * The item the typed text names: the one whose text it is, else the first whose text starts
	 * with it (contains it, with searchAnywhere), case ignored, once minSearchChars are typed; else
	 * the item selected so far. An empty text names none.
	 */
	Object find(String text)
	{
		String typed = text == null ? "" : text.trim().toLowerCase();
		if (typed.length() == 0)
		{
			return null;
		}
		Object found = null;
		for (int i = 0; i < getItemCount(); i++)
		{
			Object item = getItemAt(i);
			String name = String.valueOf(item).toLowerCase();
			if (name.equals(typed))
			{
				return item;
			}
			if (found == null && typed.length() >= minSearchChars && (searchAnywhere ? name.contains(typed) : name.startsWith(typed)))
			{
				found = item;
			}
		}
		return found != null ? found : getSelectedItem();
	}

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

	public ProductComboBox()
	{
	}
}
