/*
 * Exports accounting data as files in a folder. exportToDirectory writes articles, suppliers,
 * clients, the VAT register and receipts for a chosen period, in that order, through TextUtils,
 * and stops at the first failure. Issued invoices follow a separate path: beginExport,
 * exportFacturiEmise and endExport share exportLog, which collects messages during a session and
 * is appended to a log file when the session ends. export runs that sequence for a set of
 * invoices. The instance methods are reached through a single, lazily created instance.
 */
package unnamed;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;
import java.util.Hashtable;
import java.util.Map;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.utils.facturi.FacturaItemView;

@Deprecated
public final class WinMentorExporter extends Labels {
    /**
     * Created on the first getInstance call; because the accessor is synchronized, it is created
     * only once across threads.
     */
    private static WinMentorExporter instance;
    
    public static synchronized WinMentorExporter getInstance() {
        if(instance==null) {
            instance = new WinMentorExporter();
        }
        
        return instance;
    }
    
    private WinMentorExporter() {
    }
    
    public final String exportToDirectory(Component c, ExportOptions eo) {
        // we identify the vat payers
        Vector vps = GroupManager.getInstance().getGroupMembers("pers_juridice_groups_platitor_tva", -1);
            
        // The user picks the period and target folder here; the file names and data ranges both
        // come from it.
        ExportPeriod ep = SharedHelpers.exportDateConta(c);
        String dir = ep.directory;
        
        Date startDate = ep.startDate;
        Date endDate = ep.endDate;
        
        // we now export
        Vector vs = exportArticles(dir, startDate, endDate, eo);
        if(vs == null) return null;
        if(vs.size()>0) {
            // we ask the user to continue
            boolean cont = Dialogs.confirm(c, "Exista " + vs.size() + " produse cu probleme!! Consultati logul !! Continuam ", Labels.nuPotContinua);
            if(!cont) return null;
        }
        
        // Each later step returns false on an I/O error, and the whole export then returns null;
        // nothing here removes files already written to the folder.
        if(!exportSuppliers(dir, startDate, endDate, vps)) {
            return null;
        }
        
        if(!exportClients(dir, startDate, endDate, vps)) {
            return null;
        }
        
        if(!TextUtils.exportVatRegister(dir, startDate, endDate)) {
            return null;
        }
        
        if(!exportReceipts(dir, startDate, endDate)) {
            return null;
        }
        
        return dir;
    }
    
    private boolean exportSuppliers(String dir, Date startDate, Date endDate, Vector<Client> vps) {
        try {
            // File names carry both period dates in DATE_FORMAT_RO, and the template path points
            // into the same folder.
            String fname = "Furnizori_" + Formatters.DATE_FORMAT_RO.format(startDate) + "_" + Formatters.DATE_FORMAT_RO.format(endDate) + ".dbf";
            String filename = dir + File.separator + fname;
            // Suppliers take export rows (1, 1) and clients take (2, 1); both also get the
            // VAT-payer list.
            Vector templateRows = GroupManager.getInstance().getExportRows(1, 1);
            
            String templateFile = dir + File.separator + "import_furnizori.csv";
            
            TextUtils.exportFile(templateRows, filename, vps, templateFile);
        }
        catch (IOException e) {
            // The error is logged and reported as false, which makes exportToDirectory stop.
            Logger.logException(this, e);
            return false;
        }
        
        return true;
    }
    
    private boolean exportClients(String dir, Date startDate, Date endDate, Vector<Client> vps) {
        try {
            String fname = "Clienti_" + Formatters.DATE_FORMAT_RO.format(startDate) + "_" + Formatters.DATE_FORMAT_RO.format(endDate) + ".dbf";
            String filename = dir + File.separator + fname;
            Vector templateRows = GroupManager.getInstance().getExportRows(2, 1);
            
            String templateFile = dir + File.separator + "import_clienti.csv";
            
            TextUtils.exportFile(templateRows, filename, vps);
        }
        catch (IOException e) {
            Logger.logException(this, e);
            return false;
        }
        
        return true;
    }
    
    private boolean exportReceipts(String dir, Date startDate, Date endDate) {
        try {
            String fname = "BC_" + Formatters.DATE_FORMAT_RO.format(startDate) + "_" + Formatters.DATE_FORMAT_RO.format(endDate) + ".dbf";
            String filename = dir + File.separator + fname;
            
            // Receipts take only the period and the file name.
            TextUtils.exportFile(filename, startDate, endDate);
        }
        catch (IOException e) {
            Logger.logException(this, e);
            return false;
        }
        
        return true;
    }
    
    private Vector<Stock> exportArticles(String dir, Date startDate, Date endDate, ExportOptions eo) {
        // Stays null when writing fails, which exportToDirectory treats as a reason to stop.
        Vector<Stock> vs = null;
        try {
            String fname = "Articole_" + Formatters.DATE_FORMAT_RO.format(startDate) +
                     "_" + Formatters.DATE_FORMAT_RO.format(endDate) + ".dbf";
            
            String filename = dir + File.separator + fname;
            Vector stockLevels = StockLogic.getInstance().getStocks();
            Vector stockItems = RestLogic.getInstance().getStockItems(false);
            
            String templateFile = dir + File.separator + "import_articole.csv";
            
            // Both stock levels and stock items are passed; the returned list holds the stocks
            // counted in the confirmation dialog.
            vs = TextUtils.exportFile(stockLevels, stockItems, filename, eo, templateFile);
        }
        catch (IOException e) {
            Logger.logException(this, e);
        }
        
        return vs;
    }
    
    public static String formatCui(ClientPersJuridica cpj, Vector<Client> vps) {
        String cui = cpj.getCui();
        if(!Validators.correctString(cui)) return null;
        
        // Example: "ab 12 34" becomes "1234", and "RO1234" when the company is in the VAT-payer
        // list, matched through Vector.contains, that is by equals.
        cui = cui.replaceAll("[^0-9]", "");
        if(vps.contains(cpj)) {
            cui = "RO" + cui;
        }
        
        return cui;
    }

    /** As exportToDirectory with default options: the Saga XML button passes the logic in their place. */
    public final String exportToDirectory(Component c, RestLogic logic) {
        return exportToDirectory(c, new ExportOptions());
    }

    // ---- the issued invoices (ExportWinMentorAction, ExportToWinMentorListener) ----

    /** The lines of the log of the export session (beginExport to endExport). */
    private final Vector<String> exportLog = new Vector<String>();

    /** Starts an export session into the folder: its log starts again. */
    public final synchronized void beginExport(String dir) {
        // Clears lines left from an earlier session, then records the folder and start time.
        exportLog.clear();
        exportLog.add("Export WinMentor in " + dir + " la " + Formatters.DATE_AND_TIME_FORMAT.format(new Date()));
    }

    /**
     * Writes the invoices among the rows (type 3, not cancelled, the number between rangeStart and
     * rangeEnd) to the file, as WinMentor's text import (Cp1250): an [InfoPachet] section (year and
     * month of the first invoice, the count), then per invoice a [Factura_n] header (NrDoc,
     * SerieDoc, Data dd.MM.yyyy, CodClient, DenumireClient, CodFiscal, TVAINCASARE and
     * TaxareInversa D/N after the client's groups, Moneda, the totals, NrArticole) and its
     * [Items_n], Item_k=cod;denumire;um;cantitate;pret fara TVA (after discount);cota TVA;gestiune.
     * The clients read are kept in clients (id -> client). Gives the count of invoices written, -1
     * when the file could not be written.
     */
    public final synchronized int exportFacturiEmise(String path, int rangeStart, int rangeEnd, Vector rows, Map clients, Vector tvaIncasare, Vector taxareInversa) {
        // The body is built first because the header needs the final count and the first invoice's
        // date.
        StringBuilder body = new StringBuilder();
        Date first = null;
        int count = 0;
        for (Object element : rows) {
            IssuedInvoice invoice = (IssuedInvoice) element;
            // Documents of other types, or in status 5, are skipped without a log line.
            if (invoice.docType != 3 || invoice.status == 5) {
                continue;
            }
            int number;
            try {
                // Surrounding spaces are allowed; a non-numeric number is logged and the invoice
                // skipped.
                number = Integer.parseInt(invoice.number.trim());
            }
            catch (NumberFormatException e) {
                exportLog.add("Factura " + invoice.series + invoice.number + " sarita: numar nenumeric");
                continue;
            }
            // Bounds are inclusive: with 10 to 20, numbers 10 and 20 are both exported.
            if (number < rangeStart || number > rangeEnd) {
                continue;
            }
            Vector<FacturaItemView> lines = new Vector<FacturaItemView>();
            Hashtable<String, Object> details = new Hashtable<String, Object>();
            // findDocument fills lines and details; a null result is logged and the invoice
            // skipped.
            if (SalesInvoiceService.getInstance().findDocument(invoice.getId(), lines, details) == null) {
                exportLog.add("Factura " + invoice.series + invoice.number + " sarita: nu mai exista");
                continue;
            }
            // The caller's map is checked first. A client loaded from GroupManager is stored there
            // so later invoices reuse it; a client that is not found is not cached.
            Client client = (Client) clients.get(invoice.clientId);
            if (client == null && (client = GroupManager.getInstance().getClient(invoice.clientId)) != null) {
                clients.put(invoice.clientId, client);
            }
            // Uses the legal person's own code when it is valid, and otherwise the invoice's tax
            // id, which also covers a missing client.
            String clientCode = client instanceof ClientPersJuridica && Validators.correctString(((ClientPersJuridica) client).getCodClient())
                    ? ((ClientPersJuridica) client).getCodClient() : invoice.clientTaxId;
            // String.valueOf turns a missing entry into the text "null"; any value
            // Validators.correctString rejects is written as RON.
            String currency = String.valueOf(details.get("currency"));
            // Counted only after every check, so section numbers run 1, 2, 3 without gaps even
            // when invoices are skipped.
            count++;
            // The first invoice written, not the earliest, sets the package year and month.
            first = first == null ? invoice.date : first;
            body.append("\r\n[Factura_").append(count).append("]\r\n");
            body.append("NrDoc=").append(number).append("\r\n");
            body.append("SerieDoc=").append(invoice.series).append("\r\n");
            body.append("Data=").append(Formatters.DOTTED_DATE_FORMAT_RO.format(invoice.date)).append("\r\n");
            body.append("CodClient=").append(clientCode).append("\r\n");
            body.append("DenumireClient=").append(invoice.clientName).append("\r\n");
            body.append("CodFiscal=").append(invoice.clientTaxId).append("\r\n");
            body.append("TVAINCASARE=").append(inGroup(tvaIncasare, invoice.clientId) ? "D" : "N").append("\r\n");
            body.append("TaxareInversa=").append(inGroup(taxareInversa, invoice.clientId) ? "D" : "N").append("\r\n");
            body.append("Moneda=").append(Validators.correctString(currency) ? currency : "RON").append("\r\n");
            // Totals have two decimals with a point, e.g. 1234.5 becomes 1234.50.
            body.append("TotalFaraTVA=").append(amount(invoice.valueNoVat, 2)).append("\r\n");
            body.append("TotalTVA=").append(amount(invoice.vat, 2)).append("\r\n");
            body.append("Total=").append(amount(invoice.total, 2)).append("\r\n");
            body.append("NrArticole=").append(lines.size()).append("\r\n");
            body.append("\r\n[Items_").append(count).append("]\r\n");
            for (int k = 0; k < lines.size(); k++) {
                FacturaItemView line = lines.get(k);
                Product product = ComparatorUtil.getInstance().findProduct(line.productId);
                // A ';' inside names and warehouse names becomes ',' so each item keeps seven
                // fields, and an unknown product gives an empty code. For the price, 100 with
                // discount 15 gives 85.0000.
                body.append("Item_").append(k + 1).append('=').append(product == null ? "" : String.valueOf(product.getCod())).append(';')
                        .append(line.getProdus().replace(';', ',')).append(';').append(line.getUm()).append(';').append(amount(line.getCantitate(), 3)).append(';')
                        .append(amount(line.getPpuFaraTva() * (1 - line.discount / 100), 4)).append(';').append(amount(line.cotaTva, 2)).append(';')
                        .append(line.getMagazie().replace(';', ',')).append("\r\n");
            }
        }
        // With no invoice written, the current date sets year and month, and the file still gets
        // the package header with TotalFacturi=0.
        Date month = first == null ? new Date() : first;
        // The month text is parsed as an int, which drops a leading zero: "03" becomes 3.
        String text = "[InfoPachet]\r\nAnLucru=" + Formatters.DATE_FORMAT_YEAR_ONLY.format(month) + "\r\nLunaLucru=" + Integer.parseInt(Formatters.DATE_FORMAT_MONTH_ONLY.format(month))
                + "\r\nTipDocument=FACTURA IESIRE\r\nTotalFacturi=" + count + "\r\n" + body;
        try {
            // Files.write creates or truncates the file; getBytes replaces characters Cp1250
            // cannot hold with the charset's replacement byte.
            java.nio.file.Files.write(new File(path).toPath(), text.getBytes(java.nio.charset.Charset.forName("Cp1250")));
        }
        catch (IOException e) {
            Logger.logException(this, e);
            exportLog.add("Fisierul " + path + " nu a putut fi scris: " + e.getMessage());
            // A write failure is logged in both logs and reported as -1.
            return -1;
        }
        exportLog.add(path + ": " + count + " facturi");
        return count;
    }

    /**
     * Linear search by client id; an empty group gives false.
     */
    private static boolean inGroup(Vector clients, int clientId) {
        for (Object client : clients) {
            if (((Client) client).getId() == clientId) {
                return true;
            }
        }
        return false;
    }

    private static String amount(double value, int decimals) {
        // Locale.ROOT keeps '.' as the decimal separator whatever the default locale, e.g.
        // amount(3.14159, 3) gives "3.142".
        return String.format(java.util.Locale.ROOT, "%." + decimals + "f", value);
    }

    /** Ends the export session: its log goes to export_winmentor.log in the folder (appended). */
    public final synchronized void endExport(String dir) {
        // Each line ends in CRLF, like the exported files.
        StringBuilder text = new StringBuilder();
        for (String line : exportLog) {
            text.append(line).append("\r\n");
        }
        try {
            // Written as UTF-8 and appended, so each session adds its lines after earlier ones;
            // the file is created on first use.
            java.nio.file.Files.write(new File(dir, "export_winmentor.log").toPath(), text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8),
                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
        }
        catch (IOException e) {
            Logger.logException(this, e);
        }
        // Cleared even when writing fails, so the next session starts empty either way.
        exportLog.clear();
    }

    /**
     * Exports these invoices (one, from a row's menu) into the export folder (temp/export), to
     * facturiemise_<series><number>.txt (the first invoice's); the file written, or null when no
     * invoice could be exported.
     */
    public final String export(Component c, Vector invoices) {
        if (invoices.isEmpty()) {
            return null;
        }
        InvoiceRecord first = (InvoiceRecord) invoices.get(0);
        String dir = ro.prinezo.utils.noarch.FileUtils.getTempDir() + File.separator + "export";
        // An existing folder is reused.
        new File(dir).mkdirs();
        // Characters other than letters, digits, '_' and '-' are removed from series plus number:
        // "FX/" and "12" give facturiemise_FX12.txt.
        String path = dir + File.separator + "facturiemise_" + (first.series + first.number).replaceAll("[^A-Za-z0-9_-]", "") + ".txt";
        beginExport(dir);
        // The Integer bounds turn off the number filter, a fresh map caches clients for this call
        // only, and the two groups supply the D/N flags.
        int count = exportFacturiEmise(path, Integer.MIN_VALUE, Integer.MAX_VALUE, invoices, new java.util.LinkedHashMap(),
                GroupManager.getInstance().getGroupEntries("pers_juridice_groups_tvaincasare", -1), GroupManager.getInstance().getGroupEntries("group_furnizor_taxare_inversa", -1));
        endExport(dir);
        // Covers both no invoice written (0) and a write failure (-1); the log has already been
        // appended by endExport.
        if (count <= 0) {
            new File(path).delete();
            return null;
        }
        return path;
    }
}
