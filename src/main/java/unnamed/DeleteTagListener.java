/*
 * Deletes a tag record after the user confirms. It runs the prepared delete statement of the
 * registry's TagsImpl with the tag's id and then commits. An SQLException is logged and followed
 * by a rollback, whose own failure is logged too. endTransaction runs in every case.
 */
package unnamed;

import java.awt.Component;
import java.sql.SQLException;

import ro.ixsanix.restaurant.gui.ModificationsPanel;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.utils.tags.db.TagsImpl;
import ro.prinezo.utils.noarch.Logger;

public final class DeleteTagListener implements EditListener {
    private ModificationsPanel panel;

    public DeleteTagListener(ModificationsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onSelect(Object record) {
        if (Dialogs.confirm((Component) ColorUtils.parentFrame, Labels.tagStergem, Labels.confirmare)) {
            Registry reg = Registry.getInstance();
            TagRecord rec = (TagRecord) record;
            try {
                TagsImpl tags = reg.getTagsImpl();
                tags.deleteStatement.setInt(1, rec.id);
                tags.deleteStatement.execute();
                // The commit is reached only when execute did not throw.
                reg.db.commit();
            } catch (SQLException e) {
                Logger.logException(reg, e);
                try {
                    if (false) {
                        throw (SQLException) null;
                    }
                    reg.db.rollback();
                } catch (SQLException e1) {
                    Logger.logException(reg, e1);
                }
            } finally {
                reg.db.endTransaction();
            }
            // The tag panel reload and the STOCK_KEY notification sit after the try block, so they
            // run whether or not the delete succeeded.
            ModificationsPanel.getTagPanel(panel).reload();
            StockLogic.getInstance().notifyListeners(CriteriaKeys.STOCK_KEY);
        }
    }

    @Override
    public final void onAfterEdit(Object record, Object value, int field) {
    }
}
