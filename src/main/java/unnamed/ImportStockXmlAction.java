/*
 * Reads a stock backup XML file with a Xerces SAX parser. StockXmlHandler serves as both content
 * and error handler, and works with a StockDataHandler bound to the panel, the panel's stock logic
 * and the dialog parent. Parse and I/O failures are logged against the stock logic rather than
 * shown to the user.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import ro.ixsanix.contabilitate.gui.EditNirPanel;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Logger;

final class ImportStockXmlAction implements ActionListener {
    ImportStockXmlAction(ImportMenuMouseListener owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        String fileName = FileChooser.chooseFile((Component) owner.sourcePanel,
                "Selectati fisierul de stocuri", "xml");
        if (fileName != null) {
            StockLogic stockLogic = EditNirPanel.getStockLogic(owner.panel);
            // A new data handler is built for each import, so nothing carries over from an earlier
            // file.
            StockDataHandler dataHandler = new StockDataHandler(owner.panel);
            try {
                XMLReader reader = new SAXParser();
                // do not resolve external entities from the imported file
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                StockXmlHandler handler = new StockXmlHandler(dataHandler,
                        EditNirPanel.getStockLogic(owner.panel),
                        EditNirPanel.getDialogParent(owner.panel));
                reader.setContentHandler(handler);
                // Registering the same handler as ErrorHandler lets it receive the parser's
                // warnings and errors during parse.
                reader.setErrorHandler(handler);
                // The chosen path is handed to parse as a system id.
                reader.parse(fileName);
            } catch (IOException ex) {
                Logger.logException(stockLogic, ex);
            } catch (SAXException ex) {
                Logger.logException(stockLogic, ex);
            }
        }
    }

    private ImportMenuMouseListener owner;
}
