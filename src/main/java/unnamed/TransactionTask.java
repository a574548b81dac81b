/*
 * Refresh task that executes the TransactionService's refresh statement as one transaction: commit
 * on success, rollback on SQLException, and the connection is released in every case.
 */
package unnamed;

import java.sql.SQLException;

import ro.prinezo.utils.noarch.Logger;

/** Task pentru tranzactii */
final class TransactionTask implements Refreshable
{

	private TransactionService service;

	TransactionTask(TransactionService service)
	{
		this.service = service;
	}

	@Override
	public void refresh()
	{
		TransactionService mine = service;
		
		try
		{
			mine.getStatements().refreshStatement.execute();
			
			// Commit follows execute, so the refresh is persisted only when it completed.
			mine.connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(mine, e);
			try
			{
				// A failed rollback is only logged; release still runs.
				mine.connection.rollback();
			}
			catch (SQLException e1)
			{
				Logger.logException(mine, e1);
			}
		}		
		finally
		{
			mine.connection.release();
		}
	}

}
