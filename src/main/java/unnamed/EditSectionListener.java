/*
 * Handles the edit item of a section row's menu by making that row's record the panel's selected
 * section and then hiding the menu.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.nomenclatura.gui.SectiiPanel;

final class EditSectionListener implements ActionListener {
	private SectionTableMouseListener owner;
	private ItemRecord section;
	private JPopupMenu menu;

	EditSectionListener(SectionTableMouseListener owner, ItemRecord section, JPopupMenu menu) {
		super();
		this.owner = owner;
		this.section = section;
		this.menu = menu;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Once the record is selected, SaveSectionAction updates it instead of creating a new
		// section.
		SectiiPanel.setSelectedSection(this.owner.sectiiPanel, this.section);
		this.menu.setVisible(false);
	}
}
