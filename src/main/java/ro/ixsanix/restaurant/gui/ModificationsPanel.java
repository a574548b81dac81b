/*
 * The units of measure and the products' tags: choosing one in its list and pressing its button
 * (or a double click) deletes it after a confirmation; beside them the VAT rubrics and the products,
 * for reference.
 */
package ro.ixsanix.restaurant.gui;

import java.awt.GridLayout;
import java.util.EnumMap;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;

import unnamed.BasePanel;
import unnamed.DeleteTagListener;
import unnamed.DeleteUnitListener;
import unnamed.ComparatorUtil;
import unnamed.Language;
import unnamed.ModificationSelectListener;
import unnamed.ProductRecord;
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
	private RecordListPanel productPanel;

	@Override
	public void doStuff()
	{
		setLayout(new GridLayout(1 , 4 , 4 , 4));
		unitPanel = new RecordListPanel("Unitati de masura" , () -> UnitLogic.getInstance().getUnits() , "Sterge unitatea" , new DeleteUnitListener(this));
		tagPanel = new RecordListPanel("Taguri" , () -> Registry.getInstance().getTags() , "Sterge tag-ul" , new DeleteTagListener(this));
		add(unitPanel);
		add(tagPanel);
		// the VAT rubrics the products use, for reference (ProductSelectListener selects one in it)
		rubricPanel = new RecordListPanel("Cote TVA" , () -> TaxRateManager.getInstance().getRates() , null , new ProductSelectListener(this));
		add(rubricPanel);
		// the products, for reference (ModificationSelectListener selects one in it)
		productPanel = new RecordListPanel("Produse" , ModificationsPanel::products , null , new ModificationSelectListener(this));
		add(productPanel);
	}

	private static Vector products()
	{
		Vector<ProductRecord> records = new Vector<ProductRecord>();
		for (Object item : ComparatorUtil.getInstance().getProducts())
		{
			Product product = (Product) item;
			ProductRecord record = new ProductRecord();
			record.id = product.getId();
			record.nameMap = new EnumMap<Language, String>(Language.class);
			record.nameMap.put(Language.RO , product.getName());
			records.add(record);
		}
		return records;
	}

	@Override
	public void refresh()
	{
		unitPanel.reload();
		tagPanel.reload();
		rubricPanel.reload();
		productPanel.reload();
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

	public static RecordListPanel getProductPanel(ModificationsPanel panel)
	{
		return panel.productPanel;
	}
}
