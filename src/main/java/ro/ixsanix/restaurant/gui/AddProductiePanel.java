/*
 * Edits a production record: the user picks a warehouse, date and time, then adds products with
 * quantities as lines in a table whose sale values are summed into a total label. The constructor
 * builds the whole form, fills both combos and registers listeners with StockLogic and RestLogic;
 * doStuff is empty. loadRecord switches between a new record (current time, empty table) and an
 * existing one whose lines come from RestLogic, storing it in toEdit. Static accessors at the end
 * expose private fields and helpers to code holding a panel reference.
 */
package ro.ixsanix.restaurant.gui;

import unnamed.SharedHelpers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import mseries.Calendar.MDefaultPullDownConstraints;
import mseries.ui.MDateEntryField;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Validators;

import unnamed.AddButtonListener;
import unnamed.AddressExtraDetails;
import unnamed.BasePanel;
import unnamed.ColumnWidths;
import unnamed.CreareBonConsumListener;
import unnamed.DateUtils;
import unnamed.DeleteProductionListener;
import unnamed.Dialogs;
import unnamed.Initializable;
import unnamed.Labels;
import unnamed.LogicChangeListener;
import unnamed.ObjectTableModel;
import unnamed.ProductComparator;
import unnamed.ProductionAction;
import unnamed.ProductionLine;
import unnamed.ProductionLineFactory;
import unnamed.ProductionRecord;
import unnamed.ProductionTableMouseListener;
import unnamed.SaveProductionListener;
import unnamed.StockChangeListener;
import unnamed.StringUtils;

public class AddProductiePanel extends BasePanel implements Initializable {

	// static variables
	private static String[] columnNames = { Labels.produs, Labels.cantitate, "Valoare la vanzare" };
	/**
	 * Captions swapped by loadRecord: salveaza shows the add caption for a new record and the save
	 * caption for an existing one, while sterge shows the delete caption or Golire.
	 */
	private static String addButtonText = Labels.adauga;
	private static String saveButtonText = Labels.salveaza;
	private static String deleteButtonText = Labels.sterge;
	// logic
	private StockLogic stockLogic;

	public RestLogic logic;

	// private
	private JComboBox produse;
	private JComboBox magazie;
	private JTextField time;
	private JTextField cantitate;
	private JButton adauga;
	private MDateEntryField data;
	private JLabel totalFacturaCuTva;

	/**
	 * Model whose data Vector holds ProductionLine rows; addProductLine, removeItem and loadRecord
	 * change that Vector directly and then fire a data-changed event so the JTable repaints.
	 */
	public ObjectTableModel itemsTm;
	/**
	 * Sum of the line values; after each updateTotal call it equals the sum of the current table
	 * rows.
	 */
	public double totalGeneral;

	// edit existing production
	private ProductionRecord toEdit = null;
	private JButton salveaza;
	private JButton sterge;

	ProductionAction action;

	public AddProductiePanel() {
		stockLogic = StockLogic.get();
		this.logic = RestLogic.get();

		final AddProductiePanel tp = this;
		produse = new JComboBox();

		GridBagLayout gbl = new GridBagLayout();
		setLayout(gbl);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.insets = new Insets(1, 1, 1, 1);
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.gridx = 0;
		// The north panel starts at row 1 and spans two columns; the south total and the action
		// buttons later share the row below it, one column each.
		gbc.gridy = 1;
		gbc.gridwidth = 2;

		// panels
		{
			JPanel north = new JPanel(new GridBagLayout());
			{// North panel
				GridBagConstraints gbc1 = new GridBagConstraints();
				gbc1.fill = GridBagConstraints.BOTH;
				gbc1.anchor = GridBagConstraints.CENTER;
				gbc1.insets = new Insets(1, 1, 1, 1);
				gbc1.weighty = 0;
				gbc1.gridx = 0;
				gbc1.gridy = 0;
				// The data panel gets weightx 0.5, against weight 1 for the products panel beside
				// it, so it takes the smaller share of extra width.
				gbc1.weightx = 0.5;

				{
					JPanel dataPanel = new JPanel();
					dataPanel.setLayout(new GridBagLayout());
					dataPanel.setBorder(new TitledBorder("Date productie"));

					GridBagConstraints gbc2 = new GridBagConstraints();
					{
						gbc2.fill = GridBagConstraints.HORIZONTAL;
						gbc2.weightx = 1.0;
						gbc2.anchor = GridBagConstraints.CENTER;
						gbc2.insets = new Insets(1, 1, 1, 1);
						gbc2.gridx = 0;
						gbc2.gridy = 0;

						{
							dataPanel.add(new JLabel("Magazie"), gbc2);
							gbc2.gridx++;
							{
								tp.magazie = new JComboBox();
								// The warehouse combo spans two columns so it lines up with the
								// date field and time field in the row beneath; gridwidth goes
								// back to 1 right after.
								gbc2.gridwidth = 2;
								dataPanel.add(tp.magazie, gbc2);
								gbc2.gridwidth = 1;
							}
							gbc2.gridy++;
							gbc2.gridx =0;

						}
						
						dataPanel.add(new JLabel(Labels.data), gbc2);
						gbc2.gridx++;
						{
							tp.data = new MDateEntryField();
							tp.data.setValue(new Date());
							// Typed editing is turned off; the pull-down constraints set below
							// configure the field's calendar.
							tp.data.setEditable(false);
							{
								MDefaultPullDownConstraints constraints = new MDefaultPullDownConstraints();
								constraints.firstDay = 2;
								constraints.changerStyle = 3;
								tp.data.setConstraints(constraints);

								tp.data.setToolTipText("Alege data");
							}
							dataPanel.add(tp.data, gbc2);
							gbc2.gridx ++;
						}
						{
							tp.time = new JTextField();
							// Time is kept apart from the date in a text field that starts at
							// 00:00; addProductLine reads both together through
							// DateUtils.readDateTime.
							tp.time.setText("00:00");
							dataPanel.add(tp.time, gbc2);
						}

					}

					north.add(dataPanel, gbc1);
				}
				// Resets the column to 0, which is then advanced before adding, so the products
				// panel lands in column 1 next to the data panel.
				gbc1.gridx = 0;
				gbc1.gridy = 0;
				gbc1.weightx = 1;

				{
					JPanel addItems = new JPanel();
					addItems.setLayout(new GridBagLayout());
					addItems.setBorder(new TitledBorder("Date produse"));

					GridBagConstraints gbc2 = new GridBagConstraints();
					{
						gbc2.fill = GridBagConstraints.HORIZONTAL;
						gbc2.weightx = 0.0;
						gbc2.anchor = GridBagConstraints.CENTER;
						gbc2.insets = new Insets(1, 1, 1, 1);
						gbc2.gridx = 0;
						gbc2.gridy = 0;

						{
							addItems.add(new JLabel(Labels.produs), gbc2);
							gbc2.gridx++;
							gbc2.weightx = 1;
							addItems.add(tp.produse, gbc2);

							gbc2.gridy++;
							gbc2.gridx = 0;
							gbc2.weightx = 0;
							addItems.add(new JLabel(Labels.cantitate), gbc2);
							gbc2.gridx++;
							gbc2.weightx = 1;
							tp.cantitate = new JTextField(10);

							addItems.add(tp.cantitate, gbc2);

							gbc2.gridy++;
							gbc2.gridx = 0;
							gbc2.weightx = 1;
							gbc2.gridwidth = 2;
							tp.adauga = new JButton(Labels.adauga);
							tp.adauga.addActionListener(new AddButtonListener(tp));

							addItems.add(tp.adauga, gbc2);
						}
						// Must run after produse and cantitate exist: loadProducts fills the combo
						// created at the start of the constructor, and clearQuantity writes to the
						// cantitate field created just above, which would throw
						// NullPointerException if it were still null.
						tp.loadProducts();
						tp.clearQuantity();
					}

					gbc1.gridx++;
					north.add(addItems, gbc1);
				}

				{
					{

						// The summary table goes on row 1 under both panels, spans the two columns
						// and takes all extra height through weighty 1.
						gbc1.gridx = 0;
						gbc1.gridy++;
						gbc1.gridwidth = 2;
						gbc1.weighty = 1;

						JPanel summary = new JPanel();
						summary.setLayout(new GridBagLayout());
						summary.setBorder(new TitledBorder("Date productie"));

						GridBagConstraints gbc2 = new GridBagConstraints();
						{
							gbc2.fill = GridBagConstraints.BOTH;
							gbc2.anchor = GridBagConstraints.CENTER;
							gbc2.weightx = 1;
							gbc2.weighty = 1;
							gbc2.insets = new Insets(1, 1, 1, 1);
							gbc2.gridx = 0;
							gbc2.gridy = 0;

							tp.itemsTm = new ObjectTableModel(columnNames, ColumnWidths.widths(3), new ProductionLineFactory());
							JTable itemsT = new JTable(tp.itemsTm);
							itemsT.addMouseListener(new ProductionTableMouseListener(tp, tp));
							summary.add(new JScrollPane(itemsT), gbc2);
						}

						north.add(summary, gbc1);
					}
				}

			}
			// Listeners are registered only after every widget exists; loadWarehouses then needs
			// the magazie combo created above.
			tp.stockLogic.addListener(new StockChangeListener(tp), 27);
			tp.logic.addListener(new LogicChangeListener(tp), 2);
			tp.loadWarehouses();

			add(north, gbc);
		}
		// south
		{
			// The south total and action buttons share the row below north; weighty 0 keeps them
			// at their preferred height while north absorbs the extra space.
			gbc.gridy++;
			gbc.gridx = 0;
			gbc.weighty = 0;
			gbc.gridwidth = 1;
			JPanel south = new JPanel();
			south.setLayout(new GridBagLayout());
			south.setBorder(new TitledBorder(Labels.total));

			GridBagConstraints gbc1 = new GridBagConstraints();
			{
				gbc1.fill = GridBagConstraints.BOTH;
				gbc1.anchor = GridBagConstraints.CENTER;
				gbc1.insets = new Insets(1, 1, 1, 1);
				gbc1.gridy = 0;
				gbc1.gridx = 0;

				south.add(new JLabel(Labels.total), gbc1);
				gbc1.gridx++;
				tp.totalFacturaCuTva = new JLabel("0");
				south.add(tp.totalFacturaCuTva, gbc1);
			}

			add(south, gbc);
		}

		// actions
		{
			gbc.gridx++;
			JPanel buttons = new JPanel();
			buttons.setLayout(new GridBagLayout());
			buttons.setBorder(new TitledBorder(Labels.actiuni));

			GridBagConstraints gbc1 = new GridBagConstraints();
			{
				gbc1.fill = GridBagConstraints.BOTH;
				gbc1.anchor = GridBagConstraints.CENTER;
				gbc1.weightx = 1;
				gbc1.weighty = 1;
				gbc1.insets = new Insets(1, 1, 1, 1);
				{

					// gbc1.gridx starts at GridBagConstraints.RELATIVE, which is -1, so this first
					// increment puts creareBon in column 0, and the two increments after it place
					// salveaza and sterge in columns 1 and 2.
					gbc1.gridx ++;
					JButton creareBon = new JButton("Creare bon consum");
					creareBon.addActionListener(new CreareBonConsumListener(tp, tp));
					buttons.add(creareBon, gbc1);
					
					gbc1.gridx ++;
					salveaza = new JButton(Labels.salveaza);
					salveaza.addActionListener(new SaveProductionListener(tp, tp));
					buttons.add(salveaza, gbc1);
					gbc1.gridx++;
					sterge = new JButton(Labels.sterge);
					sterge.addActionListener(new DeleteProductionListener(tp, tp));
					buttons.add(sterge, gbc1);

				}
			}

			add(buttons, gbc);
		}

	}

	private void loadProducts() {
		// Sorts the returned Vector in place with ProductComparator before it replaces the combo
		// items.
		Vector products = logic.getProducts(true);
		Collections.sort(products, new ProductComparator());
		SharedHelpers.replaceItemsForCombo(produse, products, false);
	}

	private void loadWarehouses() {
		Vector warehouses = StockLogic.get().getWarehouses();
		SharedHelpers.replaceItemsForCombo(magazie, warehouses, false);

	}

	public final void clearQuantity() {
		cantitate.setText("");
	}

	/**
	 * Clears the quantity text and table rows and resets the total; the data Vector is
	 * null-checked before clearing, while the change event and updateTotal run in every case.
	 */
	private void clearProductionForm() {
		clearQuantity();
		Vector products = itemsTm.data;
		if (products != null) {
			products.removeAllElements();
		}
		itemsTm.fireTableDataChanged();
		totalGeneral = 0;
		updateTotal();
	}

	@Override
	public final void refresh() {
		// Both combos are emptied, then refilled from RestLogic and StockLogic.
		produse.removeAllItems();
		magazie.removeAllItems();
		loadProducts();
		loadWarehouses();
	}

	public final void loadRecord(ProductionRecord record) {
		// Existing record: selects its warehouse by id through StockLogic, splits its timestamp
		// into the date field and time text, and replaces every table row with the lines RestLogic
		// returns for its production id.
		if (record != null) {
			AddressExtraDetails warehouse = stockLogic.getWarehouse(record.warehouseId);
			magazie.setSelectedItem(warehouse);
			data.setValue(record.date);
			time.setText(DateUtils.formatTime(record.date));

			Vector productionLines = logic.getProductionLines(record.productionId);
			itemsTm.data.removeAllElements();
			itemsTm.data.addAll(productionLines);
			itemsTm.fireTableDataChanged();
			updateTotal();
			salveaza.setText(saveButtonText);
			sterge.setText(deleteButtonText);
		}

		else {
			// New record: date and time come from the current moment and the form is cleared.
			Timestamp now = DateUtils.now();
			data.setValue(now);
			time.setText(DateUtils.formatTime(now));
			clearProductionForm();
			salveaza.setText(addButtonText);
			sterge.setText("Golire");
		}
		// Assigned last, so toEdit is null after preparing a new form and holds the given record
		// otherwise.
		toEdit = record;
	}

	/**
	 * Recomputes the total from scratch instead of adjusting it: for example, rows worth 37.5 and
	 * 12.5 give totalGeneral 50.0, shown through ColumnWidths.formatAmount. Every row must be a
	 * ProductionLine because of the cast.
	 */
	public final void updateTotal() {
		totalGeneral = 0.0d;

		Vector items = itemsTm.data;
		for (int i = 0; i < items.size(); i++) {
			ProductionLine pur = (ProductionLine) items.elementAt(i);
			totalGeneral += pur.value;
		}
		totalFacturaCuTva.setText(ColumnWidths.formatAmount(totalGeneral));
	}

	@Override
	public void doStuff() {
		
	}

	/**
	 * Static helpers that run the private reload, reset and field access on a given panel.
	 */
	public static void reloadWarehouses(AddProductiePanel app) {
		app.loadWarehouses();
	}

	public static void reloadProducts(AddProductiePanel app) {
		app.loadProducts();
	}

	/**
	 * Checks in order and stops at the first failure: the product must have a recipe, the quantity
	 * must parse as a number and be greater than 0, and the date and time must be readable. Only
	 * then is a line appended. The selected item is cast to Product, so the combo must hold
	 * Product items.
	 */
	public static void addProductLine(AddProductiePanel panel) {
		Product product = (Product) panel.produse.getSelectedItem();
		if(!panel.logic.hasRecipe(product.getId())){
			Dialogs.showError(panel, "Nu puteti prepara decat produse cu reteta", Labels.nuPotContinua);
			return;
		}
		String cantitateText;
		// The text is captured in cantitateText inside the condition, so the same string that
		// passed validation is parsed below.
		if (!Validators.correctDouble(cantitateText = panel.cantitate.getText())) {
			Dialogs.showError(panel, "Cantitatea trebuie sa fie un numar", Labels.nuPotContinua);
			panel.cantitate.requestFocus();
			return;
		}

		double cantitate = StringUtils.parseDouble(cantitateText);
		if (cantitate <= 0) {
			Dialogs.showError(panel, "Cantitatea trebuie sa fie > 0", Labels.nuPotContinua);
			panel.cantitate.requestFocus();
			return;
		}

		// A null result from readDateTime stops the add before any line is built; the date itself
		// is not stored on the line.
		if (DateUtils.readDateTime(panel, panel.data, panel.time)== null) {
			return;
		}

		ProductionLine line = new ProductionLine();

		double pret = panel.logic.getSalePrice(product.getId());
		line.quantity = cantitate;
		line.name = product.getName();
		// Line value is quantity times the current sale price, e.g. 3 at 12.5 gives 37.5.
		line.value = line.quantity * pret;
		line.unit = panel.logic.getUnit(product.getId());
		// This running addition is replaced by the full recomputation in updateTotal below.
		panel.totalGeneral += line.value;

		panel.itemsTm.data.add(line);
		panel.itemsTm.fireTableDataChanged();
		panel.clearQuantity();
		panel.updateTotal();
	}

	public static ObjectTableModel getItemsTableModel(AddProductiePanel panel){
		return panel.itemsTm;
	}

	public static RestLogic getLogic(AddProductiePanel panel) {
		return panel.logic;
	}

	public static MDateEntryField getData(AddProductiePanel panel) {
		return panel.data;
	}

	public static JTextField getTime(AddProductiePanel panel) {
		return panel.time;
	}

	public static StockLogic getStockLogic(AddProductiePanel panel) {
		return panel.stockLogic;
	}

	public static JComboBox getMagazie(AddProductiePanel panel) {
		return panel.magazie;
	}

	public static ProductionRecord getToEdit(AddProductiePanel panel) {
		return panel.toEdit;
	}

	public static void resetForm(AddProductiePanel panel) {
		panel.clearProductionForm();
	}

	public static ProductionAction getAction(AddProductiePanel panel) {
		return panel.action;
	}

	/**
	 * idx is a row index into the model's Vector; removeElementAt throws
	 * ArrayIndexOutOfBoundsException when it falls outside 0 to size-1.
	 */
	public static void removeItem(AddProductiePanel tp, int idx) {
		tp.itemsTm.data.removeElementAt(idx);
		tp.itemsTm.fireTableDataChanged();
		tp.updateTotal();
	}

	/**
	 * setToEdit and addProduct both just forward to loadRecord, so passing null to either prepares
	 * a new record.
	 */
	public final void setToEdit(ProductionRecord record) {
		loadRecord(record);
	}

	public final void addProduct(ProductionRecord record) {
		loadRecord(record);
	}
}
