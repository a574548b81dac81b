/*
 * After a confirmation, lets the user pick an xls file, imports client promotions from it with
 * PromotionImporter using the source list's session, and shows a success message.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import ro.ixsanix.promo.gui.PromotiiClientiList;

final class ImportPromotionsAction implements ActionListener
{

    private ImportSource source;
    
    ImportPromotionsAction(ImportSource owner)
    {
        this.source = owner;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        if (Dialogs.confirm((Component) ColorUtils.mainFrame, "Importam promotii clienti din Excel ",Labels.confirmare))
        {
            String path = FileDialogs.chooseFile(ColorUtils.mainFrame, "Selectati fisierul de importat","xls");
            // A null path skips the import and the message. The refresh below still runs whenever
            // the confirmation was accepted.
            if (path!=null)
            {
                DatabaseSession session = PromotiiClientiList.getSession(source.list);
                File file = new File(path);
                PromotionImporter importer = new PromotionImporter(session, new Vector());
                importer.importFile(file);
                Dialogs.showInfo(ColorUtils.mainFrame,"Import realizat cu succes",Labels.succes);
            }
            PromotiiClientiList.refreshTable(source.list);
        }
    }    
}
