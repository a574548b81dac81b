/*
 * The units of measure and the products' tags: choosing one in its list and pressing its button
 * (or a double click) deletes it after a confirmation.
 */
package ro.ixsanix.restaurant.gui;

import java.awt.GridLayout;

import unnamed.BasePanel;
import unnamed.DeleteTagListener;
import unnamed.DeleteUnitListener;
import unnamed.ProductSelectListener;
import unnamed.RecordListPanel;
import unnamed.Registry;
import unnamed.UnitLogic;
import unnamed.TaxRateManager;

public class ModificationsPanel extends BasePanel
{
	private RecordListPanel unitPanel;
	private RecordListPanel tagPanel;
	private RecordListPanel rubricPanel;

	@Override
	public void doStuff()
	{
		setLayout(new GridLayout(1 , 3 , 4 , 4));
		unitPanel = new RecordListPanel("Unitati de masura" , () -> UnitLogic.getInstance().getUnits() , "Sterge unitatea" , new DeleteUnitListener(this));
		tagPanel = new RecordListPanel("Taguri" , () -> Registry.getInstance().getTags() , "Sterge tag-ul" , new DeleteTagListener(this));
		add(unitPanel);
		add(tagPanel);
		// the VAT rubrics the products use, for reference (ProductSelectListener selects one in it)
		rubricPanel = new RecordListPanel("Cote TVA" , () -> TaxRateManager.getInstance().getRates() , null , new ProductSelectListener(this));
		add(rubricPanel);
	}

	@Override
	public void refresh()
	{
		unitPanel.reload();
		tagPanel.reload();
		rubricPanel.reload();
	}

	public static RecordListPanel getUnitPanel(ModificationsPanel panel)
	{
		return panel.unitPanel;
	}

	public static RecordListPanel getTagPanel(ModificationsPanel panel)
	{
		return panel.tagPanel;
	}

	public static RecordListPanel getRubricPanel(ModificationsPanel panel)
	{
		return panel.rubricPanel;
	}
}
