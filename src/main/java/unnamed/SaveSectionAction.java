/*
 * Saves the section form. With a valid name it creates a section through NomenclatureService when
 * none is selected, or updates the selected one, and then clears the selection and refreshes the
 * table. Otherwise it shows a warning and focuses the name field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.nomenclatura.gui.SectiiPanel;
import ro.prinezo.utils.noarch.Validators;

public final class SaveSectionAction implements ActionListener {
	private SectiiPanel sectiiPanel;

	private JPanel parentPanel;

	public SaveSectionAction(SectiiPanel sectiiPanel, JPanel parentPanel) {
		super();
		this.sectiiPanel = sectiiPanel;
		this.parentPanel = parentPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		String name = SectiiPanel.getNameField(this.sectiiPanel).getText();
		String code = SectiiPanel.getCodeField(this.sectiiPanel).getText();
		String value = SectiiPanel.getValueField(this.sectiiPanel).getText();
		// Only the name is validated, and code and value are saved exactly as typed.
		if (Validators.correctString(name)) {
			if (SectiiPanel.getSelectedSection(this.sectiiPanel) == null) {
				NomenclatureService.getInstance().createSection(name, code, value);
			} else {
				// The selected record is changed in place and then passed whole to updateSection.
				SectiiPanel.getSelectedSection(this.sectiiPanel).name = (name);
				SectiiPanel.getSelectedSection(this.sectiiPanel).code = (code);
				SectiiPanel.getSelectedSection(this.sectiiPanel).value = (value);
				NomenclatureService.getInstance().updateSection(SectiiPanel.getSelectedSection(this.sectiiPanel));
			}
			SectiiPanel.setSelectedSection(this.sectiiPanel, null);
			this.sectiiPanel.refreshTable();
		} else {
			MessageDialogs.showWarning(this.parentPanel, Labels.completatiNumeleSectiei, Labels.nuPotContinua);
			SectiiPanel.getNameField(this.sectiiPanel).requestFocus();
		}
	}
}
