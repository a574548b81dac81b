/*
 * Opens a dialog titled "Alegere analize" that holds a ClientPanel for the client whose id is
 * stored in the movement's number field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.clienti.ClientPersFizica;

final class OpenAnalysisChoiceListener implements ActionListener {

    private StockMovement m;

    OpenAnalysisChoiceListener(StockMovement m) {
        this.m = m;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The cast expects findClient to return a ClientPersFizica for this number; any other type
        // throws ClassCastException before the dialog opens.
        ClientPersFizica client = (ClientPersFizica) GroupManager.getInstance().findClient(m.number);
        final ClientPanel clientPanel = new ClientPanel(client);
        Dialogs.showDialog(clientPanel, ColorUtils.mainFrame, "Alegere analize", 1.1).setVisible(true);
    }

}
