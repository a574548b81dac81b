package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.clienti.ClientPersFizica;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Validators;

/**
 * Attaches a document file to the patient of the owner's current order. The same order and client
 * checks as PrintListAction apply. The file names accepted by OdtFilter in the profile's
 * documentsDir are listed, and the user picks one in a DocumentChooser. A valid choice is passed
 * to DbSession.attachDocument; otherwise a warning is shown.
 */
final class AttachDocumentAction implements ActionListener {
    private JPanel panel;
    private TableActionsPanel owner;

    AttachDocumentAction(TableActionsPanel owner, JPanel panel1) {
        this.owner = owner;
        panel = panel1;
    }

    @Override
	public final void actionPerformed(ActionEvent actionevent) {
        if(owner.order == null) {
            Dialogs.showWarning(panel, Labels.comandaGoala, Labels.nuPotContinua);
            return;
        }
        int i;
        if((i = owner.order.getIdClient()) <= 0) {
            Dialogs.showWarning(panel, "Selectati pacientul!!", Labels.nuPotContinua);
            return;
        }
        ClientPersFizica fizica = (ClientPersFizica)GroupManager.getInstance().getClient(i);

        DbSession.prepare();
        String s = ProfileSettings.getInstance().documentsDir;
        // The folder is resolved under the current directory, so a documentsDir of "docs" with a
        // current directory of "/app" gives "/app/docs".
        File f = new File(FileUtils.getCurrentDir() + File.separator + s);

        Vector<String> vector = new Vector<String>();
        // When the folder does not exist, the list stays empty and the chooser opens with nothing
        // to choose.
        if(f.exists()) {
            String as[] = f.list(new OdtFilter());
            for(int j = 0; j < as.length; j++) {
                vector.add(as[j]);
            }
        }

        String s2;
        // A selection that fails Validators.correctString leads to the warning, and nothing is
        // attached.
        if(Validators.correctString(s2 = (new DocumentChooser(vector)).selected)) {
            DbSession.prepare();
            // The chosen file name is passed as both the second and third argument.
            DbSession.attachDocument(fizica, s2, s2);
            return;
        } else {
            Dialogs.showWarning(panel, "Nu ati selectat un document", Labels.nuPotContinua);
            return;
        }
    }
}
