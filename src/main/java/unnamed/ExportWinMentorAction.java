/*
 * Exports the report's rows to a WinMentor text file. The user picks a directory, a number range
 * and a date range through exportDateConta. The exporter is then driven in a fixed order on the
 * same directory: beginExport, exportFacturiEmise, endExport. The message shown afterwards depends
 * on whether a directory was set, not on what the exporter calls did.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import ro.ixsanix.facturi.gui.FacturiEmiseReport;
import ro.prinezo.utils.noarch.Formatters;

final class ExportWinMentorAction implements ActionListener {
    private ReportPopupListener popupListener;

    ExportWinMentorAction(ReportPopupListener popupListener) {
        this.popupListener = popupListener;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        WinMentorExporter exporter = WinMentorExporter.getInstance();
        Component parent = this.popupListener.component;
        Vector rows = FacturiEmiseReport.getExportRows(this.popupListener.report);
        // A null result skips the whole export and leads to the error message.
        ExportOptions options = SharedHelpers.exportDateConta(parent);
        // Handed to the exporter empty; a fresh map is made for each export.
        Map map = Collections.synchronizedMap(new LinkedHashMap<>());
        Vector tvaIncasareGroups = GroupManager.getInstance().getGroupEntries("pers_juridice_groups_tvaincasare", -1);
        // The result of this lookup is discarded.
        GroupManager.getInstance().getGroupEntries("pers_juridice_groups_platitor_tva", -1);
        Vector taxareInversaGroups = GroupManager.getInstance().getGroupEntries("group_furnizor_taxare_inversa", -1);
        String directory = null;
        if (options != null) {
            directory = options.directory;
            // Creates the directory and any missing parents; the return value is ignored, so an
            // already existing directory is fine.
            new File(directory).mkdirs();
            exporter.beginExport(directory);
            int rangeStart = options.rangeStart;
            int rangeEnd = options.rangeEnd;
            Date startDate = options.startDate;
            Date endDate = options.endDate;
            // The file is named facturiemise_<start>__<end>.txt, with both dates formatted by
            // DATE_FORMAT_RO, inside the chosen directory.
            exporter.exportFacturiEmise(directory + File.separator + "facturiemise_" + Formatters.DATE_FORMAT_RO.format(startDate) + "__" + Formatters.DATE_FORMAT_RO.format(endDate) + ".txt", rangeStart, rangeEnd, rows, map, tvaIncasareGroups, taxareInversaGroups);
            exporter.endExport(directory);
        }

        // Success here means only that a directory was set; the results of the exporter calls are
        // not examined.
        if (directory != null) {
            Dialogs.showInfo(this.popupListener.component, "Datele au fost salvate la " + directory, Labels.succes);
            return;
        }

        Dialogs.showError(this.popupListener.component, "Export esuat", Labels.eroare);
    }
}
