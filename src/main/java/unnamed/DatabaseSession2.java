/*
 * The promotions' own session: the promotions that the sale screen offers and finds by code.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;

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
				new PromotionTableModel());
		model.setRows(new java.util.Vector<Promotion>(offered));
		panel.removeAll();
		panel.setLayout(new java.awt.BorderLayout());
		panel.add(new javax.swing.JScrollPane(new javax.swing.JTable(model)) , java.awt.BorderLayout.CENTER);
		panel.revalidate();
		panel.repaint();
	}

	/** The promotions (Promotion) the sale screen offers. */
	public Vector getPromotions()
	{
		return PromotionManager.getInstance().getPromotions();
	}

	/**
	 * The promotion of this code (a promotion code, or a fidelity card, which also names its
	 * client; letter case ignored), or null when no promotion has it.
	 */
	public PromotionInfo findPromotion(String code)
	{
		PromotionInfo card = PromotionManager.getInstance().findCard(code);
		if (card != null)
		{
			return card;
		}
		DbConnection connection = DatabaseSession.getInstance();
		try (PreparedStatement statement = connection.prepare("select id, id_client from promotions where lower(code) = lower(?) order by id limit 1"))
		{
			statement.setString(1 , code == null ? "" : code.trim());
			PromotionInfo info = null;
			try (ResultSet rs = statement.executeQuery())
			{
				if (rs.next())
				{
					info = new PromotionInfo();
					info.promotionId = rs.getInt("id");
					info.clientId = rs.getInt("id_client");
				}
			}
			connection.commit();
			return info;
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			try
			{
				connection.rollback();
			}
			catch (SQLException e1)
			{
				Logger.logException(this , e1);
			}
			return null;
		}
	}
}
