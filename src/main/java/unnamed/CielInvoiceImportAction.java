/*
 * Imports sales invoices from two pipe-separated text files the user picks: a register with one
 * invoice per line and a transactions file holding the invoice lines. Each register line whose
 * status field is Validat is checked in order for client, warehouse, agent and VAT rate, and any
 * failed lookup logs a warning with the line number and skips that line. Accepted lines get their
 * detail lines from FacturaFileImporter.readInvoiceLines and are saved through
 * InvoiceManager.createInvoice. The importer's db connection is committed once after the whole
 * file, rolled back on any other exception, and closed in finally.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.facturi.Delegat;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.address.StructuredAddress;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class CielInvoiceImportAction implements ActionListener {

    /**
     * Parent component for the confirmation, both file choosers and the closing message.
     */
    private JPanel panel;

    public CielInvoiceImportAction(JPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

        // Nothing happens unless the user confirms; the prompt asks for the sales-invoice text
        // export with | as the separator.
        if (Dialogs.confirm(panel, "Export din Ciel (facturi vanzare) , separator = | , fisier txt. Confirmati", "Continuam")) {

            String borderou = FileChooser.chooseFile((Component) panel, "Selectati borderoul de facturi emise", "txt,csv");
            String transactions = FileChooser.chooseFile((Component) panel, "Selectati fisierul de tranzatii facturi emise", "txt,csv");

            // Both files are required; cancelling either chooser ends the action with no message.
            if (borderou != null && transactions != null) {

                // Created before reading so that its db connection is the one committed, rolled
                // back and closed below.
                FacturaFileImporter importer = new FacturaFileImporter();
                LineNumberReader reader = null;
                boolean imported = false;
                try {
                    reader = new LineNumberReader(new FileReader(borderou));
                    String line = reader.readLine();
                    // Counts physical lines from 1, including skipped ones, so each warning names
                    // the row in the file.
                    int lineNumber = 1;
                    while (line != null) {
                        // Fields are read by position: 0 number, 1 issue date, 2 status, 4 client,
                        // 5 warehouse, 6 agent, 7 due date, 11 to 13 net, VAT and total.
                        Vector fields = StringUtils.splitFields(line, '|', ' ');
                        // Lines whose status is not Validat, in any letter case, are skipped
                        // without a warning.
                        if (((String) fields.get(2)).equalsIgnoreCase("Validat")) {
                            String invoiceNumberText = (String) fields.get(0);
                            // The parsed number is stored on the invoice, while the raw text is
                            // the key used to match its lines in the transactions file.
                            int invoiceNumber = ColumnWidths.parseInt(invoiceNumberText);
                            String issueDateText = (String) fields.get(1);
                            String dueDateText = (String) fields.get(7);
                            try {
                                // Both dates use the same format; a parse failure is caught below,
                                // logged, and skips only this line.
                                Date issueDate = Formatters.CIEL_NIR_IMPORT_FORMAT.parse(issueDateText);
                                Date dueDate = Formatters.CIEL_NIR_IMPORT_FORMAT.parse(dueDateText);
                                Timestamp issueTimestamp = new Timestamp(issueDate.getTime());
                                Timestamp dueTimestamp = new Timestamp(dueDate.getTime());
                                // The client field is split on ':' and the trimmed second piece is
                                // the code, so "Client: 123" gives "123".
                                String clientCode = ((String) StringUtils.split((String) fields.get(4), ':').get(1)).trim();
                                Client client = GroupManager.getClientDao().findClientByCode(clientCode);
                                if (client != null) {
                                    String warehouseName = (String) fields.get(5);
                                    AddressExtraDetails warehouse = StockLogic.getInstance().findStore(warehouseName);
                                    if (warehouse != null) {
                                        String agentName = (String) fields.get(6);
                                        // A name rejected by Validators.correctString gets its own
                                        // warning about an unspecified agent instead of a registry
                                        // lookup.
                                        if (Validators.correctString(agentName)) {
                                            Agent agent = AgentManager.getInstance().findByName(agentName);
                                            if (agent != null) {
                                                String netText = (String) fields.get(11);
                                                String vatText = (String) fields.get(12);
                                                String totalText = (String) fields.get(13);
                                                // Commas are stripped before parsing, so "1,234.50"
                                                // becomes "1234.50".
                                                String netClean = netText.replaceAll(",", "");
                                                String vatClean = vatText.replaceAll(",", "");
                                                String totalClean = totalText.replaceAll(",", "");
                                                double netValue = StringUtils.parseDouble(netClean);
                                                double vatValue = StringUtils.parseDouble(vatClean);
                                                double totalValue = StringUtils.parseDouble(totalClean);
                                                // VAT rate derived from the total and the net value
                                                double vatRate = MathUtils.round(totalValue / netValue - 1.0, 2);
                                                // For net 100 and total 119 the rate is 119 / 100 -
                                                // 1 = 0.19 after rounding to two decimals; a rate
                                                // not found in TaxRateManager skips the line with a
                                                // warning.
                                                if (TaxRateManager.getInstance().findRate(vatRate) != null) {
                                                    // Hands over the transactions file path together
                                                    // with the invoice number text, warehouse, derived
                                                    // rate and client code.
                                                    Vector invoiceLines = importer.readInvoiceLines(transactions, invoiceNumberText,
                                                            warehouse, vatRate, clientCode);
                                                    // The invoice number goes in both as an int and as
                                                    // text, the order type is EFECTUAT, and the address
                                                    // and delegate are fresh empty objects.
                                                    InvoiceService.getInstance().createInvoice(client.getId(), netValue, vatValue,
                                                            totalValue, "", invoiceNumber, issueTimestamp, invoiceLines, agent.id,
                                                            dueTimestamp, 2, new Vector<Integer>(), String.valueOf(invoiceNumber), "",
                                                            false, 2, -1, StockLogic.COMANDA_TYPE.EFECTUAT, "",
                                                            new StructuredAddress(), new Delegat());
                                                } else {
                                                    Logger.logWarning(importer, "Linia: " + lineNumber + " TVA " + vatRate
                                                            + " nu a fost gasit . Linie ignorata");
                                                }
                                            } else {
                                                Logger.logWarning(importer, "Linia: " + lineNumber + " Agentul " + agentName
                                                        + " nu a fost gasit. Linie ignorata");
                                            }
                                        } else {
                                            Logger.logWarning(importer, "Linia: " + lineNumber
                                                    + " Agentul nespecificat. Linie ignorata");
                                        }
                                    } else {
                                        Logger.logWarning(importer, "Linia: " + lineNumber + " Magazia " + warehouseName
                                                + " nu a fost gasita . Linie ignorata");
                                    }
                                } else {
                                    Logger.logWarning(importer, "Linia: " + lineNumber + " Clientul " + clientCode
                                            + " nu a fost gasit . Linie ignorata");
                                }
                            } catch (ParseException e) {
                                // Only the current line is lost; reading continues with the next
                                // one.
                                Logger.logException(importer, e);
                            }
                        }
                        line = reader.readLine();
                        lineNumber++;
                    }
                    // A single commit follows the last line; any exception other than a date parse
                    // error ends the loop, is logged, and leads to a rollback of this connection.
                    importer.db.commit();
                    imported = true;
                } catch (Exception e) {
                    Logger.logException(importer, e);
                    try {
                        importer.db.rollback();
                    } catch (SQLException e1) {
                        Logger.logException(importer, e1);
                    }
                } finally {
                    // Runs after either the commit or the rollback.
                    importer.db.close();
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            Logger.logException(importer, e);
                        }
                    }
                }
                // Shown only after a run whose commit succeeded.
                if (imported) {
                    Dialogs.showMessage(panel, "Import efectuat", Labels.succes);
                }
            }
        }
    }
}
