/*
 * Stores the section table's recipe links in the database. After confirmation, it runs the delete
 * statement and then the update statement once for each recipe of each section, binding recipe id,
 * section id and warehouse id, and commits. A failure is logged and rolled back and an error is
 * shown. The connection is closed in every case.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.SectiiMagaziiPanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.db.PosImpl;
import ro.prinezo.utils.noarch.Logger;

public final class StockDeductListener implements ActionListener {

	private JPanel parent;

	private SectiiMagaziiPanel panel;

	public StockDeductListener(SectiiMagaziiPanel sectionWarehouses, JPanel parent) {
		this.panel = sectionWarehouses;
		this.parent = parent;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// If every section has a warehouse the prompt is skipped. Otherwise the user must confirm,
		// and declining does nothing.
		boolean confirmed = SectiiMagaziiPanel.hasWarehouses(panel);
		if (!confirmed) {
			confirmed = Dialogs.confirm(parent,
					"Exista sectii fara o magazie asociata. Daca continuati, nu se va efectua scaderea de stoc pentru aceste sectii.",
					"Doriti sa continuati");
		}
		if (confirmed) {
			RestLogic rest = RestLogic.getInstance();
			Vector<SectionRow> sections = SectiiMagaziiPanel.getTableModel(panel).data;
			try {
				// The delete runs before any update is executed.
				rest.getPos().deleteStatement.execute();
				for(SectionRow s: sections) {
					Vector recipes = s.products;
					// Updates run once per recipe of each section: sections with 2 and 3 recipes
					// give 5 executions.
					for (int j = 0; j < recipes.size(); j++) {
						// Each entry must be an AddressExtraDetails. A ClassCastException is not
						// caught here, though the finally block still closes the connection.
						AddressExtraDetails recipe = (AddressExtraDetails) (recipes.get(j));
						PosImpl pos = rest.getPos();
						pos.updateStatement.setInt(1, recipe.id);
						pos.updateStatement.setInt(2, s.id);
						pos.updateStatement.setInt(3, s.warehouseId);
						pos.updateStatement.execute();
					}

				}
				rest.pos.commit();
			} catch (SQLException ex) {
				Logger.logException(rest, ex);
				try {
					rest.pos.rollback();
				} catch (SQLException e) {
					Logger.logException(rest, e);
				}
				// The error dialog appears after the rollback, and the return still runs the
				// finally block, closing the connection before leaving.
				Dialogs.showError(parent, Labels.operatieEsuata, Labels.eroare);
				return;
			} finally {
				rest.pos.close();
			}
			// Both notices show only after a successful commit.
			Dialogs.showInfo(parent,
					"Daca modulul DESCARCARE este pe alt computer, OBLIGATORIU SI URGENT Restart la ACEL computer/soft !!",
					Labels.atentie);

			Dialogs.showInfo(parent, "Operatie efectuata", Labels.succes);
		}
	}
}
