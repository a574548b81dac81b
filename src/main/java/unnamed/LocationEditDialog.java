/*
 * Modal dialog for a table or room of the floor plan: name, number of seats, virtual flag and
 * details. It is shown by the constructor; afterwards input holds the name (null when cancelled)
 * and newNrLocuri, virtuala and detalii the other values. An empty name is refused.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import ro.prinezo.utils.noarch.Validators;

public final class LocationEditDialog extends JDialog
{
    public String input;
    public String newNrLocuri;
    public boolean virtuala;
    public String detalii;

    private final JTextField nameField;
    private final JTextField seatsField;
    private final JCheckBox virtualBox;
    private final JTextArea detailsArea;

    public LocationEditDialog(Frame owner, Frame parent, String title, String name, int nrLocuri, boolean virtuala, String detalii)
    {
        super(owner, title, true);
        nameField = new JTextField(name == null ? "" : name, 20);
        nameField.setName("nume");
        seatsField = new JTextField(String.valueOf(nrLocuri), 5);
        seatsField.setName("nrLocuri");
        virtualBox = new JCheckBox("Virtuala", virtuala);
        virtualBox.setName("virtuala");
        detailsArea = new JTextArea(detalii == null ? "" : detalii, 4, 20);
        detailsArea.setName("detalii");

        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(new JLabel(Labels.denumire));
        fields.add(nameField);
        fields.add(new JLabel("Numar locuri"));
        fields.add(seatsField);
        fields.add(new JLabel(""));
        fields.add(virtualBox);
        JPanel center = new JPanel(new BorderLayout(4, 4));
        center.add(fields, BorderLayout.NORTH);
        center.add(new JLabel("Detalii"), BorderLayout.WEST);
        center.add(new JScrollPane(detailsArea), BorderLayout.CENTER);

        JButton ok = new JButton("OK");
        ok.addActionListener(e -> accept());
        JButton cancel = new JButton("Renunta");
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);

        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
        pack();
        setLocationRelativeTo(parent);
        setVisible(true);
    }

    private void accept()
    {
        if (!Validators.correctString(nameField.getText()))
        {
            Dialogs.showWarning(this, "Completati denumirea", Labels.nuPotContinua);
            nameField.requestFocus();
            return;
        }
        input = nameField.getText().trim();
        newNrLocuri = seatsField.getText().trim();
        virtuala = virtualBox.isSelected();
        detalii = detailsArea.getText();
        dispose();
    }
}
