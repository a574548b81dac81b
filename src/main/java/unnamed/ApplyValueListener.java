/*
 * Applies the keypad's current entry to one row of SaleDialog2. The text goes into the row's field
 * and the numeric value, rounded to 2 places, goes into resultMap. Then the total is recomputed
 * and the keypad reset for the next entry.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

import ro.prinezo.utils.noarch.Validators;

final class ApplyValueListener implements ActionListener {
    private SaleDialog2 owner;
    private JTextField field;
    private ValueItem key;
    private ValueItem item;

    ApplyValueListener(SaleDialog2 owner, ValueItem valueItem, JTextField field) {
        this.owner = owner;
        this.key = valueItem;
        this.field = field;
        this.item = this.key;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        String appliedValue = owner.kp.valueS;
        // Invalid text, a null item or an item without a price leaves the field, resultMap and
        // keypad untouched.
        if (Validators.correctDouble(appliedValue)) {
            if (item != null && item.getPrice() != null) {
                field.setText(appliedValue);
                owner.resultMap.put(key, RoundingUtil.round(owner.kp.value, 2));
                owner.updateTotal();
                owner.kp.reset();
            }
        }
    }
}
