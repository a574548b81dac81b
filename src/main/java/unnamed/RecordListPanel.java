/*
 * A titled list of records (shown by their text) read from a source, with an optional action
 * button: the button, or a double click, hands the selected record to the EditListener's onSelect.
 * reload reads the source again; addItem appends a record.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Vector;
import java.util.function.Supplier;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class RecordListPanel extends JPanel
{
	public final JList list;
	public final JButton button;

	private final DefaultListModel model = new DefaultListModel();
	private final Supplier<Collection> source;

	public RecordListPanel(String title , Supplier<Collection> source , String action , final EditListener listener)
	{
		super(new BorderLayout());
		this.source = source;
		setBorder(BorderFactory.createTitledBorder(title));
		list = new JList(model);
		add(new JScrollPane(list) , BorderLayout.CENTER);
		button = action == null ? null : new JButton(action);
		if (button != null)
		{
			add(button , BorderLayout.SOUTH);
			button.addActionListener(e -> choose(listener));
			list.addMouseListener(new MouseAdapter()
			{
				@Override
				public void mouseClicked(MouseEvent e)
				{
					if (e.getClickCount() == 2)
					{
						choose(listener);
					}
				}
			});
		}
		reload();
	}

	private void choose(EditListener listener)
	{
		Object selected = list.getSelectedValue();
		if (selected != null)
		{
			listener.onSelect(selected);
		}
	}

	public void reload()
	{
		model.clear();
		if (source != null)
		{
			for (Object item : source.get())
			{
				model.addElement(item);
			}
		}
	}

	public void addItem(Object item)
	{
		model.addElement(item);
	}

	public Vector getItems()
	{
		Vector items = new Vector();
		for (int i = 0; i < model.size(); i++)
		{
			items.add(model.get(i));
		}
		return items;
	}

	/** Selects the record in the list (the one equal to it, by id for the VAT rubrics and the products). */
	public void select(Object record)
	{
		for (int i = 0; i < model.size(); i++)
		{
			Object item = model.get(i);
			if (item.equals(record) || item instanceof RubricRecord && record instanceof RubricRecord && ((RubricRecord) item).id == ((RubricRecord) record).id
					|| item instanceof ProductRecord && record instanceof ProductRecord && ((ProductRecord) item).id == ((ProductRecord) record).id)
			{
				list.setSelectedIndex(i);
				list.ensureIndexIsVisible(i);
				return;
			}
		}
		list.clearSelection();
	}
}
