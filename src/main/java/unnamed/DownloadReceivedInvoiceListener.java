/*
 * Handles the popup menu item that fetches one received invoice. It hides the menu, then fills a
 * configured URL template with the API key, the invoice's file id and a fixed step value, and
 * passes that URL to JsonWriter together with a file path in the current directory.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JPopupMenu;

import net.andreinc.aleph.AlephFormatter;

import ro.prinezo.efactura.api.incoming.IncomingInvoice;
import ro.prinezo.utils.noarch.FileUtils;

final class DownloadReceivedInvoiceListener implements ActionListener {
    private JPopupMenu menu;
    private IncomingInvoice invoice;

    DownloadReceivedInvoiceListener(JPopupMenu menu, IncomingInvoice invoice) {
        this.menu = menu;
        this.invoice = invoice;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The menu is hidden before anything else, so it closes even if building the URL or
        // writing fails afterwards.
        menu.setVisible(false);
        final Database settings = Database.getInstance();
        final String fileUUID = invoice.getFileUUID();
        final String step = "api";
        // The named placeholders apikey, fileid and how in the configured template are replaced
        // with these values.
        final String url = AlephFormatter.str(settings.config.getDownloadReceivedInvoiceURL())
                .arg("apikey", settings.config.getApiKey())
                .arg("fileid", fileUUID)
                .arg("how", step)
                .fmt();
        JsonWriter.write(url, FileUtils.getCurrentDir()+File.separator+"currentImportedNIR.json");
    }
}
