/*
 * Mode for placing a table or room on the diagram. The mouse press creates a 70 by 70
 * LocationFigRect. On release, the mode does one of two things: it asks for the new location's
 * details, or, when the replica button has stored figures, it uses the placeholder's position as
 * the paste origin. Both paths hand their work to a Runnable queued on the Swing event thread.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.tigris.gef.base.ModeCreate;
import org.tigris.gef.presentation.Fig;

public class TableCreateMode extends ModeCreate {
    protected DataInterface dataInterface;
    /**
     * Passed unchanged to confirmSave by NewTableTask and ReplicateFigsTask; subclasses pick it,
     * as in 1 for the text-box table or 2 for hotel rooms.
     */
    int tableType;

    public TableCreateMode(DataInterface dataInterface, int tableType) {
        this.dataInterface = dataInterface;
        _defaultWidth = 45;
        _defaultHeight = 25;
        this.tableType = tableType;
    }

    @Override
    public String instructions() {
        return "Drag to define a text rectangle, then type";
    }

    @Override
    public Fig createNewItem(MouseEvent me, int snapX, int snapY) {
        return new LocationFigRect(dataInterface, snapX, snapY, 70, 70);
    }

    @Override
    public void keyTyped(KeyEvent e) { }

    @Override
    public void mouseReleased(final MouseEvent me) {
        // An event already consumed elsewhere is left alone, so the release is not handled twice.
        if (me.isConsumed())
            return;
        if (_newItem != null) {
            // A null static list means no replica is pending, so this is an ordinary new table;
            // details are asked later by NewTableTask.
            if (EditorToolBar.selectedFigs == null) {
                editor.damaged(_newItem);
                // Deferring the dialog lets this mouse event finish first; NewTableTask then
                // decides whether the placeholder is kept or deleted.
                SwingUtilities.invokeLater(new NewTableTask(this));
            } else {
                // Figures were copied with the replica button: the new item only marks where to paste them
                int startX = _newItem.getX();
                int startY = _newItem.getY();
                ReplicaDialog replicaDialog = new ReplicaDialog();
                MessageDialogs.display(replicaDialog, WindowUtils.mainWindow, "Completeaza campurile pentru replicare", Double.valueOf(1.5)).setVisible(true);

                ReplicaParams params = new ReplicaParams();
                // All four numeric fields must be non-blank. Non-numeric text still reaches
                // Integer.parseInt, whose NumberFormatException is handled like a blank field.
                if (TextUtils.isNotBlank(replicaDialog.nrForme.getText()) &&
                        TextUtils.isNotBlank(replicaDialog.distanta.getText()) &&
                        TextUtils.isNotBlank(replicaDialog.incepeLa.getText()) &&
                        TextUtils.isNotBlank(replicaDialog.nrDigits.getText())) {
                    try {
                        params.distance = Integer.parseInt(replicaDialog.distanta.getText());
                        params.count = Integer.parseInt(replicaDialog.nrForme.getText());
                        params.startAt = Integer.parseInt(replicaDialog.incepeLa.getText());
                        params.digits = Integer.parseInt(replicaDialog.nrDigits.getText());
                        params.prefix = replicaDialog.prefix.getText();
                        params.orientation = (Orientation) replicaDialog.orientareJComboBox.getSelectedItem();
                    } catch (NumberFormatException e) {
                        params = null;
                        MessageDialogs.showError(replicaDialog, "Completati corect campurile", Labels.nuPotContinua);
                    }
                } else {
                    // A null params value means no ReplicateFigsTask is queued, but the
                    // placeholder is still removed below.
                    params = null;
                    MessageDialogs.showError(replicaDialog, "Completati corect campurile", Labels.nuPotContinua);
                }

                if (params != null) {
                    SwingUtilities.invokeLater(new ReplicateFigsTask(this, startX, startY, params));
                }

                // The placeholder only marked the paste point, so it is removed in every case. The
                // mode ends here, before the queued replication runs.
                _newItem.deleteFromModel();
                editor.damageAll();
                done();
            }
        }
        me.consume();
    }

}
