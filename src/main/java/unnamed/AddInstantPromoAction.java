/*
 * Checks the name, value and day-count fields of the instant premium panel, inserts one premium
 * row through a prepared statement, commits, then reloads the panel's table and clears the fields.
 * A failing field gets the focus and the handler returns before the database is touched. The value
 * and days fields are also emptied when they fail. On an SQLException the error is logged and the
 * transaction is rolled back, and the session is closed in every case before the table reload.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.ixsanix.promo.db.PromotionsImpl;
import ro.ixsanix.promo.gui.PremiiInstantPanel;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class AddInstantPromoAction implements ActionListener
{
    private PremiiInstantPanel panel;
    
    public AddInstantPromoAction(PremiiInstantPanel panel)
    {
        this.panel = panel;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        String name = PremiiInstantPanel.getNameField(panel).getText();
        if (!Validators.correctString(name))
        {
            PremiiInstantPanel.getNameField(panel).requestFocus();
            return;
        }
        String value = PremiiInstantPanel.getValueField(panel).getText();
        if (!Validators.correctDouble(value))
        {
            PremiiInstantPanel.getValueField(panel).requestFocus();
            PremiiInstantPanel.getValueField(panel).setText("");
            return;
        }
        String days = PremiiInstantPanel.getDaysField(panel).getText();
        if (!Validators.correctDouble(days))
        {
            PremiiInstantPanel.getDaysField(panel).requestFocus();
            PremiiInstantPanel.getDaysField(panel).setText("");
            return;
        }
        
        // The finally block below closes this session, and the reload after it fetches the
        // premiums through a new getSession call on the panel.
        DatabaseSession session = PremiiInstantPanel.getSession(panel);
        double premiumValue = StringUtils.parseDouble(value);
        int dayCount = Integer.parseInt(days);
        try
        {
            PromotionsImpl impl = session.getPromotions();
            // Parameters are bound by position: 1 is the name, 2 the value and 3 the day count.
            impl.insertPremiumStatement.setString(1, name);
            impl.insertPremiumStatement.setDouble(2, premiumValue);
            impl.insertPremiumStatement.setInt(3, dayCount);
            impl.insertPremiumStatement.execute();
            // Reached only when execute succeeds, because a failure jumps to the catch, which
            // rolls back instead.
            session.connection.commit();
        } catch (SQLException e)
        {
            Logger.logException(session, e);
            try
            {
                // keeps the SQLException handler valid for the compiler
                if (false)
                {
                    throw (SQLException) null;
                }
                session.connection.rollback();
            } catch (SQLException e1)
            {
                Logger.logException(session, e1);
            }
        } finally
        {
            session.close();
        }
        // Runs after a failed insert as well, so the table is reloaded from the database and the
        // fields are cleared either way.
        PremiiInstantPanel.getTableModel(panel).setData(PremiiInstantPanel.getSession(panel).getPremiums());
        PremiiInstantPanel.getNameField(panel).setText("");
        PremiiInstantPanel.getValueField(panel).setText("");
        PremiiInstantPanel.getDaysField(panel).setText("");
    }    
}
