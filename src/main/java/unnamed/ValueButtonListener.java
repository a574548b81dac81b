/*
 * Handles one item button of ValueCountPanel. Each click adds one to that item's count in the
 * panel's shared map, rewrites the row as "count * item", recomputes the total and then notifies
 * individualButtonActionInterface if it is set.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

final class ValueButtonListener implements ActionListener {
    private ValueCountPanel owner;
    private ValueItem valueItem;
    private ValueItem item;

    ValueButtonListener(ValueCountPanel owner, ValueItem valueItem) {
        this.owner = owner;
        this.valueItem = valueItem;
        this.item = this.valueItem;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // A missing entry counts as zero, so the first click stores 1. A third click stores 3 and
        // shows "3 * " followed by the item's text.
        Integer howManyToday = owner.howManyForEachValue.get(item);
        if (howManyToday == null) {
            howManyToday = 0;
        }
        owner.howManyForEachValue.put(item, ++howManyToday);
        JTextField field = owner.fields.get(item);
        String newValue = owner.howManyForEachValue.get(item) + " * " + item;
        field.setText(newValue);
        owner.updateTotal();
        if (owner.individualButtonActionInterface != null) {
            owner.individualButtonActionInterface.okPressed();
        }
    }
}
