/*
 * Button handler that flips the owner dialog's isDesfasuratLeft flag and relabels the button with
 * the text getDesfasuratText gives for the new value. It then calls
 * TransferSalesDialog.access$2500 on the owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class DesfasuratLeftToggleListener implements ActionListener
{
    private TransferSalesDialog owner;
    private JButton button;

    DesfasuratLeftToggleListener(TransferSalesDialog owner, JButton button)
    {
        this.owner = owner;
        this.button = button;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        this.owner.isDesfasuratLeft = !this.owner.isDesfasuratLeft;
        this.button.setText(TransferSalesDialog.getDesfasuratText(this.owner.isDesfasuratLeft));
        // Called after the flag is flipped, so it sees the new value.
        TransferSalesDialog.access$2500(this.owner);
    }
}
