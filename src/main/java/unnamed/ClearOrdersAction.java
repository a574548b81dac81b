/*
 * When orders exist, offers a choice of status in a dialog and applies the chosen status for the
 * panel's user through the panel's logic object. The panel's list is reloaded afterwards in every
 * case.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class ClearOrdersAction implements ActionListener
{

    private WaiterPanel panel;
    
    ClearOrdersAction(WaiterPanel panel)
    {
        this.panel = panel;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        StatusOption oGata = new StatusOption(5,"Terminate");
        StatusOption inLucru = new StatusOption(6,"In lucru");
        StatusOption detrimis = new StatusOption(1,"Noi");
        StatusOption patrium = new StatusOption(-1,Labels.toate);
        // Each option pairs a status code with a label, and the -1 entry carries the shared
        // Labels.toate text.
        Vector allOptions = new Vector();
        
        if(WaiterLogic.getInstance().getOrders().size() > 0){
            allOptions.add(oGata);
            allOptions.add(inLucru);
            allOptions.add(detrimis);
            allOptions.add(patrium);
            SelectionDialog dialog = new SelectionDialog(allOptions);
            // The code held in the dialog's selected field is passed straight to updateStatus for
            // the current user.
            int selectedStatus = dialog.selected;
            panel.logic.updateStatus(panel.idUser, selectedStatus);
        
        }
        panel.listPanel.reloadData();
    }    
}
