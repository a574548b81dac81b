/*
 * The promotions screen with the promotions list as its second tab: a double click on a promotion
 * opens it in the editor tab (ShowPromotionsTabAction); a saved promotion is selected in the list,
 * read again (PromotionSelectHandler). "Promotii valabile" opens the window of the promotions
 * offered now (ShowPromotionsAction).
 */
package ro.ixsanix.promo.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import unnamed.BasePanel;
import unnamed.Promotion;
import unnamed.PromotionSelectHandler;
import unnamed.ShowPromotionsAction;
import unnamed.ShowPromotionsTabAction;

public class PromotiiPanel extends BasePanel
{
	private final JTabbedPane tabs = new JTabbedPane();
	private final PromotionsPanel promotionsPanel = new PromotionsPanel();
	private EditPromotionPanel promotionsTab;

	@Override
	public void doStuff()
	{
		promotionsTab = new EditPromotionPanel(new PromotionSelectHandler(this), () -> tabs.setSelectedComponent(promotionsPanel));
		promotionsTab.doStuff();
		promotionsPanel.doStuff();
		promotionsPanel.action = row -> {
			promotionsTab.loadPromotion((Promotion) row);
			new ShowPromotionsTabAction(this).showTab();
		};
		JButton offered = new JButton("Promotii valabile");
		offered.addActionListener(new ShowPromotionsAction());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(offered);
		tabs.addTab("Promotie", promotionsTab);
		tabs.addTab("Lista promotii", promotionsPanel);
		tabs.setSelectedComponent(promotionsPanel);
		setLayout(new BorderLayout());
		add(tabs, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
	}

	@Override
	public void refresh()
	{
		promotionsPanel.reloadData();
		promotionsTab.refresh();
	}

	public static JTabbedPane getTabs(PromotiiPanel panel)
	{
		return panel.tabs;
	}

	public static EditPromotionPanel getPromotionsTab(PromotiiPanel panel)
	{
		return panel.promotionsTab;
	}

	public static PromotionsPanel getPromotionsPanel(PromotiiPanel panel)
	{
		return panel.promotionsPanel;
	}
}
