/*
 * Writes the selection of every item shown in the printers panel to the database, then reloads the
 * panel. For each SelectionItem it updates the printer name, then for each of the three selection
 * kinds deletes the stored rows for that printer and inserts the item's current keys, so the
 * stored rows end up matching the maps. Each item is committed on its own. A SQLException rolls
 * back only that item, and the loop continues with the next.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import ro.ixsanix.print.db.PrintersImpl;
import ro.ixsanix.print.gui.PrintersPanel;
import ro.prinezo.utils.noarch.Logger;

/**
 * Actiune de salvare a selectiei
 */
public final class SaveSelectionAction implements ActionListener
{

    /** referinta la panelul printerilor */
    private PrintersPanel pontajPanel = null;

    /**
     * Constructor for clasa <code>SaveSelectionAction</code> salveaza referinta
     * la panel.
     *
     * @param	parent		Parintele
     */
    public SaveSelectionAction(PrintersPanel parent)
    {
        this.pontajPanel = parent;
    }

    /**
     * Metoda apelata la click
     *
     * @param	event		Ingorat
     */
    @Override
    public final void actionPerformed(ActionEvent event)
    {
        // Executa salvarea selectiei din panelul de printers in db;
        // fiecare element se salveaza in tranzactia lui, cu rollback la eroare

        ReportManager manager = PrintersPanel.getReportManager(pontajPanel);
        // Items are processed in vector order; an empty vector only triggers the reload.
        Vector selection = PrintersPanel.getSelectionItems(pontajPanel);

        ReportManager myManager = manager;
        for (int i = 0; i < selection.size(); i++)
        {
            SelectionItem currentItem = (SelectionItem) selection.elementAt(i);

            try
            {
                PrintersImpl myManagerImpl = myManager.getImpl();
                // The item id is the printer id, bound as a parameter in every statement below.
                int printerId = currentItem.id;
                // Salvam numele imprimantei:

                myManagerImpl.updatePrinterName.setString(1, currentItem.value);
                myManagerImpl.updatePrinterName.setInt(2, printerId);
                myManagerImpl.updatePrinterName.execute();

                // stergem selectiile individuale
                myManagerImpl.deleteIdSelections.setInt(1, printerId);
                myManagerImpl.deleteIdSelections.execute();

                // salvam seleciile individuale
                Iterator idIt = currentItem.idSelections.keySet().iterator();
                while (idIt.hasNext())
                {
                    // Keys of idSelections are Integer objects, as placed there by
                    // SelectionTableModel.setValueAt.
                    Integer currentId = (Integer) idIt.next();
                    // salvare in db
                    myManagerImpl.insertIdSelection.setInt(1, currentId.intValue());
                    myManagerImpl.insertIdSelection.setInt(2, printerId);
                    myManagerImpl.insertIdSelection.execute();
                }

                // stergem selectiile pe perechi:
                myManagerImpl.deletePairSelections.setInt(1, printerId);
                myManagerImpl.deletePairSelections.execute();

                // salvam din pairSelections:
                Iterator pairIt = currentItem.pairSelections.keySet()
                                  .iterator();
                while (pairIt.hasNext())
                {
                    String currentPairStr = (String) pairIt.next();
                    // Pair keys hold the type id in part 0 and the sub-id in part 1. The
                    // parameters are bound as type, printer, sub-id, which must match the
                    // placeholder order of insertPairSelection.
                    int typeId = ReportManager.parseKeyPart(currentPairStr, 0);
                    int subId = ReportManager.parseKeyPart(currentPairStr, 1);
                    myManagerImpl.insertPairSelection.setInt(1, typeId);
                    myManagerImpl.insertPairSelection.setInt(2, printerId);
                    myManagerImpl.insertPairSelection.setInt(3, subId);
                    myManagerImpl.insertPairSelection.execute();
                }

                // stergem selectiile simple:
                myManagerImpl.deleteSingleSelections.setInt(1, printerId);
                myManagerImpl.deleteSingleSelections.execute();
                // salvam singleSelections:
                Iterator singleIt = currentItem.singleSelections.keySet()
                                    .iterator();
                while (singleIt.hasNext())
                {
                    String currentSingleStr = (String) singleIt.next();
                    // Single keys are read at part 1, the same position that holds the sub-id in
                    // pair keys; part 0 is not used here.
                    int subId = ReportManager.parseKeyPart(currentSingleStr, 1);
                    myManagerImpl.insertSingleSelection.setInt(1, printerId);
                    myManagerImpl.insertSingleSelection.setInt(2, subId);
                    myManagerImpl.insertSingleSelection.execute();
                }

                // The commit comes only after all deletes and inserts for this item succeeded, so
                // a rollback restores the printer's previous rows.
                myManager.transaction.commit();
            }
            catch (SQLException e)
            {
                // Errors are logged and not rethrown, so one failing item does not stop the
                // others.
                Logger.logException(myManager, e);

                try
                {
                    myManager.transaction.rollback();
                }
                catch (SQLException f)
                {
                    Logger.logException(myManager, f);
                }
            }
            finally
            {
                // The transaction is closed after every item, whether it committed or rolled back.
                myManager.transaction.close();
            }
        }

        // INCARCAM INREGISTRARILE DIN DB:
        PrintersPanel.reload(pontajPanel);
    }

}
