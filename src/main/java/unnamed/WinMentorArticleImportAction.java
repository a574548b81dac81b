/*
 * Imports WinMentor articles from a chosen .txt file after confirmation, running
 * WinMentorExporter2.importArticles, which adds its problems to an errors vector. The errors are
 * written one per CRLF line to a fixed-name file in the temp directory, or a single fixed line
 * when there are none, and the file is opened when desktop support exists. IO errors while writing
 * or opening are logged, and the success message follows in every case.
 */
package unnamed;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;

import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;

public final class WinMentorArticleImportAction implements ActionListener {

    private JPanel panel;

    public WinMentorArticleImportAction(JPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

        if (Dialogs.confirm(panel, "Importam articolele din Winmentor", Labels.confirmare)) {
            String articleFile = FileChooser.chooseFile((Component) panel, "Alegeti fisierul de articole", "txt");
            if (articleFile != null) {
                WinMentorExporter2 exporter = WinMentorExporter2.getInstance();
                Vector errors = new Vector();
                // The vector starts empty, so its size afterwards alone shows whether
                // importArticles reported anything.
                exporter.importArticles(articleFile, panel, errors);
                try {
                    String errorFile = (FileUtils.getTempDir() + File.separator + "erori_import_winmentor.txt");
                    if (errors.size() > 0) {
                        // 65535 is only the starting capacity; the buffer grows when the errors
                        // need more room.
                        StringBuffer b = new StringBuffer(65535);
                        for (Iterator iter = errors.iterator(); iter.hasNext();) {
                            String message = (String) iter.next();
                            Logger.logWarning(exporter, message);
                            b.append(message + "\r\n");
                        }
                        FileUtils.writeTextToFile(errorFile, b.toString());
                    } else {
                        FileUtils.writeTextToFile(errorFile, "Export efectuat fara erori sau avertizari !");
                    }
                    if (Desktop.isDesktopSupported()) {
                        // Writing and opening share one try, so a write failure skips opening the
                        // file.
                        Desktop.getDesktop().open(new File(new File(errorFile).getAbsolutePath()));
                    }
                } catch (IOException e) {
                    Logger.logException(exporter, e);
                }
                // Shown even when errors were reported.
                Dialogs.showMessage(panel, Labels.operatieExecutata, Labels.succes);
            }
        }
    }
}
