/*
 * Fills in missing purchase prices on the rows shown in the panel. It runs only after confirmation
 * and only when the panel has a current document. For each NirEntryFull whose purchase price is
 * zero, it runs the shared purchase-price statement with the entry's ingredient id and the
 * document's timestamp. A positive result is stored and the entry recomputed. The transaction is
 * then committed and closed, and the table and totals are refreshed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Vector;

import ro.ixsanix.contabilitate.NirEntryFull;
import ro.ixsanix.contabilitate.db.CommonsDao;
import ro.ixsanix.contabilitate.gui.EditNirPanel;
import ro.prinezo.utils.noarch.Logger;

final class RefreshPurchasePricesAction implements ActionListener {
    RefreshPurchasePricesAction(ImportMenuMouseListener owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        if (Dialogs.confirm(owner.sourcePanel,
                "Preluam preturile de achizitie din viitor", Labels.confirmare)) {
            // The document's timestamp is the query's date parameter, so without a current
            // document the action stops with a message.
            if (EditNirPanel.getCurrentDocument(owner.panel) == null) {
                Dialogs.showMessage(owner.sourcePanel,
                        "Salvati documentul intai", Labels.nuPotContinua);
                return;
            }
            // Rows are changed in place in the model's own vector, which is why a data-changed
            // event is fired after the loop.
            Vector data = EditNirPanel.getTableModel(owner.panel).data;
            Database database = EditNirPanel.getDatabase(owner.panel);
            Timestamp date = EditNirPanel.getCurrentDocument(owner.panel)
                    .getDateadd();
            try {
                NirEntryFull entry;
                double price = 0;
                CommonsDao commonsDao;
                for (Enumeration e = data.elements(); e.hasMoreElements();) {
                    entry = (NirEntryFull) e.nextElement();
                    // Entries with any non-zero price are skipped, so existing prices are never
                    // overwritten.
                    if (entry.getPpuc() == 0) {
                        commonsDao = database.getCommonsDao();
                        // -1 marks that no row came back; with the price > 0 test below, a missing
                        // row, a zero or a negative price all leave the entry at 0.
                        price = -1;
                        commonsDao.purchasePriceStatement
                                .setInt(1, entry.getIngredientId());
                        commonsDao.purchasePriceStatement
                                .setTimestamp(2, date);

                        ResultSet rs = commonsDao.purchasePriceStatement
                                .executeQuery();

                        if (rs.next())
                            price = rs.getDouble(1);
                        rs.close();
                        if (price > 0) {
                            entry.setPpuc(price);
                            entry.compute();
                        }
                    }
                }
            } catch (SQLException e) {
                Logger.logException(database, e);
            } finally {
                try {
                    // The commit sits in finally, so it runs both after a full pass and after an
                    // SQL error.
                    database.transaction.commit();
                } catch (SQLException e) {
                    Logger.logException(database, e);
                }
                database.transaction.close();
            }
            EditNirPanel.getTableModel(owner.panel).fireTableDataChanged();
            EditNirPanel.refreshTotals(owner.panel);
        }
    }

    private ImportMenuMouseListener owner;
}
