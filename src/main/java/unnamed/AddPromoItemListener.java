/*
 * Adds a target to the promotion being edited. When buildTarget returns one, it is appended to the
 * editor's target vector, the list is reloaded and the inputs are cleared. Otherwise an error asks
 * for the value and the focus goes to the value field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.promo.gui.EditPromotionPanel;

public final class AddPromoItemListener implements ActionListener {
    private JPanel container;
    private EditPromotionPanel editor;

    public AddPromoItemListener(EditPromotionPanel editor, JPanel container) {
        super();
        this.editor = editor;
        this.container = container;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        PromotionItem target;
        // A null target means the inputs were not complete enough to build one.
        if ((target = EditPromotionPanel.buildTarget(this.editor)) != null) {
            EditPromotionPanel.getTargets(this.editor).add(target);
            EditPromotionPanel.getTargetList(this.editor).reloadData();
            EditPromotionPanel.getValueField(this.editor).setText("");
            // All three combos go back to their first entry and both text fields are cleared, so
            // the next target starts fresh.
            EditPromotionPanel.getSectionCombo(this.editor).setSelectedIndex(0);
            EditPromotionPanel.getCategoryCombo(this.editor).setSelectedIndex(0);
            EditPromotionPanel.getProductCombo(this.editor).setSelectedIndex(0);
            EditPromotionPanel.getMinimumValueField(this.editor).setText("");
        } else {
            Dialogs.showError(this.container, "Completati valoarea", Labels.nuPotContinua);
            EditPromotionPanel.getValueField(this.editor).requestFocus();
        }
    }
}
