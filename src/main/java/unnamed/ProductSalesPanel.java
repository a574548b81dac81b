/*
 * Builds a sales entry screen. A product combo, a quantity field and an add button sit on top, a
 * table of sale lines is in the middle, and a total label and a Cleanup button are at the bottom.
 * The actions in this package work directly on its package and public fields: AddProductAction and
 * SaleRowDeleteListener change itemsTm.data and ClearAllAction empties it, each then calling
 * updateTotal. The product combo is filled from the restaurant logic and is reloaded by listeners
 * registered with both the restaurant and the stock logic objects.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.StockLogic;

public final class ProductSalesPanel extends JPanel {
    /**
     * Model behind the product combo. reloadStockCombo replaces its items, so every refresh path
     * goes through it.
     */
    private StockComboModel xStocksComboModel;
	
	
	/**
	 * Public so the actions can look up recipe ids and prices through it.
	 */
	public RestLogic logic = RestLogic.getInstance();
	private StockLogic stockLogic = StockLogic.getInstance();

	private static String[] columnNames = {
		Labels.produs, 
		Labels.cantitate, 
		Labels.valoare
	};

	ProductComboBox produse;
	private JLabel totalFacturaCuTva;

	JTextField cantitate;

	private JButton adauga;

	private JTextField time;

	/**
	 * Its data vector holds SaleLine objects and is the single source for both the shown lines and
	 * the total.
	 */
	public ObjectTableModel itemsTm;

	/**
	 * Sum of the costs of all sale lines; updateTotal recomputes it from itemsTm.data.
	 */
	public double totalGeneral;

	public ProductSalesPanel() {
		super();
		// The combo model starts with the same product list that reloadStockCombo fetches later.
		xStocksComboModel = new StockComboModel(RestLogic.getInstance().getProducts(false));
		produse = new ProductComboBox(xStocksComboModel);
		// The prototype value sets the combo's preferred width from this string, not from the
		// longest product name.
		produse.setPrototypeDisplayValue("111111111111111111111111111111111");
		
		this.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.insets = new Insets(1, 1, 1, 1);
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridx = 0;
		// Row 1 of the outer grid spans two columns and holds the input and table area. Row 2
		// holds the total and actions boxes side by side.
		gbc.gridy = 1;
		gbc.gridwidth = 2;
			JPanel pane1 = new JPanel();
			pane1.setLayout(new GridBagLayout());
			GridBagConstraints gpane1 = new GridBagConstraints();
			gpane1.fill = GridBagConstraints.BOTH;
			gpane1.anchor = GridBagConstraints.CENTER;
			gpane1.insets = new Insets(1, 1, 1, 1);
			gpane1.weighty = 0.0;
			gpane1.gridx = 0;
			gpane1.gridy = 0;
			gpane1.weightx = 1.0;
				JPanel pane2 = new JPanel();
				pane2.setLayout(new GridBagLayout());
				pane2.setBorder(new TitledBorder("Date produse"));
					GridBagConstraints g11 = new GridBagConstraints();
					g11.fill = GridBagConstraints.HORIZONTAL;
					g11.weightx = 0.0;
					g11.anchor = GridBagConstraints.CENTER;
					g11.insets = new Insets(1, 1, 1, 1);
					g11.gridy = 0;
					g11.gridx = 0;
					pane2.add(new JLabel(Labels.produs), g11);
					g11.gridx++;
					g11.weightx = 1.0;
					pane2.add(produse, g11);
					g11.gridy++;
					g11.gridx = 0;
					g11.weightx = 0.0;
					pane2.add(new JLabel(Labels.cantitate), g11);
					g11.gridx++;
					g11.weightx = 1.0;
					cantitate = new JTextField(10);
					pane2.add(cantitate, g11);
					g11.gridy++;
					g11.gridx = 0;
					g11.weightx = 1.0;
					g11.gridwidth = 2;
					adauga = new JButton(Labels.adauga);
					// The action receives this panel and reads produse, cantitate, logic and
					// itemsTm from it.
					adauga.addActionListener(new AddProductAction(this));
					pane2.add(adauga, g11);
			// These calls come after produse and cantitate are created, because both methods use
			// those fields.
			this.reloadStockCombo();
			this.clearQuantity();
			gpane1.gridx++;
			pane1.add(pane2, gpane1);
			gpane1.gridx = 0;
			gpane1.gridy++;
			gpane1.gridwidth = 2;
			gpane1.weighty = 1.0;
						JPanel pane3 = new JPanel();
						pane3.setLayout(new GridBagLayout());
						pane3.setBorder(new TitledBorder(Labels.produse));
								GridBagConstraints g31 = new GridBagConstraints();
								g31.fill = GridBagConstraints.BOTH;
								g31.anchor = GridBagConstraints.CENTER;
								g31.weightx = 1.0;
								g31.weighty = 1.0;
								g31.insets = new Insets(1, 1, 1, 1);
								g31.gridx = 0;
								g31.gridy = 0;
							// itemsTm must exist before the table is built and before any action
							// runs, because AddProductAction and updateTotal read itemsTm.data.
							itemsTm = new ObjectTableModel(columnNames, ColumnWidths.forColumns(columnNames.length),
												new SaleLineTableModel());
							JTable itemsTable = new JTable(itemsTm);
							// Double-clicking a row removes that sale line after confirmation.
							itemsTable.addMouseListener(new SaleRowDeleteListener(this, this));
							pane3.add(new JScrollPane(itemsTable), g31);
						pane1.add(pane3, gpane1);
			// Both listeners only call reloadStockCombo when their logic object signals a change.
			logic.addListener(new ComboReloadListener(this), 2);
			stockLogic.addListener(new StockLogicListener(this), 26);
			
		this.add(pane1, gbc);
			gbc.gridy++;
			gbc.gridx = 0;
			gbc.weighty = 0.0;
			gbc.gridwidth = 1;
			JPanel pane4 = new JPanel();
			pane4.setLayout(new GridBagLayout());
			pane4.setBorder(new TitledBorder(Labels.total));
				GridBagConstraints g41 = new GridBagConstraints();
				g41.fill = GridBagConstraints.BOTH;
				g41.anchor = GridBagConstraints.CENTER;
				g41.insets = new Insets(1, 1, 1, 1);
				g41.gridy = 0;
				g41.gridx = 0;
				pane4.add(new JLabel(Labels.total), g41);
				g41.gridx++;
				// Starts at "0" and is rewritten by each call to updateTotal.
				totalFacturaCuTva = new JLabel("0");
				pane4.add(totalFacturaCuTva, g41);
		this.add(pane4, gbc);
			gbc.gridx++;
			JPanel pane5 = new JPanel();
			pane5.setLayout(new GridBagLayout());
			pane5.setBorder(new TitledBorder(Labels.actiuni));
				GridBagConstraints g51 = new GridBagConstraints();
				g51.fill = GridBagConstraints.BOTH;
				g51.anchor = GridBagConstraints.CENTER;
				g51.weightx = 1.0;
				g51.weighty = 1.0;
				g51.insets = new Insets(1, 1, 1, 1);
				g51.gridx = 0;
				JButton clearAll = new JButton("Cleanup");
				clearAll.addActionListener(new ClearAllAction(this));
				pane5.add(clearAll, g51);
		this.add(pane5, gbc);
		AddressDao.register(this);
	}

	/**
	 * Fetches the product list again and replaces the combo's items with it.
	 */
	final void reloadStockCombo() {
		Vector vstock = logic.getProducts(false);
		xStocksComboModel.setItems(vstock);
	}

	public final void clearQuantity() {
		cantitate.setText("");
	}

	/**
	 * Rebuilds the total from scratch rather than adjusting it, so it stays right after lines are
	 * merged, removed or cleared. For example, lines costing 10.0 and 4.5 give 14.5, shown
	 * formatted as an amount.
	 */
	public final void updateTotal() {
		totalGeneral = 0;
		Vector data = itemsTm.data;
		for(int i = 0; i < data.size(); i++) {
			SaleLine s = (SaleLine) data.elementAt(i);
			totalGeneral += s.cost;
		}
		totalFacturaCuTva.setText(ColumnWidths.formatAmount(totalGeneral));
	}
}
