/*
 * The time-keeping tables: work-time plans (pontaj_plans), rules (pontaj_rules) with their shifts
 * (pontaj_shifts) and the clock-in/clock-out entries (pontaj_entries). The write statements are
 * public fields the screens fill; the caller ends the unit of work.
 */
package ro.ixsanix.pontaj;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import unnamed.DbConnection;
import unnamed.PlanOrarRow;
import unnamed.PontajShift;
import unnamed.PreparedStatementOwner;

public final class PontajDao implements PreparedStatementOwner
{
	private final DbConnection connection;

	public PreparedStatement insertPlanOrarStatement;
	public PreparedStatement updatePlanOrarStatement;
	public PreparedStatement deletePlanOrarStatement;
	public PreparedStatement insertRuleStmt;
	public PreparedStatement updateRuleStmt;
	public PreparedStatement deleteRuleStmt;
	public PreparedStatement insertShiftStmt;
	public PreparedStatement deleteShiftsStmt;
	public PreparedStatement insertEntryStatement;
	public PreparedStatement deleteIntrareStatement;
	private PreparedStatement plansStatement;
	private PreparedStatement rulesStatement;
	private PreparedStatement shiftsStatement;
	private PreparedStatement entriesStatement;

	public PontajDao(DbConnection connection)
	{
		this.connection = connection;
		buildPreparedStatements();
	}

	@Override
	public void buildPreparedStatements()
	{
		insertPlanOrarStatement = connection.prepare("insert into pontaj_plans (start_time, stop_time, paid_hours) values (?, ?, ?)");
		updatePlanOrarStatement = connection.prepare("update pontaj_plans set start_time = ?, stop_time = ?, paid_hours = ? where id = ?");
		deletePlanOrarStatement = connection.prepare("delete from pontaj_plans where id = ?");
		insertRuleStmt = connection.prepare("insert into pontaj_rules (name, before_minutes, late_minutes, extra_hours) values (?, ?, ?, ?) returning id");
		updateRuleStmt = connection.prepare("update pontaj_rules set name = ?, before_minutes = ?, late_minutes = ?, extra_hours = ? where id = ?");
		deleteRuleStmt = connection.prepare("delete from pontaj_rules where id = ?");
		insertShiftStmt = connection.prepare("insert into pontaj_shifts (start_time, stop_time, rule_id, type) values (?, ?, ?, ?)");
		deleteShiftsStmt = connection.prepare("delete from pontaj_shifts where rule_id = ?");
		insertEntryStatement = connection.prepare("insert into pontaj_entries (agent_id, kind, moment, reason) values (?, ?, ?, ?)");
		deleteIntrareStatement = connection.prepare("delete from pontaj_entries where id = ?");
		plansStatement = connection.prepare("select id, start_time, stop_time, paid_hours from pontaj_plans order by start_time, id");
		rulesStatement = connection.prepare("select id, name, before_minutes, late_minutes, extra_hours from pontaj_rules order by name, id");
		shiftsStatement = connection.prepare("select start_time, stop_time, type from pontaj_shifts where rule_id = ? order by type, start_time, id");
		entriesStatement = connection.prepare("select e.id, e.agent_id, a.name, e.kind, e.moment, e.reason from pontaj_entries e"
				+ " join agents a on a.id = e.agent_id where e.moment >= ? and e.moment <= ? order by e.moment, e.id");
	}

	public void insertShift(Timestamp start, Timestamp stop, int ruleId, int type) throws SQLException
	{
		insertShiftStmt.setTimestamp(1, start);
		insertShiftStmt.setTimestamp(2, stop);
		insertShiftStmt.setInt(3, ruleId);
		insertShiftStmt.setInt(4, type);
		insertShiftStmt.execute();
	}

	/** Stores a rule and gives its id. */
	public int insertRule(String name, int beforeMinutes, int lateMinutes, int extraHours) throws SQLException
	{
		insertRuleStmt.setString(1, name);
		insertRuleStmt.setInt(2, beforeMinutes);
		insertRuleStmt.setInt(3, lateMinutes);
		insertRuleStmt.setInt(4, extraHours);
		try (ResultSet rs = insertRuleStmt.executeQuery())
		{
			rs.next();
			return rs.getInt(1);
		}
	}

	public void insertEntry(int agentId, char kind, Timestamp moment, String reason) throws SQLException
	{
		insertEntryStatement.setInt(1, agentId);
		insertEntryStatement.setString(2, String.valueOf(kind));
		insertEntryStatement.setTimestamp(3, moment);
		insertEntryStatement.setString(4, reason == null ? "" : reason);
		insertEntryStatement.execute();
	}

	public Vector<PlanOrarRow> getPlans() throws SQLException
	{
		Vector<PlanOrarRow> plans = new Vector<PlanOrarRow>();
		try (ResultSet rs = plansStatement.executeQuery())
		{
			while (rs.next())
			{
				PlanOrarRow plan = new PlanOrarRow();
				plan.entryId = rs.getInt("id");
				plan.startTime = rs.getTimestamp("start_time");
				plan.stopTime = rs.getTimestamp("stop_time");
				plan.paidHours = rs.getDouble("paid_hours");
				plans.add(plan);
			}
		}
		return plans;
	}

	/** The rules, each with its shifts. */
	public Vector<PontajRule> getRules() throws SQLException
	{
		Vector<PontajRule> rules = new Vector<PontajRule>();
		try (ResultSet rs = rulesStatement.executeQuery())
		{
			while (rs.next())
			{
				PontajRule rule = new PontajRule();
				rule.id = rs.getInt("id");
				rule.name = rs.getString("name");
				rule.beforeMinutes = rs.getInt("before_minutes");
				rule.lateMinutes = rs.getInt("late_minutes");
				rule.extraHours = rs.getInt("extra_hours");
				rules.add(rule);
			}
		}
		for (PontajRule rule : rules)
		{
			shiftsStatement.setInt(1, rule.id);
			try (ResultSet rs = shiftsStatement.executeQuery())
			{
				while (rs.next())
				{
					PontajShift shift = new PontajShift();
					shift.start = rs.getTimestamp("start_time");
					shift.stop = rs.getTimestamp("stop_time");
					shift.type = rs.getInt("type");
					rule.shifts.add(shift);
				}
			}
		}
		return rules;
	}

	/** The entries whose moment is within [from, to], oldest first. */
	public Vector<PontajEntry> getEntries(Timestamp from, Timestamp to) throws SQLException
	{
		Vector<PontajEntry> entries = new Vector<PontajEntry>();
		entriesStatement.setTimestamp(1, from);
		entriesStatement.setTimestamp(2, to);
		try (ResultSet rs = entriesStatement.executeQuery())
		{
			while (rs.next())
			{
				PontajEntry entry = new PontajEntry();
				entry.id = rs.getInt("id");
				entry.agentId = rs.getInt("agent_id");
				entry.name = rs.getString("name");
				entry.kind = rs.getString("kind").charAt(0);
				entry.moment = rs.getTimestamp("moment");
				entry.reason = rs.getString("reason");
				entries.add(entry);
			}
		}
		return entries;
	}
}
