/*
 * The list of the promotions (deleted ones too): name, type, validity and active flag
 * (PromotionTableModel). A double click hands the promotion to the owner's action; selectPromotion
 * reads the list again and selects a promotion in it.
 */
package ro.ixsanix.promo.gui;

import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.utils.gui.table.AbstractListPanel;
import unnamed.PromotionTableModel;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.Promotion;
import unnamed.PromotionManager;

public class PromotionsPanel extends AbstractListPanel
{
	public static final String[] COLUMNS = { Labels.denumire, "Tip", "Valabilitate", "Activa" };
	public static final Class[] CLASSES = { String.class, String.class, String.class, Boolean.class };

	@Override
	public void doStuff()
	{
		initialize();
	}

	@Override
	public ObjectTableModel createTableModel()
	{
		return new ObjectTableModel(COLUMNS, CLASSES, new PromotionTableModel());
	}

	@Override
	public JPanel createBottomPanel()
	{
		return null;
	}

	@Override
	public Vector loadRows()
	{
		return PromotionManager.getInstance().getPromotions();
	}

	@Override
	public void refresh()
	{
		reloadData();
	}

	public void selectPromotion(Promotion promotion)
	{
		reloadData();
		for (int row = 0; row < tm.getRowCount(); row++)
		{
			if (((Promotion) tm.getRow(row)).id == promotion.id)
			{
				int viewRow = table.convertRowIndexToView(row);
				table.getSelectionModel().setSelectionInterval(viewRow, viewRow);
				table.scrollRectToVisible(table.getCellRect(viewRow, 0, true));
			}
		}
	}
}
