/*
 * A tab of product buttons (the active products of one category) on the deliveries page: a button
 * hands its product to the page. refresh reads the products again; restoreSelection shows the tab
 * at this index again.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.util.Vector;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import ro.ixsanix.nomenclatura.Product;

public final class TabContent extends JPanel
{
	private final int categoryId;
	private final Consumer<Product> chosen;
	private final JPanel buttons = new JPanel(new GridLayout(0 , 4 , 3 , 3));

	public TabContent(int categoryId , Consumer<Product> chosen)
	{
		super(new BorderLayout());
		this.categoryId = categoryId;
		this.chosen = chosen;
		JPanel holder = new JPanel(new BorderLayout());
		holder.add(buttons , BorderLayout.NORTH);
		add(new JScrollPane(holder) , BorderLayout.CENTER);
		refresh();
	}

	public void refresh()
	{
		buttons.removeAll();
		for (Product product : ComparatorUtil.getInstance().listProducts(categoryId , 1))
		{
			JButton button = new JButton("<html><center>" + product.getName() + "<br>" + ColumnWidths.formatAmount(product.getPrice()) + "</center></html>");
			button.addActionListener(e -> chosen.accept(product));
			buttons.add(button);
		}
		buttons.revalidate();
		buttons.repaint();
	}

	public void restoreSelection(JTabbedPane tabs , int index)
	{
		if (index >= 0 && index < tabs.getTabCount())
		{
			tabs.setSelectedIndex(index);
		}
	}

	/**
	 * The deliveries page's mouse rules: while the order being taken has no lines (items), a press
	 * on the tabs reads the shown tab's products again and a press on the lines' list clears the
	 * form (onEmpty); with lines, that press hands the focus to the tabs.
	 */
	public static void watch(JTabbedPane tabs , Vector items , Component lines , LivrariCallbackInterface onEmpty)
	{
		tabs.addMouseListener(new TabPaneMouseListener(items , tabs));
		lines.addMouseListener(new EmptyCheckMouseListener(items , onEmpty , tabs));
	}
}
