/*
 * Builds an XML export file for the chosen insurer by filling text templates. A header template
 * and a per-service template are read from conf. Each movement with quantity 5 gets the service
 * template filled with the client's CNP, the service date and the payer, plus referral data when a
 * series record exists. The rows and their summed amount are then put into the header and written
 * to tmp/export_SIUI.xml, and the session connection is committed and released afterwards.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;
import java.util.regex.Matcher;

import ro.ixsanix.restaurant.gui.clinica.AnalizeReport;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

final class ExportSiuiXmlListener implements ActionListener {

    private ExportPopupMouseListener owner;

    ExportSiuiXmlListener(ExportPopupMouseListener listener) {
        this.owner = listener;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Export needs a specific insurer: when anythingButAllSelected returns false for the
        // combo, only an error dialog is shown.
        if (SharedHelpers.anythingButAllSelected(AnalizeReport.getInsurerCombo(owner.report))) {
            final DbSession session = DbSession.getInstance();
            final Vector<StockMovement> movements = AnalizeReport.getExportMovements(owner.report);
            final String payer = AnalizeReport.getInsurerCombo(owner.report).getSelectedItem().toString();
            final Date reportStart = AnalizeReport.getStartDatePicker(owner.report).getDates()[0];
            final Date reportStop = AnalizeReport.getStopDatePicker(owner.report).getDates()[1];
            Exception failure = null;
            try {
                // The header template is read once; a failure here or anywhere below jumps to the
                // catch, and no file is written.
                final String header = FileUtils.readFileToString("conf/clinica_export_siui.xml");
                final String tmpl = "conf/clinica_export_siui_service.xml";
                double total = 0;
                final StringBuffer row = new StringBuffer();
                for (int i = 0; i < movements.size(); i++) {
                    StockMovement m = movements.elementAt(i);
                    // Movements with any quantity other than 5 add nothing to the rows or the
                    // total.
                    if (m.quantity != 5) {
                        continue;
                    }
                    // Each row starts from a fresh copy of the service template read from disk.
                    final String serviceTemplate = FileUtils.readFileToString(tmpl);
                    final int idClient = m.number;
                    final int idBuletin = GroupManager.getInstance().getClientRecord(idClient).getIdBuletin();
                    // The CNP is reached in two steps, from client id to identity card id to
                    // identity card. Replacement values are quoted so that $ or \ are copied
                    // literally.
                    String service = serviceTemplate.replaceAll("%%cnp%%", Matcher.quoteReplacement(GroupManager.getInstance().findIdentityCard(idBuletin).getCnp())).
                            replaceAll("%%data_serviciului%%", Matcher.quoteReplacement(m.getFormattedDate())).
                            replaceAll("%%casa_asigurari%%", Matcher.quoteReplacement(payer));
                    // Referral data is looked up by the movement's index. Without a SeriesNumber,
                    // the insured-code, diagnosis, stamp, ticket, package and price placeholders
                    // stay as literal %%...%% text in that row.
                    final SeriesNumber sn = session.findSeries(m.index);
                    if (sn != null) {
                        String line = service.replaceAll("%%cod_asigurat%%", Matcher.quoteReplacement(sn.notes)).
                                replaceAll("%%cod_diagnostic%%", Matcher.quoteReplacement(sn.issuer)).
                                replaceAll("%%cod_parafa%%", Matcher.quoteReplacement(sn.issueDate)).
                                replaceAll("%%numar_bilet%%", Matcher.quoteReplacement(sn.number)).
                                replaceAll("%%serie_bilet%%", Matcher.quoteReplacement(sn.series));
                        // The package name comes from the category whose id is the series' index,
                        // and the price is the movement's discount formatted by ColumnWidths.
                        line = line.replaceAll("%%pachet_cas%%", Matcher.quoteReplacement(ComparatorUtil.getInstance().getCategoryById(sn.index).getName())).replaceAll("%%pret%%", Matcher.quoteReplacement(ColumnWidths.format(m.discount)));
                        service = line;
                    }
                    row.append(service);
                    row.append("\n\n");
                    // The total adds the discount of every exported row, including rows whose
                    // price placeholder was left unfilled. For example, discounts 50 and 30 give
                    // 80.
                    total += m.discount;
                }

                final String forExport = "tmp/export_SIUI.xml";
                // The rows are joined with a blank line between them and put in place of the
                // header's %%services%% placeholder, along with the payer, today's date, the
                // period bounds and the formatted total.
                FileUtils.writeTextToFile(forExport, header.replaceAll("%%platitor%%", Matcher.quoteReplacement(payer)).
                        replaceAll("%%report_date%%", Formatters.DATE_FORMAT_RO.format(new Date())).
                        replaceAll("%%report_start%%", Formatters.DATE_FORMAT_RO.format(reportStart)).
                        replaceAll("%%report_stop%%", Formatters.DATE_FORMAT_RO.format(reportStop)).
                        replaceAll("%%total_analisys%%", ColumnWidths.format(total)).
                        replaceAll("%%services%%", Matcher.quoteReplacement(row.toString())));
            } catch (Exception ex) {
                Logger.logException(session, ex);
                failure = ex;
            } finally {
                // The commit and the release run whether or not the export succeeded; a failed
                // commit is logged, and the release still happens.
                try {
                    if (false) {
                        throw (SQLException) null;
                    }
                    session.connection.commit();
                } catch (SQLException ex) {
                    Logger.logException(session, ex);
                }
                session.connection.release();
            }
            // The success dialog is shown after the finally block only when the export completed;
            // otherwise an error dialog is shown.
            if (failure == null) {
                Dialogs.showInfo(owner.component, Labels.operatieExecutata, Labels.succes);
            } else {
                Dialogs.showError(owner.component, Labels.operatieEsuata, Labels.eroare);
            }
        } else {
            Dialogs.showError(owner.component, "Alegeti o casa de sanatate", Labels.nuPotContinua);
        }
    }

}
