/*
 * Builds a payment panel with a Keypad, one button per ValueItem showing the amount entered for
 * it, a running TOTAL and one button per offered SaleOutcome. An item button runs
 * ApplyValueListener, which copies the keypad entry into that row, records it in resultMap and
 * calls updateTotal. An outcome button runs OutcomeListener, which stores the outcome and disposes
 * parent. parent must therefore be set before any outcome button is pressed. The caller reads
 * outcome, resultMap and total once the dialog is gone.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

import net.miginfocom.swing.MigLayout;

import ro.prinezo.utils.noarch.Validators;

public final class SaleDialog2 extends JPanel {
    Map<ValueItem, JTextField> fields = new Hashtable<ValueItem, JTextField>();
    /**
     * Starts with the prefill entries and gains one entry per applied item. A second apply for the
     * same item overwrites its value instead of adding to it.
     */
    public Map<ValueItem, Double> resultMap = new Hashtable<ValueItem, Double>();
    /**
     * Mirrors totalLabel. It is rebuilt by updateTotal from the row texts, not from resultMap.
     */
    public double total = 0;
    JLabel totalLabel;
    public JDialog parent;
    public String details;
    List<ValueItem> allValues;
    /**
     * Stays CANCEL when the dialog closes without an outcome button being pressed.
     */
    public SaleOutcome outcome = SaleOutcome.CANCEL;
    public Keypad kp;

    /**
     * Offers four outcomes, so VALOARE_DIN_VOUCHER and CANCEL get no button in this form.
     */
    public SaleDialog2(List<ValueItem> allValues, Map<ValueItem, Double> prefillValues) {
        this(allValues, prefillValues,
                new SaleOutcome[]{SaleOutcome.VALOARE_DIN_CALCUL, SaleOutcome.TIPARESTE_VOUCHER, SaleOutcome.SUMA_MANUALA, SaleOutcome.CLEAR});
    }

    private SaleDialog2(List<ValueItem> allValues, Map<ValueItem, Double> prefillValues, SaleOutcome[] saleOutcomes) {
        setLayout(new MigLayout());
        this.allValues = allValues;
        // Entries are copied into resultMap, so later applies do not change the caller's map.
        // Hashtable rejects null keys and null values here.
        if (prefillValues != null)
            for (ValueItem key : prefillValues.keySet()) {
                resultMap.put(key, prefillValues.get(key));
            }
        // True when at least one offered outcome allows a decimal point. With the default set,
        // SUMA_MANUALA and CLEAR make it true.
        boolean allowDecimalPoint = false;
        for (SaleOutcome outcome : saleOutcomes) {
            if (outcome.allowDecimalPoint) {
                allowDecimalPoint = true;
            }
        }
        final Insets gridInsets = new Insets(5, 5, 5, 5);
        Insets perimeterInsets = new Insets(5, 5, 5, 5);
        // The keypad receives the negated flag as its second argument.
        kp = new Keypad(ProfileSettings.getInstance().fontSize, !allowDecimalPoint, gridInsets,
                perimeterInsets);
        // The keypad's preferred and maximum size are both fixed at 200 by 500.
        Dimension dim = new Dimension(200, 500);
        kp.setMaximumSize(dim);
        kp.setPreferredSize(dim);
        JPanel panel = new JPanel(new MigLayout(""));
        int i = 1;
        for (ValueItem item : allValues) {
            Double dValue = null;
            if (prefillValues != null) {
                dValue = prefillValues.get(item);
            }
            int fontSize = ProfileSettings.getInstance().fontSize;
            final ValueItem item2 = item;
            final SaleDialog2 owner = this;
            JPanel panel2 = new JPanel(new MigLayout("insets 3 3 3 3", "[] [grow]"));
            final JTextField label = new JTextField(3);
            label.setEditable(false);
            Font myfont = new Font(null, Font.PLAIN, fontSize);
            label.setFont(myfont);
            label.setForeground(Color.RED);
            label.setText("");
            label.setFocusable(false);
            // A prefilled amount is shown as Double text, for example "12.5", which updateTotal
            // later parses back.
            if (dValue != null) {
                label.setText(String.valueOf(dValue));
            }
            owner.fields.put(item2, label);
            final JButton button = new JButton(item2.toString());
            // The listener gets this row's field directly and writes the keypad text into it.
            button.addActionListener(new ApplyValueListener(owner, item2, label));
            button.setFocusable(false);
            button.setFont(myfont);
            button.setMargin(new Insets(5, 5, 5, 5));
            panel2.add(button);
            panel2.add(label, "grow");
            panel2.setBorder(new EtchedBorder());
            // Items 2, 4, 6 and so on end a row, giving two columns of item cells.
            panel.add(panel2, (i % 2 == 0 && i != 0) ? "wrap,grow" : "grow");
            i++;
        }
        add(kp);
        add(panel, "top,wrap, span 4");
        JLabel labelTotal = new JLabel("TOTAL");
        add(labelTotal);
        totalLabel = new JLabel("");
        totalLabel.setForeground(Color.RED);
        Font myfont = new Font(null, Font.PLAIN, ProfileSettings.getInstance().fontSize);
        totalLabel.setFont(myfont);
        add(totalLabel, "wrap");
        // Restarts at 0, so the first wrap comes at i = 4, the fifth button. The four default
        // outcomes all stay on one row.
        i = 0;
        for (SaleOutcome outcome : saleOutcomes) {
            // Each button is labelled with the enum constant's name.
            JButton button1 = new JButton(outcome.name());
            button1.addActionListener(new OutcomeListener(this, outcome));
            button1.setForeground(Color.RED);
            button1.setFont(myfont);
            add(button1, (i % 4 == 0 && i != 0) ? "wrap,grow" : "grow");
            i++;
        }
        updateTotal();
    }

    /**
     * Rebuilds the total from each row's text rather than from resultMap. Text that
     * Validators.correctDouble rejects contributes nothing. The count is rounded to 0 places, the
     * price to 2, and the sum to 2 places after each row. For example, "3" at 4.50 adds 13.50.
     */
    final void updateTotal() {
        Double amount = 0d;
        for (ValueItem key : this.fields.keySet()) {
            JTextField field = fields.get(key);
            if (Validators.correctDouble(field.getText())) {
                Double howMany = RoundingUtil.round(Double.parseDouble(field.getText()), 0);
                Double price = RoundingUtil.round(key.getPrice(), 2);
                amount += RoundingUtil.round(howMany * price, 2);
                amount = RoundingUtil.roundTo(amount, 2);
            }
        }
        // String.valueOf shows the plain double, for example "13.5", with no two-decimal
        // formatting.
        totalLabel.setText(String.valueOf(amount));
        this.total = amount;
    }
}
