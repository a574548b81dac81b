/*
 * Button handler that flips the owner dialog's isDesfasuratRight flag and relabels the button with
 * the text getDesfasuratText gives for the new value. It then calls
 * TransferSalesDialog.access$2500 on the owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class DesfasuratRightToggleListener implements ActionListener
{
    private TransferSalesDialog owner;
    private JButton button;

    DesfasuratRightToggleListener(TransferSalesDialog owner, JButton button)
    {
        this.owner = owner;
        this.button = button;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        this.owner.isDesfasuratRight = !this.owner.isDesfasuratRight;
        this.button.setText(TransferSalesDialog.getDesfasuratText(this.owner.isDesfasuratRight));
        // Called after the flag is flipped, so it sees the new value.
        TransferSalesDialog.access$2500(this.owner);
    }
}
