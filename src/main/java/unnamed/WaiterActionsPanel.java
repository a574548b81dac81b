/*
 * Builds the waiter's action screen: a one-column table of the user's order lines, a "Goleste"
 * button, and a titled grid of seven action buttons, each wired to a listener that receives this
 * panel. The table model lives in tableModel, which WaiterActionsTablePanel sets. Its OrderLine
 * rows carry a selected flag, and this panel's selected field can push one value to all of them at
 * once. Listeners read those flags and then reload the list and clear the selection. The layout is
 * built from the superclass constructor, before this class's field initializers run.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import ro.ixsanix.utils.gui.table.AbstractListPanel;

/**
 * Waiter panel listing the user's items, with row selection and status
 * action buttons.
 */
public final class WaiterActionsPanel extends WaiterBasePanel {

	/**
	 * These are assigned inside buildLayout, which runs during the superclass constructor; because
	 * they have no initializer, those assignments survive construction.
	 */
	private JButton accept, refuz, start, terminata, servita, detalii, invertSelection;

	public WaiterActionsPanel(String idUser, int fontSize, final OrderLogic logic,
			Vector readOnlySectii, Vector readWriteSectii,
			WaiterInterface waiterInterface) {
		// The user string goes in as the base's user name while the numeric id is -1, and the
		// parent passed is null, so buildLayout never creates the zoom button.
		super(-1, idUser, null, fontSize, logic, readOnlySectii, readWriteSectii, waiterInterface);
 
	}

	@Override
	protected final void buildLayout() {
		setLayout(new GridBagLayout());
		final GridBagConstraints gDC = new GridBagConstraints();
		gDC.weightx = 1.0;
		gDC.weighty = 1.0;
		gDC.anchor = GridBagConstraints.CENTER;
		gDC.fill = GridBagConstraints.BOTH;
		gDC.insets = new Insets(2, 2, 2, 2);
		gDC.gridx = 0;
		gDC.gridy = 0;

		// The table spans both columns and keeps weighty 1, so it takes the spare height; the rows
		// below reset weighty to 0.
		listPanel = new WaiterActionsTablePanel(this);
		gDC.gridwidth = 2;
		listPanel.doStuff();
		add(listPanel, gDC);

		gDC.weighty = 0;
		gDC.gridwidth = 1;
		gDC.gridy++;
		gDC.gridx = 0;
		final JButton select = new JButton("Goleste");
		select.addActionListener(new StatusChangeListener(this));
		add(select, gDC);
		// parent is null for this panel (see the constructor), so this branch is skipped and zoom
		// stays null.
		if (parent != null) {
			gDC.gridx++;
			zoom = new JButton("Mare");
			zoom.addActionListener(new WaiterZoomListener(this));
			add(zoom, gDC);
		}

		gDC.gridy++;
		gDC.gridx = 0;
		gDC.gridwidth = 2;
		// This local shadows the inherited parent field, so every parent reference below means
		// this panel, not the base's SimpleProductieMain.
		final WaiterActionsPanel parent = this; 
			JPanel buttonPanel = new JPanel(new GridBagLayout());
			final GridBagConstraints gDC2 = new GridBagConstraints();
			gDC2.weightx = 1.0;
			gDC2.weighty = 1.0;
			gDC2.anchor = GridBagConstraints.CENTER;
			gDC2.fill = GridBagConstraints.BOTH;
			gDC2.insets = new Insets(2, 2, 2, 2);
			gDC2.gridx = 0;
			gDC2.gridy = 0;
			gDC2.gridwidth = 1;
			
				parent.invertSelection = new JButton("De/Select");
				parent.invertSelection.addActionListener(new InvertSelectionListener(parent));
				buttonPanel.add(parent.invertSelection, gDC2);
				gDC2.gridx++;			
				parent.detalii = new JButton(Labels.detalii);
				parent.detalii.addActionListener(new DetailsButtonListener(parent));
				buttonPanel.add(parent.detalii, gDC2);
				gDC2.gridx++;
				parent.accept = new JButton("Accept");
				parent.accept.addActionListener(new AcceptListener(parent));
				buttonPanel.add(parent.accept, gDC2);
				// The first grid row holds three buttons and the second row holds four, each in
				// its own one-cell column.
				gDC2.gridy++;
				gDC2.gridx = 0;
				parent.refuz = new JButton("Refuz");
				parent.refuz.addActionListener(new RefuseListener(parent)); 
				buttonPanel.add(parent.refuz, gDC2);
				gDC2.gridx++;
				parent.start = new JButton("Incep");
				parent.start.addActionListener(new StartItemsListener(parent));
				buttonPanel.add(parent.start, gDC2);
				gDC2.gridx++;
				parent.terminata = new JButton("Terminata");
				parent.terminata.addActionListener(new FinishListener(parent));
				buttonPanel.add(parent.terminata, gDC2);
				gDC2.gridx++;
				parent.servita = new JButton("Servita");
				parent.servita.addActionListener(new ServedButtonListener(parent));
				buttonPanel.add(parent.servita, gDC2);
			
			buttonPanel.setBorder(new TitledBorder(Labels.actiuni)); 
			add(buttonPanel, gDC);

		// The renderer is bound to the list panel's inherited tm model and installed on its table.
		final CellColorRenderer rend = 
			new CellColorRenderer(listPanel.tm);
		ColorUtils.setRenderer(listPanel.table, rend);
	}


	/**
	 * Copies this panel's selected flag onto every OrderLine row and skips other row objects. It
	 * then fires a data change so the table repaints every row.
	 */
	protected final void applySelectionToRows() { 
		Iterator e = tableModel.data.iterator();
		while (e.hasNext()) {
			final Object o = e.next();
			if (o instanceof OrderLine) {
				((OrderLine)o).selected = selected;
			}
		}
		tableModel.fireTableDataChanged();
	}


	protected final void clearSelection() {
		selected = false;
		applySelectionToRows();
	}
	/**
	 * Set by WaiterActionsTablePanel.createTableModel during buildLayout; it has no initializer,
	 * so that value is kept after construction.
	 */
	ObjectTableModel tableModel;

	@Override
	protected final void minimize() {
		zoom.setText("Mic");
		parent.zoomIn(this);
	}


	@Override
	protected final void maximize() {
		zoom.setText("Mare");
		parent.zoomOut();
	}
	OrderLine currentItem;
	/**
	 * This initializer runs after buildLayout, so the flag always starts false.
	 */
	boolean selected = false;


	/**
	 * Reloads the list when no row is selected.
	 */
	public final void reloadIfNothingSelected() {
		// Starts true and flips on the first selected OrderLine. An empty table, or one without
		// OrderLine rows, counts as nothing selected and gets reloaded.
		boolean nothingSelected = true;
		Iterator e2 = tableModel.data.iterator();
		while (e2.hasNext()) {
			final Object o = e2.next();
			if (o instanceof OrderLine) {
				OrderLine l = (OrderLine)o;
				if (l.selected) {
					nothingSelected = false;
				}
			}
		}
		if (nothingSelected) {
			reload();
		}
	}	
}
