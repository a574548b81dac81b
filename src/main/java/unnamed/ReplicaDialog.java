/*
 * The form of the replica tool, shown in a modal dialog: number of copies, gap between them,
 * first number, digits of the number, name prefix and direction. OK closes the dialog; the caller
 * then reads the fields.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public final class ReplicaDialog extends JPanel
{
    public final JTextField nrForme = new JTextField("1");
    public final JTextField distanta = new JTextField("10");
    public final JTextField incepeLa = new JTextField("1");
    public final JTextField nrDigits = new JTextField("2");
    public final JTextField prefix = new JTextField("Masa ");
    public final JComboBox orientareJComboBox = new JComboBox(Orientation.values());

    public ReplicaDialog()
    {
        super(new BorderLayout());
        nrForme.setName("nrForme");
        distanta.setName("distanta");
        incepeLa.setName("incepeLa");
        nrDigits.setName("nrDigits");
        prefix.setName("prefix");
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(new JLabel("Numar copii"));
        fields.add(nrForme);
        fields.add(new JLabel("Distanta"));
        fields.add(distanta);
        fields.add(new JLabel("Incepe la numarul"));
        fields.add(incepeLa);
        fields.add(new JLabel("Numar cifre"));
        fields.add(nrDigits);
        fields.add(new JLabel("Prefix nume"));
        fields.add(prefix);
        fields.add(new JLabel("Orientare"));
        fields.add(orientareJComboBox);
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> {
            Window window = SwingUtilities.getWindowAncestor(this);
            if (window != null)
            {
                window.dispose();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(ok);
        add(fields, BorderLayout.NORTH);
        add(buttons, BorderLayout.SOUTH);
    }
}
