/*
 * Builds a counting panel with one button per ValueItem in a three-column grid, plus a running
 * total, Cancel and OK. Each item click goes through ValueButtonListener, which raises that item's
 * count in howManyForEachValue, writes the row's text into fields and calls updateTotal. These
 * maps are shared state between the panel and its listeners. Cancel calls clear through
 * ClearListener. OK only forwards to okButtonInterface through OkListener, so counts stay as they
 * are until clear runs. Callers read grandTotal after a callback fires.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

import net.miginfocom.swing.MigLayout;

public final class ValueCountPanel extends JPanel {
    /**
     * Recomputed from zero by every updateTotal call, so it always matches the current counts.
     */
    public double grandTotal = 0;
    /**
     * Only items clicked at least once have an entry, and a missing entry means a count of zero.
     * An empty map gives a total of 0.
     */
    Map<ValueItem, Integer> howManyForEachValue = new HashMap<ValueItem, Integer>();
    Map<ValueItem, JTextField> fields = new HashMap<ValueItem, JTextField>();
    Map<ValueItem, JButton> buttons = new HashMap<ValueItem, JButton>();
    /**
     * Optional callbacks, and null means nobody is notified. okButtonInterface fires on OK;
     * individualButtonActionInterface fires after every item click, once the total is already
     * updated.
     */
    public OkPressedListener okButtonInterface;
    public OkPressedListener individualButtonActionInterface;
    JLabel totalLabel = new JLabel("");
    JButton okButton;
    JButton cancelButton;

    public ValueCountPanel(List<ValueItem> allValues) {
        super(new MigLayout("", "grow", "grow"));
        totalLabel.setFocusable(false);

        // Starts at 1 so that items 3, 6, 9 and so on get "wrap", which closes each row after
        // three item cells.
        int i = 1;
        for (ValueItem valPrice : allValues) {
            int fontSize = ProfileSettings.getInstance().fontSize;
            final ValueItem item = valPrice;
            final ValueCountPanel owner = this;
            JPanel panel = new JPanel(new MigLayout("insets 3 3 3 3", "[] [grow]"));
            // A read-only, non-focusable field that only displays the "count * item" text written
            // by ValueButtonListener.
            final JTextField label = new JTextField(6);
            label.setEditable(false);
            Font myfont = new Font(null, Font.PLAIN, fontSize);
            label.setFont(myfont);
            label.setForeground(Color.RED);
            label.setText("");
            label.setFocusable(false);
            final JButton button = new JButton(item.toString());
            // The listener holds this panel and this item. Its count is keyed by the item object,
            // so ValueItem's equals and hashCode decide whether two items share a count.
            button.addActionListener(new ValueButtonListener(owner, item));
            button.setFocusable(false);
            button.setFont(myfont);
            button.setMargin(new Insets(5, 5, 5, 5));
            // buttons and fields use the same key as the counts, which lets clear and
            // setControlsEnabled reach every row.
            buttons.put(item, button);
            panel.add(button);
            panel.add(label, "grow");
            panel.setBorder(new EtchedBorder());
            fields.put(item, label);
            panel.setFocusable(false);
            add(panel, (i % 3 == 0 && i != 0) ? "wrap,grow" : "grow");
            i++;
        }
        JLabel labelTotal = new JLabel("TOTAL");
        labelTotal.setFocusable(false);
        add(labelTotal);
        totalLabel.setForeground(Color.RED);
        Font myfont = new Font(null, Font.PLAIN, ProfileSettings.getInstance().fontSize);
        totalLabel.setFont(myfont);
        add(totalLabel, "wrap");
        cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new ClearListener(this));
        cancelButton.setForeground(Color.RED);
        cancelButton.setFont(myfont);
        cancelButton.setFocusable(false);
        add(cancelButton, "growx");
        okButton = new JButton("OK");
        okButton.addActionListener(new OkListener(this));
        okButton.setFocusable(false);
        okButton.setForeground(Color.RED);
        okButton.setFont(myfont);
        add(okButton, "growx");
        // Shows the formatted zero total before any click.
        updateTotal();
    }

    /**
     * Drops every count, blanks every row display and recomputes, which leaves grandTotal at 0. No
     * callback is fired.
     */
    public final void clear() {
        this.howManyForEachValue.clear();
        for (ValueItem value : fields.keySet()) {
            JTextField textField = fields.get(value);
            textField.setText("");
        }
        updateTotal();
    }

    /**
     * Sums price times count over the items that have a count, rounding to 2 places after each
     * item. For example, counts of 3 at 5.50 and 2 at 2.25 give 16.50 + 4.50 = 21.00, which is
     * then formatted into totalLabel.
     */
    final void updateTotal() {
        grandTotal = 0;
        for (ValueItem key : this.howManyForEachValue.keySet()) {
            Integer howMany = this.howManyForEachValue.get(key);
            grandTotal += key.getPrice() * howMany;
            grandTotal = RoundingUtil.round(grandTotal, 2);
        }
        totalLabel.setText(AmountFormat.formatAmount(grandTotal));
    }

    /**
     * Toggles OK, Cancel, every item button and every display field together. Counts and
     * totalLabel are left as they are.
     */
    public final void setControlsEnabled(boolean isEnabled) {
        this.okButton.setEnabled(isEnabled);
        this.cancelButton.setEnabled(isEnabled);
        for (ValueItem value : this.buttons.keySet()) {
            JButton button = this.buttons.get(value);
            button.setEnabled(isEnabled);
        }
        for (JTextField textField : fields.values()) {
            textField.setEnabled(isEnabled);
        }
    }
}
