/*
 * Holds the DatabaseSession instance that a transfer parser commits, rolls back and closes.
 */
package unnamed;

public final class DbTransactionHolder {
    DatabaseSession transaction;
    
    public DbTransactionHolder() {
        this.transaction = DatabaseSession.getInstance();
    }
}
