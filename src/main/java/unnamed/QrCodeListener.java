/*
 * Generates QR codes for the selected figures. It collects one entry per selected LocationData
 * figure. After confirmation, it asks how many codes go on each row, then passes both to RestLogic
 * and reports the file it returns.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.tigris.gef.base.Editor;
import org.tigris.gef.base.SelectionManager;
import org.tigris.gef.presentation.Fig;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Validators;

final class QrCodeListener implements ActionListener {
    private EditorToolBar toolBar;

    QrCodeListener(EditorToolBar editorToolBar) {
        this.toolBar = editorToolBar;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        Editor editor = toolBar.panel._graph.getEditor();
        SelectionManager selectionManager = editor.getSelectionManager();
        List figs = selectionManager.getSelectedFigs();
        Vector info = new Vector();
        for( Iterator it=figs.iterator();it.hasNext();) {
            Fig fig = (Fig) it.next();
            // Figures that are not LocationData add no entry, so the count shown can be smaller
            // than the selection, even zero.
            if(fig instanceof LocationData) {
                LocationData locationData = (LocationData) fig;
                // Each entry is the diagram name and the location name joined by a semicolon.
                info.add(toolBar.panel.diagramName+";"+locationData.getNume());
            }
        }

        String msg = "Generam "+info.size()+" coduri QR";
        if (MessageDialogs.confirm(WindowUtils.mainWindow, msg,
                Labels.confirmare)) {
            String filsPerRow = JOptionPane.showInputDialog(WindowUtils.mainWindow, "Numarul de coduri pe linie", "3");
            // Non-integer input ends the action with an error before anything is generated.
            if (!Validators.correctInteger(filsPerRow)) {
                MessageDialogs.showError(WindowUtils.mainWindow, Labels.valoareIncorecta, Labels.nuPotContinua);
                return;
            }
            int per_row = Integer.parseInt(filsPerRow);
            // The returned path is shown to the user as the saved file.
            String file = RestLogic.getInstance().generateQrCodes(info, per_row);
            String message = "Fisierul de coduri a fost salvat la "+file;
            MessageDialogs.showMessage(WindowUtils.mainWindow, message, Labels.succes);
        }
    }
}
