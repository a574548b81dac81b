/*
 * Imports the recipe workbooks the user selects together and writes a text report of the messages
 * the import collects. ReceiptImporter.importFiles fills the messages vector; the report goes to a
 * temp file named with the current date and time. The report is then opened with the desktop's
 * default application when the platform supports it.
 */
package unnamed;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;

import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class ImportReportAction implements ActionListener {

    private JPanel panel;

    public ImportReportAction(JPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

        // Both extension cases are listed so that upper-case .XLS files are offered too.
        File[] files = FileChooser.chooseFiles(panel, "Selectati fisierele pentru import !", "xls,XLS");
        if (files == null || files.length == 0) {
            return;
        }

        Vector messages = new Vector();

        ReceiptImporter.getInstance().importFiles(files, messages);

        // The date and time in the name give each run its own report file.
        String filename = (FileUtils.getTempDir() + File.separator + "import_retetar_" + Formatters.currentDateAndTimeForFileSystem.format(new Date()) + ".txt");

        // Each message is logged as a warning and written on its own CRLF-terminated line; an
        // empty list gives a single fixed line instead.
        if (messages.size() > 0) {
            // 65535 is only the starting capacity; StringBuffer grows past it when the messages
            // need more room.
            StringBuffer b = new StringBuffer(65535);
            for (Iterator iter = messages.iterator(); iter.hasNext();) {
                String message = (String) iter.next();
                Logger.logWarning(this, message);
                b.append(message + "\r\n");
            }
            try {
                FileUtils.writeTextToFile(filename, b.toString());
            } catch (IOException e) {
                Logger.logException(this, e);
            }
        } else {
            try {
                FileUtils.writeTextToFile(filename, "Export efectuat fara erori sau avertizari !");
            } catch (IOException e) {
                Logger.logException(this, e);
            }
        }

        // Without desktop support the report is only saved and never opened.
        if (Desktop.isDesktopSupported()) {
            try {
                Desktop.getDesktop().open(new File(new File(filename).getAbsolutePath()));
            } catch (IOException e) {
                Logger.logException(this, e);
            }
        }
    }
}
