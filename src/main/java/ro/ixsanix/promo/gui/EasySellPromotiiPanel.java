/*
 * The promotions screen: the list of the promotions and the editor in two tabs. A double click on a
 * promotion opens it in the editor (PromoSelectionListener); a saved promotion, or Inapoi, brings
 * the list back (PromoTabSwitcher), read again after a save.
 */
package ro.ixsanix.promo.gui;

import java.awt.BorderLayout;

import javax.swing.JTabbedPane;

import unnamed.BasePanel;
import unnamed.EditListener;
import unnamed.PromoSelectionListener;
import unnamed.PromoTabSwitcher;
import unnamed.RefreshPromotionsAction;

public class EasySellPromotiiPanel extends BasePanel
{
	private final JTabbedPane tabs = new JTabbedPane();
	private final PromotionsPanel listPanel = new PromotionsPanel();
	private EditPromotionPanel editPanel;

	@Override
	public void doStuff()
	{
		final EasySellPromotiiPanel owner = this;
		editPanel = new EditPromotionPanel(new EditListener()
		{
			@Override
			public void onSelect(Object promotion)
			{
				new RefreshPromotionsAction(listPanel).refresh();
				new PromoTabSwitcher(owner).showTab();
			}

			@Override
			public void onAfterEdit(Object row, Object value, int index)
			{
			}
		}, new PromoTabSwitcher(this));
		listPanel.doStuff();
		EditListener select = new PromoSelectionListener(this);
		listPanel.action = select::onSelect;
		editPanel.doStuff();
		tabs.addTab("Promotii", listPanel);
		tabs.addTab("Editare promotie", editPanel);
		setLayout(new BorderLayout());
		add(tabs, BorderLayout.CENTER);
	}

	@Override
	public void refresh()
	{
		listPanel.reloadData();
		editPanel.refresh();
	}

	public static JTabbedPane getTabs(EasySellPromotiiPanel panel)
	{
		return panel.tabs;
	}

	public static EditPromotionPanel getEditPanel(EasySellPromotiiPanel panel)
	{
		return panel.editPanel;
	}

	public static PromotionsPanel getListPanel(EasySellPromotiiPanel panel)
	{
		return panel.listPanel;
	}
}
