/*
 * The promotions' own session: the promotions that the sale screen offers and finds by code.
 */
package unnamed;

public final class DatabaseSession2
{
	private static DatabaseSession2 instance;

	public static synchronized DatabaseSession2 getInstance()
	{
		if (instance == null)
		{
			instance = new DatabaseSession2();
		}
		return instance;
	}

	private DatabaseSession2()
	{
	}

	// ---- the promotions window: the promotions offered now ----

	private static java.util.Vector<Promotion> offered = new java.util.Vector<Promotion>();

	/** Reads the promotions offered now: not deleted and valid at this moment. */
	public static synchronized void init()
	{
		offered = PromotionManager.getInstance().getActivePromotions();
	}

	/** Shows in the panel the promotions init read: name, type, validity and active flag. */
	public static synchronized void show(javax.swing.JPanel panel)
	{
		ObjectTableModel model = new ObjectTableModel(ro.ixsanix.promo.gui.PromotionsPanel.COLUMNS , ro.ixsanix.promo.gui.PromotionsPanel.CLASSES ,
				new ItemTableModel3());
		model.setRows(new java.util.Vector<Promotion>(offered));
		panel.removeAll();
		panel.setLayout(new java.awt.BorderLayout());
		panel.add(new javax.swing.JScrollPane(new javax.swing.JTable(model)) , java.awt.BorderLayout.CENTER);
		panel.revalidate();
		panel.repaint();
	}
}
