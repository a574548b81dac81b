package unnamed;

import com.j256.ormlite.logger.LoggerFactory$1;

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

@Deprecated
public final class WinMentorExporter extends Labels {
    private static WinMentorExporter instance;
    
    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized WinMentorExporter getInstance() {
        if(instance==null) {
            instance = new WinMentorExporter();
        }
        
        return instance;
    }
    
    private WinMentorExporter() {
    }
    
    /**
     * Exports in this order: articles, suppliers, clients, VAT register, receipts. The first step
     * that fails returns null, and files already written stay in place. On success it returns the
     * chosen directory.
     */
    public final String exportToDirectory(Component c, ExportOptions eo) {
        // we identify the vat payers
        Vector vps = GroupManager.getInstance().getGroupMembers("pers_juridice_groups_platitor_tva", -1);
            
        // The user picks the directory and period; all file names carry the same start_end suffix.
        ExportPeriod ep = LoggerFactory$1.exportDateConta(c);
        String dir = ep.directory;
        
        Date startDate = ep.startDate;
        Date endDate = ep.endDate;
        
        // we now export
        Vector vs = exportArticles(dir, startDate, endDate, eo);
        // A non-empty list holds products with problems; if the user declines, the export stops
        // with null.
        if(vs.size()>0) {
            // we ask the user to continue
            boolean cont = Dialogs.confirm(c, "Exista " + vs.size() + " produse cu probleme!! Consultati logul !! Continuam ", Labels.nuPotContinua);
            if(!cont) return null;
        }
        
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
    
    /**
     * Writes Furnizori_<start>_<end>.dbf into dir using import_furnizori.csv from the same
     * directory.
     */
    private boolean exportSuppliers(String dir, Date startDate, Date endDate, Vector<Client> vps) {
        try {
            String fname = "Furnizori_" + Formatters.DATE_FORMAT_RO.format(startDate) + "_" + Formatters.DATE_FORMAT_RO.format(endDate) + ".dbf";
            String filename = dir + File.separator + fname;
            Vector templateRows = GroupManager.getInstance().getExportRows(1, 1);
            
            String templateFile = dir + File.separator + "import_furnizori.csv";
            
            TextUtils.exportFile(templateRows, filename, vps, templateFile);
        }
        catch (IOException e) {
            Logger.logException(this, e);
            return false;
        }
        
        return true;
    }
    
    /**
     * Writes Clienti_<start>_<end>.dbf into dir; the same VAT-payer list is passed in.
     */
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
    
    /**
     * Writes BC_<start>_<end>.dbf into dir for the period.
     */
    private boolean exportReceipts(String dir, Date startDate, Date endDate) {
        try {
            String fname = "BC_" + Formatters.DATE_FORMAT_RO.format(startDate) + "_" + Formatters.DATE_FORMAT_RO.format(endDate) + ".dbf";
            String filename = dir + File.separator + fname;
            
            TextUtils.exportFile(filename, startDate, endDate);
        }
        catch (IOException e) {
            Logger.logException(this, e);
            return false;
        }
        
        return true;
    }
    
    /**
     * Returns the problem products, or null when writing fails.
     */
    private Vector<Stock> exportArticles(String dir, Date startDate, Date endDate, ExportOptions eo) {
        Vector<Stock> vs = null;
        try {
            String fname = "Articole_" + Formatters.DATE_FORMAT_RO.format(startDate) +
                     "_" + Formatters.DATE_FORMAT_RO.format(endDate) + ".dbf";
            
            String filename = dir + File.separator + fname;
            Vector stockLevels = StockLogic.getInstance().getStocks();
            Vector stockItems = RestLogic.getInstance().getStockItems(false);
            
            String templateFile = dir + File.separator + "import_articole.csv";
            
            vs = TextUtils.exportFile(stockLevels, stockItems, filename, eo, templateFile);
        }
        catch (IOException e) {
            Logger.logException(this, e);
        }
        
        return vs;
    }
    
    /**
     * Returns null for a missing or invalid CUI.
     */
    public static String formatCui(ClientPersJuridica cpj, Vector<Client> vps) {
        String cui = cpj.getCui();
        if(!Validators.correctString(cui)) return null;
        
        // Keeps digits only. Example: "RO 123-45" becomes "12345", or "RO12345" for a VAT payer.
        cui = cui.replaceAll("[^0-9]", "");
        // Membership is tested with Vector.contains, which uses equals.
        if(vps.contains(cpj)) {
            cui = "RO" + cui;
        }
        
        return cui;
    }

    /** As exportToDirectory with default options: the Saga XML button passes the logic in their place. */
    public final String exportToDirectory(Component c, RestLogic logic) {
        return exportToDirectory(c, new ExportOptions());
    }
}
