/*
 * Fetches an invoice's stored attachment and saves it as a file in a temporary folder. It then
 * opens the file with the desktop's default application. An error appears when no attachment id or
 * title exists.
 */
package unnamed;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

import ro.ixsanix.facturi.gui.FacturiEmiseReport;
import ro.prinezo.utils.noarch.FileUtils;

final class DownloadInvoiceListener implements ActionListener {
    private InvoiceRecord invoice;
    private IssuedInvoicePopupListener owner;

    DownloadInvoiceListener(IssuedInvoicePopupListener owner, InvoiceRecord invoice) {
        this.owner = owner;
        this.invoice = invoice;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        SalesInvoiceService s = SalesInvoiceService.getInstance();
        InvoiceRecord i = invoice;
        // The map's "id" and "title" entries locate the stored file and give its name.
        Hashtable attachment = s.getInvoiceAttachment(i.getId());
        Integer attId = (Integer) attachment.get("id");
        String fileName = (String) attachment.get("title");
        // Both values are needed; when either is missing, the error below is shown instead.
        if (attId != null && fileName != null) {
            String destDir = FileUtils.getTempDir() + File.separator + "descarcari_from_db";
            // The folder is created if absent, and the file keeps the attachment's stored title as
            // its name.
            new File(destDir).mkdirs();
            String destFile = destDir + File.separator + fileName;
            File f = new File(destFile);
            AttachmentStore store = AttachmentStore.getStore();
            store.saveTo(f, attId.intValue());
            MessageDialogs.showMessage(FacturiEmiseReport.getOwnerComponent(owner.report),
                    "Factura a fost salvata in " + destFile, "Factura salvata");
            try {
                // A failure to open the file is only printed, after the saved-path message has
                // already been shown.
                Desktop.getDesktop().open(f);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        MessageDialogs.showError(FacturiEmiseReport.getParentComponent(owner.report),
                "Nu exista nici o factura salvata in baza de date", "Eroare");
    }
}
