/*
 * Lets a user with the group_sef_laborator right pass selected analyses on. Every selected
 * movement whose quantity is 4 gets updateStatus(page, 5) once the user confirms. Users without
 * the right get only an error. The refresh button is clicked on every path.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComponent;

import ro.ixsanix.restaurant.gui.clinica.AnalizeReport;
import ro.ixsanix.utils.users.gui.AdministrationPanel;

public final class ValidateAnalysesListener implements ActionListener {

    private JComponent component;
    private AnalizeReport report;

    public ValidateAnalysesListener(AnalizeReport report, JComponent component) {
        this.report = report;
        this.component = component;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        // The right is checked for the agent held in AdministrationPanel.currentAgent, which is
        // cast to Agent.
        if (AgentManager.getInstance().hasRight(((Agent) AdministrationPanel.currentAgent).id, "group_sef_laborator")) {
            final Vector<StockMovement> toExport = new Vector<StockMovement>();
            for (int i = 0; i < AnalizeReport.getSelectedMovements(report).size(); i++) {
                final StockMovement m = (StockMovement) AnalizeReport.getSelectedMovements(report).elementAt(i);
                // Only quantity 4 is taken here, so movements already at 5 are left out of the
                // count and are not updated again.
                if (m.quantity == 4) {
                    toExport.add(m);
                }
            }
            final String q = "Validam " + toExport.size() + " analize finalizate";
            if (Dialogs.confirm(component, q, Labels.confirmare)) {
                for (int i = 0; i < toExport.size(); i++) {
                    final StockMovement move = toExport.elementAt(i);
                    // The movement's page field is the id passed to updateStatus, with one call
                    // per movement.
                    DbSession.getInstance().updateStatus(move.page, 5);
                }
                Dialogs.showInfo(component, Labels.operatieExecutata, Labels.succes);
            }
        } else {
            Dialogs.showError(component, "Nu aveti acces la aceasta functie", Labels.nuPotContinua);
        }
        // The refresh runs even after a refusal or a declined confirmation, so the table always
        // reloads.
        AnalizeReport.getRefreshButton(report).doClick();
    }

}
