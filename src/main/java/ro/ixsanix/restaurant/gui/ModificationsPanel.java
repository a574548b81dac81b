/*
 * The units of measure and the products' tags: choosing one in its list and pressing its button
 * (or a double click) deletes it after a confirmation.
 */
package ro.ixsanix.restaurant.gui;

import java.awt.GridLayout;

import unnamed.BasePanel;
import unnamed.DeleteTagListener;
import unnamed.DeleteUnitListener;
import unnamed.RecordListPanel;
import unnamed.Registry;
import unnamed.UnitLogic;

public class ModificationsPanel extends BasePanel
{
	private RecordListPanel unitPanel;
	private RecordListPanel tagPanel;

	@Override
	public void doStuff()
	{
		setLayout(new GridLayout(1 , 2 , 4 , 4));
		unitPanel = new RecordListPanel("Unitati de masura" , () -> UnitLogic.getInstance().getUnits() , "Sterge unitatea" , new DeleteUnitListener(this));
		tagPanel = new RecordListPanel("Taguri" , () -> Registry.getInstance().getTags() , "Sterge tag-ul" , new DeleteTagListener(this));
		add(unitPanel);
		add(tagPanel);
	}

	@Override
	public void refresh()
	{
		unitPanel.reload();
		tagPanel.reload();
	}

	public static RecordListPanel getUnitPanel(ModificationsPanel panel)
	{
		return panel.unitPanel;
	}

	public static RecordListPanel getTagPanel(ModificationsPanel panel)
	{
		return panel.tagPanel;
	}
}
