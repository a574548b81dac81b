/*
 * Non-modal form for adding a delegate to a legal-person client. The constructor lays out six
 * labelled text fields and Add/Cancel buttons in a two-column grid, hides the calling dialog and
 * shows itself. The text fields are package-private because AddDelegatListener reads them
 * directly. Both button listeners receive the calling dialog so they can show it again after
 * disposing this form, and Add also receives the client and the combo box it refreshes.
 */
package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import ro.ixsanix.clienti.ClientPersJuridica;

public final class DelegatDialog extends JDialog {
    /**
     * Read by AddDelegatListener when Add is pressed. The values are passed on exactly as typed,
     * with no checks in this form.
     */
    JTextField nume;
    JTextField prenume;
    JTextField serie;
    JTextField numar;
    JTextField cnp;
    JTextField sectia;

    public DelegatDialog(Component component, JDialog jDialog, JFrame jFrame, ClientPersJuridica clientPersJuridica, JComboBox jComboBox) {
        // false makes the dialog non-modal, so the constructor returns right after setVisible
        // instead of blocking.
        super(jFrame, "Adaugare delegat", false);
        this.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // fill 1 is BOTH and anchor 10 is CENTER, so each component stretches over its grid cell.
        // Equal weights share extra space evenly.
        gridBagConstraints.fill = 1;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.anchor = 10;
        JButton jButton = new JButton("Cancel");
        JButton jButton2 = new JButton("Add");
        // Each row puts its label at gridx 0 and its field at gridx 1, then gridy moves down one.
        // Rows run Nume, Prenume, CNP, Serie, Numar, Sectia, and the buttons take the seventh row.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        this.getContentPane().add(new JLabel("Nume"), gridBagConstraints);
        ++gridBagConstraints.gridx;
        this.nume = new JTextField(10);
        this.getContentPane().add(this.nume, gridBagConstraints);
        ++gridBagConstraints.gridy;
        gridBagConstraints.gridx = 0;
        this.getContentPane().add(new JLabel("Prenume"), gridBagConstraints);
        ++gridBagConstraints.gridx;
        this.prenume = new JTextField(10);
        this.getContentPane().add(this.prenume, gridBagConstraints);
        ++gridBagConstraints.gridy;
        gridBagConstraints.gridx = 0;
        this.getContentPane().add(new JLabel("CNP"), gridBagConstraints);
        ++gridBagConstraints.gridx;
        this.cnp = new JTextField(10);
        this.getContentPane().add(this.cnp, gridBagConstraints);
        ++gridBagConstraints.gridy;
        gridBagConstraints.gridx = 0;
        this.getContentPane().add(new JLabel("Serie"), gridBagConstraints);
        ++gridBagConstraints.gridx;
        this.serie = new JTextField(10);
        this.getContentPane().add(this.serie, gridBagConstraints);
        ++gridBagConstraints.gridy;
        gridBagConstraints.gridx = 0;
        this.getContentPane().add(new JLabel("Numar"), gridBagConstraints);
        ++gridBagConstraints.gridx;
        this.numar = new JTextField(10);
        this.getContentPane().add(this.numar, gridBagConstraints);
        ++gridBagConstraints.gridy;
        gridBagConstraints.gridx = 0;
        this.getContentPane().add(new JLabel("Sectia"), gridBagConstraints);
        ++gridBagConstraints.gridx;
        this.sectia = new JTextField(10);
        this.getContentPane().add(this.sectia, gridBagConstraints);
        ++gridBagConstraints.gridy;
        gridBagConstraints.gridx = 0;
        jButton2.addActionListener(new AddDelegatListener(this, clientPersJuridica, jComboBox, jDialog));
        this.getContentPane().add(jButton2, gridBagConstraints);
        ++gridBagConstraints.gridx;
        jButton.addActionListener(new CancelDelegatListener(this, jDialog));
        this.getContentPane().add(jButton, gridBagConstraints);
        this.pack();
        // Each offset is the parent's origin plus the size gap divided by 1.1. For example, a
        // parent at x 100 that is 1000 wide, with a 400-wide form, gives 100 + 600 / 1.1 = 645. A
        // negative result, as when the form is wider than a parent at x 0, is clamped to 0, and
        // without a parent both offsets stay 0.
        int n = this.getWidth();
        int n2 = this.getHeight();
        int n3 = 0;
        int n4 = 0;
        if (component != null) {
            int n5 = component.getWidth();
            int n6 = component.getHeight();
            n3 = (int) ((double) component.getX() + ((double) (n5 - n) / 1.1));
            n4 = (int) ((double) component.getY() + ((double) (n6 - n2) / 1.1));
        }
        if (n3 < 0) {
            n3 = 0;
        }
        if (n4 < 0) {
            n4 = 0;
        }
        this.setBounds(n3, n4, n, n2);
        // The caller stays hidden while this form is open and is shown again by the Add or Cancel
        // listener.
        if (jDialog != null) {
            jDialog.setVisible(false);
        }
        this.setVisible(true);
    }
}
