/*
 * Handles one column button: it records its label as the dialog's selected column, then disposes
 * the dialog, ending the choice.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColumnButtonListener implements ActionListener
{
    ColumnButtonListener(InitialStockColumnDialog dialog, String label)
    {
        this.dialog = dialog;
        this.label = label;
    }

    @Override
    public final void actionPerformed(ActionEvent ev)
    {
        dialog.selected = label;
        dialog.dispose();
    }

    private InitialStockColumnDialog dialog;
    private String label;
}
