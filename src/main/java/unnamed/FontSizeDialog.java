/*
 * Modal dialog that asks for a font size (6 to 72); shown by the constructor, after which
 * fontSize holds the size, or -1 when cancelled.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public final class FontSizeDialog extends JDialog
{
    public int fontSize = -1;

    public FontSizeDialog(Frame owner, Frame parent, String title, int size)
    {
        super(owner, title, true);
        JSpinner spinner = new JSpinner(new SpinnerNumberModel(Math.max(6, Math.min(72, size)), 6, 72, 1));
        spinner.setName("fontSize");
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> {
            fontSize = (Integer) spinner.getValue();
            dispose();
        });
        JButton cancel = new JButton("Renunta");
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(spinner, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(parent);
        setVisible(true);
    }
}
