/*
 * Statements shared by the accounting screens: a stock's purchase price from the first NIR on or
 * after a date (1 stock id, 2 date; the price is column 1), and a new expense type (expense
 * types, kind C) or revenue type (kind V) with its account (1 account, 2 name). The callers bind,
 * run and commit them.
 */
package ro.ixsanix.contabilitate.db;

import java.sql.PreparedStatement;

import unnamed.DbConnection;

public final class CommonsDao
{
	public final PreparedStatement purchasePriceStatement;
	public final PreparedStatement expenseTypeStatement;
	public final PreparedStatement insertStatement;

	public CommonsDao(DbConnection connection)
	{
		purchasePriceStatement = connection.prepare("select l.price from nir_lines l join nirs n on n.id = l.id_nir where l.id_stock = ? and n.added >= ? "
				+ "and l.price > 0 and not l.correction order by n.added, l.id limit 1");
		expenseTypeStatement = connection.prepare("insert into rubrics (account, name, kind) values (?, ?, 'C')");
		insertStatement = connection.prepare("insert into rubrics (account, name, kind) values (?, ?, 'V')");
	}
}
