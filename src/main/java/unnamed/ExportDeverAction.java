/*
 * Exports the report's current table rows to Dever for the date range held in the report's filter
 * criteria, then tells the user whether the export succeeded.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import ro.ixsanix.facturi.gui.FacturiEmiseReport;

final class ExportDeverAction implements ActionListener {
    private ReportPopupListener popupListener;

    ExportDeverAction(ReportPopupListener popupListener) {
        this.popupListener = popupListener;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Date startDate;
        // The two bounds come from two separate criteria objects, looked up with DATE_FROM and
        // DATE_TO.
        startDate = (Date)FacturiEmiseReport.getStartDateCriteria(this.popupListener.report).get(CriteriaKeys.DATE_FROM);
        Date endDate;
        endDate = (Date)FacturiEmiseReport.getEndDateCriteria(this.popupListener.report).get(CriteriaKeys.DATE_TO);
        // Only the boolean result of exportDever decides the message: true shows the success
        // dialog, false falls through to the error.
        if (Database.getInstance().exportDever(FacturiEmiseReport.getTableModel(this.popupListener.report).data, startDate, endDate)) {
            Dialogs.showInfo(this.popupListener.component, "Exportul a fost efectuat", Labels.succes);
            return;
        }

        Dialogs.showError(this.popupListener.component, "Export esuat", Labels.eroare);
    }
}
