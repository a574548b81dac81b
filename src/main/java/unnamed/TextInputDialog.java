/*
 * Modal dialog that asks for a text of one or more lines; shown by the constructor, after which
 * input holds the text, or null when cancelled.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public final class TextInputDialog extends JDialog
{
    public String input;

    public TextInputDialog(Frame owner, Frame parent, String title, String text)
    {
        super(owner, title, true);
        JTextArea area = new JTextArea(text == null ? "" : text, 5, 30);
        area.setName("text");
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> {
            input = area.getText();
            dispose();
        });
        JButton cancel = new JButton("Renunta");
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(new JScrollPane(area), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(parent);
        setVisible(true);
    }
}
