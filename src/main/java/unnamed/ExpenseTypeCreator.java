/*
 * Adds a new expense type from two input dialogs: a type name, which is required, and an account
 * code, which is optional after confirmation. The pair goes through CommonsDao's shared insert
 * statement, inside an explicit commit or rollback, and the report's expense types are then
 * reloaded. The connection's requestLessQueries call in finally runs on both success and failure.
 */
package unnamed;

import java.awt.Component;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import ro.ixsanix.contabilitate.db.CommonsDao;
import ro.ixsanix.contabilitate.gui.FacturiClientiReport;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class ExpenseTypeCreator implements Executable
{
    private FacturiClientiReport report;
    private Component parentComponent;

    public ExpenseTypeCreator(FacturiClientiReport report, Component parentComponent)
    {
        this.report = report;
        this.parentComponent = parentComponent;
    }

    @Override
    public final void execute()
    {
        // Both prompts are shown before either answer is checked, so a user who leaves the type
        // blank is still asked for the account first.
        String typeName    = JOptionPane.showInputDialog(parentComponent, "Tip cheltuiala noua", "");
        String syntheticCode = JOptionPane.showInputDialog(parentComponent, "Cont Analitic sau sintetic", "");
        if (!Validators.correctString(typeName)) {
            Dialogs.showWarning(
                    parentComponent,
                    "Nu ati ales tipul de venit",
                    Labels.nuPotContinua
            );
            return;
        }
        // Without a valid account code the insert goes ahead only if the user confirms, and then
        // stores an empty code; declining returns with nothing inserted.
        if (!Validators.correctString(syntheticCode))
            if (Dialogs.confirm(
                    parentComponent,
                    "Nu ati ales contul. Continuam",
                    Labels.confirmare
            )) syntheticCode = "";
            else return;

        Database database = Database.getInstance();
        String transactionTypeString = typeName;
        String accountingAccountCode = syntheticCode;
        try {
            CommonsDao commonsDao = database.getCommonsDao();
            // Index 1 takes the account code and index 2 the type name; because the statement
            // object is shared, both must be set before each execute.
            commonsDao.insertStatement.setString(1, accountingAccountCode);
            commonsDao.insertStatement.setString(2, transactionTypeString);
            commonsDao.insertStatement.execute();
            // The commit is explicit. On any failure the insert is rolled back, both errors are
            // logged and the user is warned.
            database.connection.commit();
        } catch (Exception someException) { 
            Logger.logException(database, someException); 
            try {
                database.connection.rollback();
            } catch (SQLException sqle) {
                Logger.logException(database, sqle);
            }
            Dialogs.showWarning(
                    parentComponent,
                    "Tipul de cheltuiala nu a putut fi adaugat",
                    Labels.nuPotContinua
            );
        } finally { database.connection.requestLessQueries(); }
        // This runs after the finally block whether the insert committed or rolled back, so the
        // list is reloaded even after a failure.
        FacturiClientiReport.reloadExpenseTypes(report);
    }
}
