/*
 * Shows a block of text in a modal dialog, with a read-only wrapping text area in a scroll pane
 * above an OK button, centered over the parent frame.
 */
package unnamed;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Dialog modal pentru afisarea unui text de detalii
 */
public final class TextDetailDialog extends JDialog
{

    /** Detalii */
    private String text;

    /**
     * Constructor for clasa <code>TextDetailDialog</code>
     *
     * @param	frame		Parintele
     * @param	text		Textul
     */
    public TextDetailDialog(Frame frame, String text)
    {
        // The third argument makes the dialog modal, so the setVisible(true) at the end of the
        // constructor blocks the caller until the dialog is closed.
        super(frame, Labels.detalii, true);
        this.text = text;

        getContentPane().setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;

        // Widget afisare cu word wrap si buton de inchidere
        JTextArea textDisplay = new JTextArea(30, 50);
        textDisplay.setText(text);
        // Word wrap is not enabled, so long lines break at character boundaries rather than
        // between words.
        textDisplay.setLineWrap(true);
        textDisplay.setEditable(false);
        JScrollPane scrollPane = new JScrollPane(textDisplay);

        getContentPane().add(scrollPane, gridBagConstraints);
        gridBagConstraints.gridy++;
        // The button row gets no vertical weight, so any extra height goes to the scroll pane.
        gridBagConstraints.weighty = 0.0;
        JButton orderButton = new JButton("OK");
        orderButton.addActionListener(new DismissAction(this));
        getContentPane().add(orderButton, gridBagConstraints);

        // daca frame == null, dialogul ramane in coltul ecranului (0,0)
        pack();
        // The size comes from pack, so it is known before centering. Example: a 400x300 dialog
        // over an 800x600 frame at (100, 50) lands at (300, 200).
        int width = getWidth();
        int height = getHeight();
        int x = 0;
        int y = 0;

        if (frame != null)
        {
            int framew = frame.getWidth();
            int frameh = frame.getHeight();
            x = frame.getX() + ((framew - width) / 2);
            y = frame.getY() + ((frameh - height) / 2);
        }

        // A dialog larger than its frame, or a frame near the top-left of the screen, can give
        // negative coordinates, which are clamped to 0.
        if (x < 0)
        {
            x = 0;
        }
        if (y < 0)
        {
            y = 0;
        }

        setBounds(x, y, width, height);

        setVisible(true);
    }

}
