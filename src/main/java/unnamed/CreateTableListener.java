/*
 * Adds a masa row named from a text field. A valid name is inserted through the DAO's prepared
 * statement, the shared masa cache is reloaded and its listeners notified, and then the view is
 * refreshed and the field cleared. An invalid name only shows an error on the panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JPanel;
import javax.swing.JTextField;

import ro.ixsanix.jocuri.db.JocuriDao;
import ro.ixsanix.jocuri.gui.JocuriEditTables;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class CreateTableListener implements ActionListener {
  private JTextField nameField;
  private JPanel panel;
  private JocuriEditTables tables;
  
  public CreateTableListener(JocuriEditTables tables, JTextField nameField, JPanel panel)
  { this.tables = tables;
    this.nameField = nameField;
    this.panel = panel;
  }
  
  public final void actionPerformed(ActionEvent e) {
    String name = nameField.getText();
    if(Validators.correctString(name)) {
      DatabaseManager dm = DatabaseManager.getInstance();
      try {
        JocuriDao dao = dm.getDao();
        dao.insertMasaStatement.setString(1, name);
        dao.insertMasaStatement.execute();
        dm.masaCache.reload();
        dm.masaCache.fireChanged();
      } catch(SQLException ex) {
        // A failed insert is logged and reported; the field keeps its text.
        Logger.logException(dm, ex);
        Dialogs.showError(panel, Labels.operatieEsuata, Labels.eroare);
        return;
      }
      tables.refresh();
      nameField.setText("");
      nameField.requestFocus();
    }
    else Dialogs.showError(panel, "Completati numele mesei", 
      Labels.nuPotContinua);
  }
}
