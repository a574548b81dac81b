/*
 * The statements of the game tables (jocuri_mese): add a table by name, delete one by id, list
 * them by name.
 */
package ro.ixsanix.jocuri.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class JocuriDao {
	public final PreparedStatement insertMasaStatement;
	public final PreparedStatement deleteMasaStatement;
	public final PreparedStatement selectMeseStatement;

	public JocuriDao(Connection connection) throws SQLException {
		insertMasaStatement = connection.prepareStatement("insert into jocuri_mese (name) values (?)");
		deleteMasaStatement = connection.prepareStatement("delete from jocuri_mese where id = ?");
		selectMeseStatement = connection.prepareStatement("select id, name from jocuri_mese order by name, id");
	}
}
