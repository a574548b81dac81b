/*
 * Deletes a masa row after a confirmed double-click in the JTable that fired the event. The record
 * at that row comes from the JocuriEditTables model. The row is deleted through the DAO's prepared
 * statement, then its timer is stopped and the shared masa cache is reloaded and its listeners
 * notified; a failed delete is reported and leaves the timer running.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;

import javax.swing.JTable;

import ro.ixsanix.jocuri.db.JocuriDao;
import ro.ixsanix.jocuri.gui.JocuriEditTables;
import ro.prinezo.utils.noarch.Logger;

public final class DeleteTableListener implements MouseListener
{
  private JocuriEditTables tables;
  
  public DeleteTableListener(JocuriEditTables tables)
  { this.tables = tables;
  }
  
  public final void mouseClicked(MouseEvent e)
  {}
  
  public final void mouseEntered(MouseEvent e)
  {}
  
  public final void mouseExited(MouseEvent e)
  {}
  
  public final void mousePressed(MouseEvent e)
  { JTable table = (JTable)e.getSource();
    int row = table.rowAtPoint(e.getPoint());
    // Acts on a press with click count 2, so the first press of a double-click does nothing. A row
    // of -1 means the press hit no row.
    if((row!=-1)&&(e.getClickCount()==2)) {
      if(Dialogs.confirm(table, "Doriti sa stergem aceasta masa", 
        Labels.confirmare)) {
        JocuriData model = JocuriEditTables.getModel(tables);
        TableRecord2 record = (TableRecord2) model.getRecord(row);
        DatabaseManager dm = DatabaseManager.getInstance();
        int id = record.id;
        try {
          JocuriDao dao = dm.getDao();
          dao.deleteMasaStatement.setInt(1, id);
          dao.deleteMasaStatement.execute();
          dm.stopTimer(id);
          dm.masaCache.reload();
          dm.masaCache.fireChanged();
        } catch(SQLException ex) {
          Logger.logException(dm, ex);
          Dialogs.showError(table, Labels.operatieEsuata, Labels.eroare);
        }
      }
    }
  }
  
  public final void mouseReleased(MouseEvent e)
  {}
}
