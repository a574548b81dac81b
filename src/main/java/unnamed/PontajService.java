/*
 * Time keeping: records the users' clock-in and clock-out entries, stores the rules with their
 * shifts, and builds the reports from the entries: each entry is paired with the user's next exit
 * into a presence; the time-keeping report judges each presence against a rule's shifts, the
 * real-hours report adds up the hours worked and the hours paid by the work-time plan that covers
 * each presence best. The screens use the DAO's statements on the shared transaction.
 */
package unnamed;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.pontaj.PontajDao;
import ro.ixsanix.pontaj.PontajEntry;
import ro.ixsanix.pontaj.PontajRule;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class PontajService
{
	private static PontajService instance;

	public final DbConnection transaction;

	private final PontajDao dao;

	public static synchronized PontajService getInstance()
	{
		if (instance == null)
		{
			instance = new PontajService(DatabaseSession.getInstance());
		}
		return instance;
	}

	private PontajService(DbConnection connection)
	{
		this.transaction = connection;
		this.dao = new PontajDao(connection);
	}

	public PontajDao getDao()
	{
		return dao;
	}

	/** Records a clock-in of the user now; the caller commits. */
	public void insertEntry(int agentId, String reason) throws SQLException
	{
		dao.insertEntry(agentId, 'I', DateUtils.now(), reason);
	}

	/** Records and commits a clock-out of the user now. */
	public void registerExit(int agentId)
	{
		try
		{
			dao.insertEntry(agentId, 'E', DateUtils.now(), "");
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
			rollback();
		}
	}

	/** Stores a new rule with the shifts of both lists, in one unit of work. */
	public void insertRule(String name, int beforeMinutes, int lateMinutes, int extraHours, Vector firstShifts, Vector secondShifts)
	{
		try
		{
			int ruleId = dao.insertRule(name, beforeMinutes, lateMinutes, extraHours);
			Vector all = new Vector(firstShifts);
			all.addAll(secondShifts);
			for (Object item : all)
			{
				PontajShift shift = (PontajShift) item;
				dao.insertShift(shift.start, shift.stop, ruleId, shift.type);
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
			rollback();
		}
	}

	public Vector<PlanOrarRow> getPlans()
	{
		try
		{
			Vector<PlanOrarRow> plans = dao.getPlans();
			transaction.commit();
			return plans;
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
			rollback();
			return new Vector<PlanOrarRow>();
		}
	}

	public Vector<PontajRule> getRules()
	{
		try
		{
			Vector<PontajRule> rules = dao.getRules();
			transaction.commit();
			return rules;
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
			rollback();
			return new Vector<PontajRule>();
		}
	}

	/** The entries from the start of the first day to the end of the last, oldest first. */
	public Vector<PontajEntry> getEntries(Date from, Date to)
	{
		try
		{
			Vector<PontajEntry> entries = dao.getEntries(new Timestamp(DateUtils.startOfDay(from).getTime()),
					new Timestamp(DateUtils.endOfDay(to).getTime()));
			transaction.commit();
			return entries;
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
			rollback();
			return new Vector<PontajEntry>();
		}
	}

	/** The entries register, newest first: last name, first name, reason, time. */
	public Vector<NotificationRow> getRegister(Date from, Date to)
	{
		Vector<NotificationRow> rows = new Vector<NotificationRow>();
		for (PontajEntry entry : getEntries(from, to))
		{
			String[] names = splitName(entry.name);
			String reason = entry.kind == 'I' ? "Intrare" : "Iesire";
			if (entry.reason != null && entry.reason.length() > 0)
			{
				reason += " - " + entry.reason;
			}
			rows.add(0, NotificationRow.entry(entry.id, names[0], names[1], reason, Formatters.DATE_AND_TIME_FORMAT.format(entry.moment)));
		}
		return rows;
	}

	/** The time-keeping report: name, day, entry, exit and the remarks against the rule (none: no remarks). */
	public Vector<NotificationRow> getPontajReport(Date from, Date to, PontajRule rule)
	{
		Vector<NotificationRow> rows = new Vector<NotificationRow>();
		for (Presence presence : presences(getEntries(from, to)))
		{
			Timestamp day = presence.in != null ? presence.in : presence.out;
			rows.add(NotificationRow.columns(presence.name, Formatters.DATE_FORMAT_RO.format(day), timeOf(presence.in), timeOf(presence.out),
					remarks(presence, rule)));
		}
		return rows;
	}

	/** The real-hours report: per user, the hours worked and the hours paid by the plans. */
	public Vector<RealOreRow> getRealHours(Date from, Date to)
	{
		Vector<PlanOrarRow> plans = getPlans();
		Vector<String> names = new Vector<String>();
		Hashtable<String, double[]> hours = new Hashtable<String, double[]>();
		for (Presence presence : presences(getEntries(from, to)))
		{
			double[] sums = hours.get(presence.name);
			if (sums == null)
			{
				sums = new double[2];
				hours.put(presence.name, sums);
				names.add(presence.name);
			}
			if (presence.in != null && presence.out != null)
			{
				sums[0] += (presence.out.getTime() - presence.in.getTime()) / 3600000.0;
				sums[1] += paidHours(presence, plans);
			}
		}
		Vector<RealOreRow> rows = new Vector<RealOreRow>();
		for (String name : names)
		{
			double[] sums = hours.get(name);
			rows.add(new RealOreRow(name, ColumnWidths.formatNumber(sums[0]), ColumnWidths.formatNumber(sums[1])));
		}
		return rows;
	}

	/** A user's time between an entry and the next exit; in or out is null when it is missing. */
	static final class Presence
	{
		int agentId;
		String name;
		Timestamp in;
		Timestamp out;
	}

	/** Pairs each entry with the same user's next exit, ordered by name, then time. */
	static Vector<Presence> presences(Vector<PontajEntry> entries)
	{
		Vector<Presence> presences = new Vector<Presence>();
		Hashtable<Integer, Presence> open = new Hashtable<Integer, Presence>();
		for (PontajEntry entry : entries)
		{
			Presence current = open.remove(entry.agentId);
			if (entry.kind == 'I')
			{
				if (current != null)
				{
					presences.add(current);
				}
				current = new Presence();
				current.agentId = entry.agentId;
				current.name = entry.name;
				current.in = entry.moment;
				open.put(entry.agentId, current);
			}
			else
			{
				if (current == null)
				{
					current = new Presence();
					current.agentId = entry.agentId;
					current.name = entry.name;
				}
				current.out = entry.moment;
				presences.add(current);
			}
		}
		presences.addAll(open.values());
		presences.sort((a, b) -> {
			int byName = a.name.compareToIgnoreCase(b.name);
			return byName != 0 ? byName : firstMoment(a).compareTo(firstMoment(b));
		});
		return presences;
	}

	/**
	 * How the presence keeps the rule: the shift of its day (type 1 Monday to Friday, 2 the
	 * weekend) whose start is nearest the entry; an entry earlier than the allowed minutes before
	 * the start, lateness past the allowed minutes, leaving before the stop and the overtime after
	 * it (at most the rule's overtime hours).
	 */
	static String remarks(Presence presence, PontajRule rule)
	{
		if (presence.in == null)
		{
			return "Fara intrare";
		}
		if (rule == null)
		{
			return presence.out == null ? "Fara iesire" : "";
		}
		int entry = minuteOfDay(presence.in);
		int type = isWeekend(presence.in) ? 2 : 1;
		PontajShift shift = null;
		int distance = Integer.MAX_VALUE;
		for (Object item : rule.shifts)
		{
			PontajShift candidate = (PontajShift) item;
			if (candidate.type == type && Math.abs(minuteOfDay(candidate.start) - entry) < distance)
			{
				shift = candidate;
				distance = Math.abs(minuteOfDay(candidate.start) - entry);
			}
		}
		if (shift == null)
		{
			return "Fara program";
		}
		int start = minuteOfDay(shift.start);
		int stop = minuteOfDay(shift.stop);
		if (stop <= start)
		{
			stop += 24 * 60;
		}
		Vector<String> remarks = new Vector<String>();
		if (entry < start - rule.beforeMinutes)
		{
			remarks.add("Intrare devreme " + (start - entry) + " min");
		}
		if (entry > start + rule.lateMinutes)
		{
			remarks.add("Intarziere " + (entry - start) + " min");
		}
		if (presence.out == null)
		{
			remarks.add("Fara iesire");
		}
		else
		{
			int exit = entry + (int) ((presence.out.getTime() - presence.in.getTime()) / 60000);
			if (exit < stop)
			{
				remarks.add("Plecare devreme " + (stop - exit) + " min");
			}
			int extra = Math.min(exit - stop, rule.extraHours * 60);
			if (extra > 0)
			{
				remarks.add("Ore suplimentare " + ColumnWidths.formatNumber(extra / 60.0));
			}
		}
		return remarks.isEmpty() ? "In program" : String.join(", ", remarks);
	}

	/** The paid hours of the plan that overlaps the presence most (times of day), 0 when none does. */
	static double paidHours(Presence presence, Vector<PlanOrarRow> plans)
	{
		int in = minuteOfDay(presence.in);
		int out = in + (int) ((presence.out.getTime() - presence.in.getTime()) / 60000);
		double paid = 0;
		int best = 0;
		for (PlanOrarRow plan : plans)
		{
			int start = minuteOfDay(plan.startTime);
			int stop = minuteOfDay(plan.stopTime);
			if (stop <= start)
			{
				stop += 24 * 60;
			}
			int overlap = Math.min(out, stop) - Math.max(in, start);
			if (overlap > best)
			{
				best = overlap;
				paid = plan.paidHours;
			}
		}
		return paid;
	}

	/** "Popescu Ion" as last name "Popescu" and first name "Ion". */
	static String[] splitName(String name)
	{
		int space = name.trim().indexOf(' ');
		return space < 0 ? new String[] { name.trim(), "" } : new String[] { name.trim().substring(0, space), name.trim().substring(space + 1).trim() };
	}

	private static Timestamp firstMoment(Presence presence)
	{
		return presence.in != null ? presence.in : presence.out;
	}

	private static String timeOf(Timestamp moment)
	{
		return moment == null ? "-" : Formatters.TIME_FORMAT.format(moment);
	}

	private static int minuteOfDay(Date moment)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(moment);
		return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
	}

	private static boolean isWeekend(Date moment)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(moment);
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
	}

	private void rollback()
	{
		try
		{
			transaction.rollback();
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
		}
	}
}
