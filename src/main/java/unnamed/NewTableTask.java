/*
 * Runs after a new table placeholder is released. It asks for the location's name, seat count,
 * virtual flag and details. Then it either stores them on the figure and adds it to the editor, or
 * deletes the placeholder.
 */
package unnamed;

import ro.prinezo.utils.noarch.Validators;

final class NewTableTask implements Runnable {
    private TableCreateMode item;

    NewTableTask(TableCreateMode item) {
        this.item = item;
    }

    @Override
    public final void run() {
        PersistentDialogs dialogs = item.dataInterface.getDialogs();
        String input;
        // The dialog's fields are read right after construction, so the values must already be
        // filled in by then.
        LocationEditDialog locationEditDialog = new LocationEditDialog(
                dialogs.getParentFrame(), dialogs.getParentFrame(),
                Labels.denumire, "", 1, false, "");
        input = locationEditDialog.input;
        // The count defaults to 1 when the entered text is not a valid integer.
        int nrLocs = 1;
        String zisNrLocs = locationEditDialog.newNrLocuri;
        if (Validators.correctInteger(zisNrLocs)) {
            nrLocs = Integer.parseInt(zisNrLocs);
        }
        boolean virtuala = locationEditDialog.virtuala;
        String details = locationEditDialog.detalii;
        // A null name or a false answer from confirmSave deletes the placeholder. Otherwise the
        // figure, cast to LocationData, receives the entered values.
        if (input != null && dialogs.confirmSave(input, item.tableType, nrLocs, virtuala, details)) {
            ((LocationData) item._newItem).setNume(input);
            ((LocationData) item._newItem).setNrLocs(nrLocs);
            ((LocationData) item._newItem).setVirtuala(virtuala);
            ((LocationData) item._newItem).setFullDetails(details);
            item.editor.add(item._newItem);
            item.editor.getSelectionManager().select(item._newItem);
            // The mode drops its reference once the editor owns the figure.
            item._newItem = null;
        } else {
            item._newItem.deleteFromModel();
        }
        item.editor.damageAll();
        item.done();
    }
}
