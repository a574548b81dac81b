/*
 * Saves the report's selected analyses, grouped per client, after the user confirms. Only selected
 * movements whose quantity is 4 or 5 are kept. They are grouped by client id, taken from the
 * movement's number, and each group goes to DbSession.saveAnalyses with its client. The report's
 * refresh button is clicked at the end.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;

import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.restaurant.gui.clinica.AnalizeReport;

public final class PrintAnalysesListener implements ActionListener {

    private JComponent component;
    private AnalizeReport report;

    public PrintAnalysesListener(AnalizeReport report, JComponent component) {
        this.report = report;
        this.component = component;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        final Vector<StockMovement> toExport = new Vector<StockMovement>();
        for (int i = 0; i < AnalizeReport.getSelectedMovements(report).size(); i++) {
            final StockMovement m = (StockMovement) AnalizeReport.getSelectedMovements(report).elementAt(i);
            // The confirmation counts only these filtered rows. For example, 5 selected with 3
            // matching asks "Tiparim 3 analize".
            if (m.quantity == 4 || m.quantity == 5) {
                toExport.add(m);
            }
        }
        final String q = "Tiparim " + toExport.size() + " analize";
        if (Dialogs.confirm(component, q, Labels.confirmare)) {
            // Grouping gives one saveAnalyses call per client. Movements for clients 7, 9, 7 make
            // two calls, and client 7's vector holds its two movements in selection order.
            Hashtable<Integer, Vector<StockMovement>> clienti = new Hashtable();
            for (int i = 0; i < toExport.size(); i++) {
                final StockMovement move = toExport.elementAt(i);
                final int clientID = move.number;

                Vector<StockMovement> items = clienti.get(clientID);
                if (items == null) {
                    items = new Vector();
                    clienti.put(clientID, items);
                }
                items.add(move);
            }

            // Clients are handled in the Hashtable's key order, which does not follow the
            // selection order.
            for (Iterator<Integer> itr = clienti.keySet().iterator(); itr.hasNext();) {
                int clientId = itr.next();
                final Vector<StockMovement> movements = clienti.get(clientId);
                final ClientPersFizica client = GroupManager.getInstance().getClientById(clientId);
                DbSession.getInstance().saveAnalyses(client, movements);
            }
            // The success message and the refresh come only after every client has been processed;
            // declining the confirmation saves nothing and does not refresh.
            Dialogs.showInfo(component, Labels.operatieExecutata, Labels.succes);
            AnalizeReport.getRefreshButton(report).doClick();
        }
    }

}
