/*
 * The production screen: the production form (AddProductiePanel), the production report
 * (RaportProductiePanel, whose Modifica opens a production in the form) and the list of the
 * quantities of recipe products (ProductSalesPanel), as tabs. Choosing the screen again reads the
 * warehouses, the products and the report again; choosing the report's tab reads the report again.
 */
package ro.ixsanix.restaurant.gui;

import java.awt.BorderLayout;

import javax.swing.JTabbedPane;

import unnamed.BasePanel;
import unnamed.ProductSalesPanel;
import unnamed.ProductionAction;
import unnamed.ProductionPanelListener;
import unnamed.ProductionRecord;

public final class ProductiePanel extends BasePanel implements ProductionAction
{
	private final JTabbedPane tabs = new JTabbedPane();
	private AddProductiePanel productionPane;
	private RaportProductiePanel report;
	private ProductionPanelListener editListener;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		productionPane = new AddProductiePanel();
		productionPane.action = this;
		productionPane.loadRecord(null);
		report = new RaportProductiePanel();
		report.doStuff();
		report.action = this;
		editListener = new ProductionPanelListener(this);
		tabs.addTab("Productie" , productionPane);
		tabs.addTab(report.getName() , report);
		tabs.addTab("Lista productie" , new ProductSalesPanel());
		add(tabs , BorderLayout.CENTER);
		tabs.addChangeListener(e -> {
			if (tabs.getSelectedComponent() == report)
			{
				report.loadReport();
			}
		});
		report.loadReport();
	}

	/** Opens the production of the report's line in the form. */
	@Override
	public void handle(ProductionRecord record)
	{
		editListener.onSelect(record);
	}

	@Override
	public void refresh()
	{
		AddProductiePanel.reloadWarehouses(productionPane);
		AddProductiePanel.reloadProducts(productionPane);
		report.loadReport();
	}

	public static AddProductiePanel getProductionPane(ProductiePanel panel)
	{
		return panel.productionPane;
	}

	public static JTabbedPane getTabbedPane(ProductiePanel panel)
	{
		return panel.tabs;
	}
}
