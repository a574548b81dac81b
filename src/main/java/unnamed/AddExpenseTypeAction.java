package unnamed;

import java.awt.Component;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import ro.ixsanix.contabilitate.db.CommonsDao;
import ro.ixsanix.contabilitate.gui.FacturiFurnizoriReport;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

/**
 * Adds a new expense type with an optional account. It asks for the type and then the account, and
 * requires a type. When the account is empty, it asks whether to go on. The pair is inserted with
 * the shared expense-type statement inside a transaction, and the report's expense types are then
 * reloaded.
 */
public final class AddExpenseTypeAction implements ConfirmableAction {
    public AddExpenseTypeAction(FacturiFurnizoriReport report,
            Component component) {
        this.report = report;
        this.component = component;
    }

    @Override
    public final void perform() {
        String type = JOptionPane.showInputDialog(component,
                "Tip cheltuiala noua", "");
        String account = JOptionPane.showInputDialog(component,
                "Cont Analitic sau sintetic", "");
        // Both prompts are shown before any check, so the account is asked for even when the type
        // will be rejected.
        if (!Validators.correctString(type)) {
            Dialogs.showMessage(component, "Nu ati ales tipul de cheltuiala",
                    Labels.nuPotContinua);
        } else if (!Validators.correctString(account)
                && !Dialogs.confirm(component, "Nu ati ales contul. Continuam",
                        Labels.confirmare))
            ;
        else {
            // A missing account is stored as an empty string, so the statement always gets a
            // non-null first parameter.
            if (!Validators.correctString(account))
                account = "";
            Database database = Database.getInstance();
            try {
                CommonsDao dao = database.getCommonsDao();
                dao.expenseTypeStatement.setString(1, account);
                dao.expenseTypeStatement.setString(2, type);
                dao.expenseTypeStatement.execute();
                database.transaction.commit();
            } catch (Exception e) {
                Logger.logException(database, e);
                try {
                    database.transaction.rollback();
                } catch (SQLException e2) {
                    Logger.logException(database, e2);
                }
                Dialogs.showMessage(component,
                        "Tipul de cheltuiala nu a putut fi adaugat",
                        Labels.nuPotContinua);
            } finally {
                database.transaction.close();
            }
            // Expense types are reloaded even when the insert failed.
            FacturiFurnizoriReport.reloadExpenseTypes(report);
        }
    }

    private Component component;

    private FacturiFurnizoriReport report;
}
