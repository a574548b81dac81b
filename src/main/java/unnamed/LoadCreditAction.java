package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import ro.prinezo.utils.noarch.Validators;

/**
 * Adds credit of an amount the user types in an input dialog prefilled with "0". The amount is
 * passed to the logic's addCredit with the label "Incarcare".
 */
final class LoadCreditAction implements ActionListener {
    private JPanel panel;
    private TableActionsPanel owner;

    LoadCreditAction(TableActionsPanel owner, JPanel panel1) {
        this.owner = owner;
        panel = panel1;
    }

    @Override
	public final void actionPerformed(ActionEvent actionevent) {
        String s;
        // Text that Validators.correctDouble rejects shows a warning, and no credit is added.
        if(!Validators.correctDouble(s = JOptionPane.showInputDialog(panel, Labels.valoareIncarcaCasa, "0")))
        {
            Dialogs.showWarning(panel, "Valoare incorecta", Labels.nuPotContinua);
            return;
        } else
        {
            double d = StringUtils.toDouble(s);
            owner.logic.addCredit(d, "Incarcare");
            return;
        }
    }
}
