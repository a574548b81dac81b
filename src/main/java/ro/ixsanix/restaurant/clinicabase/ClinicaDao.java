/*
 * The clinic's statements, kept in fields with their parameters in the order the callers bind
 * them: analysis results and statuses, doctors, doctor functions, diagnosis codes, the doctors'
 * percentages per category and the referral tickets with their link to an order. The callers
 * commit or roll back.
 */
package ro.ixsanix.restaurant.clinicabase;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import unnamed.DbConnection;

public final class ClinicaDao
{
	/** (value, id) */
	public final PreparedStatement saveResultStatement;
	private final PreparedStatement statusStatement;

	/** (lastname, firstname, functionId, workplace, phone, mobilePhone, address); update adds the id */
	public final PreparedStatement insertMedicStatement;
	public final PreparedStatement updateMedicStatement;
	public final PreparedStatement deleteMedicStatement;

	/** (name); update (name, id) */
	public final PreparedStatement insertFunctieStatement;
	public final PreparedStatement updateFunctieStatement;
	public final PreparedStatement deleteFunctieStatement;

	/** (name, code); update (name, code, id) */
	public final PreparedStatement insertDiagnostic;
	public final PreparedStatement updateDiagnostic;
	public final PreparedStatement deleteDiagnostic;

	/** percentages: select (medicId, categoryId) gives the id; insert (medicId, categoryId, value); update (value, medicId, categoryId); updateValue (value, id); delete (id) */
	public final PreparedStatement selectStmt;
	public final PreparedStatement insertStmt;
	public final PreparedStatement updateStmt;
	public final PreparedStatement updateValueStmt;
	public final PreparedStatement deleteStmt;

	/** (payer, package, series, number, diagnostic code, diagnostic, stamp code, insured code, file); update adds the id
	 * (without a new file the ticket keeps its scan); link (orderId, ticketId) */
	public final PreparedStatement insertTicketStatement;
	public final PreparedStatement updateTicketStatement;
	public final PreparedStatement linkTicketStatement;

	public ClinicaDao(DbConnection connection)
	{
		saveResultStatement = connection.prepare("update analyses set value = ? where id = ?");
		statusStatement = connection.prepare("update analyses set status = ? where id = ?");
		insertMedicStatement = connection.prepare("insert into medics (lastname, firstname, id_function, workplace, phone, mobile_phone, address) values (?, ?, ?, ?, ?, ?, ?)");
		updateMedicStatement = connection.prepare("update medics set lastname = ?, firstname = ?, id_function = ?, workplace = ?, phone = ?, mobile_phone = ?, address = ? where id = ?");
		deleteMedicStatement = connection.prepare("delete from medics where id = ?");
		insertFunctieStatement = connection.prepare("insert into medic_functions (name) values (?)");
		updateFunctieStatement = connection.prepare("update medic_functions set name = ? where id = ?");
		deleteFunctieStatement = connection.prepare("delete from medic_functions where id = ?");
		insertDiagnostic = connection.prepare("insert into diagnostics (name, code) values (?, ?)");
		updateDiagnostic = connection.prepare("update diagnostics set name = ?, code = ? where id = ?");
		deleteDiagnostic = connection.prepare("delete from diagnostics where id = ?");
		selectStmt = connection.prepare("select id from medic_percentages where id_medic = ? and id_category = ?");
		insertStmt = connection.prepare("insert into medic_percentages (id_medic, id_category, value) values (?, ?, ?)");
		updateStmt = connection.prepare("update medic_percentages set value = ? where id_medic = ? and id_category = ?");
		updateValueStmt = connection.prepare("update medic_percentages set value = ? where id = ?");
		deleteStmt = connection.prepare("delete from medic_percentages where id = ?");
		insertTicketStatement = connection.prepare("insert into referral_tickets (id_payer, id_package, series, number, diagnostic_code, diagnostic, stamp_code, insured_code, id_file) values (?, ?, ?, ?, ?, ?, ?, ?, ?)");
		updateTicketStatement = connection.prepare("update referral_tickets set id_payer = ?, id_package = ?, series = ?, number = ?, diagnostic_code = ?, diagnostic = ?, stamp_code = ?, insured_code = ?, id_file = coalesce(?, id_file) where id = ?");
		linkTicketStatement = connection.prepare("insert into order_tickets (id_order, id_ticket) values (?, ?) on conflict (id_order) do update set id_ticket = excluded.id_ticket");
	}

	/** Moves the analysis to the status (the caller commits). */
	public void updateStatus(int id , int status) throws SQLException
	{
		statusStatement.setInt(1 , status);
		statusStatement.setInt(2 , id);
		statusStatement.execute();
	}
}
