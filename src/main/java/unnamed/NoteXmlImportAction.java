/*
 * Imports notes from a chosen XML file by running ColumnWidths.parse with a NoteXmlHandler that
 * gets the RestLogic from the actions panel. IO and SAX parsing errors are only logged against
 * that logic object. No confirmation is asked and no message is shown afterwards, so the user sees
 * no result either way.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JPanel;

import org.xml.sax.SAXException;

import ro.ixsanix.restaurant.gui.ActiuniPanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;

public final class NoteXmlImportAction implements ActionListener {

    private JPanel panel;
    private ActiuniPanel actionsPanel;

    public NoteXmlImportAction(ActiuniPanel actionsPanel, JPanel panel) {
        this.actionsPanel = actionsPanel;
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

        String file = FileChooser.chooseFile((Component) panel, "Selectati fisierul de note", "xml");
        if (file != null) {
            RestLogic logic = ActiuniPanel.getLogic(actionsPanel);
            try {
                ColumnWidths.parse(new NoteXmlHandler(logic), file);
            } catch (IOException e) {
                Logger.logException(logic, e);
            } catch (SAXException e) {
                Logger.logException(logic, e);
            }
        }
    }
}
