package unnamed;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;
import java.util.Vector;

import org.junit.Test;

import ro.ixsanix.pontaj.PontajEntry;
import ro.ixsanix.pontaj.PontajRule;

/** How entries pair into presences, how a presence keeps a rule, and which plan pays it. */
public class PontajServiceTest
{
	private static int nextId;

	@Test
	public void eachEntryPairsWithTheSameUsersNextExit()
	{
		Vector<PontajEntry> entries = new Vector<PontajEntry>();
		entries.add(entry(1, "Bob", 'I', "2021-03-01 08:00:00"));
		entries.add(entry(2, "Ana", 'I', "2021-03-01 08:05:00"));
		entries.add(entry(1, "Bob", 'E', "2021-03-01 12:00:00"));
		entries.add(entry(2, "Ana", 'I', "2021-03-01 13:00:00"));
		entries.add(entry(2, "Ana", 'E', "2021-03-01 16:00:00"));
		entries.add(entry(1, "Bob", 'E', "2021-03-01 17:00:00"));
		Vector<PontajService.Presence> presences = PontajService.presences(entries);
		assertEquals("Ana 08:05-null, Ana 13:00-16:00, Bob 08:00-12:00, Bob null-17:00", describe(presences));
	}

	@Test
	public void lateEntryAndOvertimeBeyondTheAllowedMinutesAreNoted()
	{
		PontajRule rule = rule(10, 5, 1);
		assertEquals("In program", PontajService.remarks(presence("2021-03-01 09:05:00", "2021-03-01 17:00:00"), rule));
		assertEquals("Intarziere 6 min", PontajService.remarks(presence("2021-03-01 09:06:00", "2021-03-01 17:00:00"), rule));
		assertEquals("Intrare devreme 11 min, Plecare devreme 30 min",
				PontajService.remarks(presence("2021-03-01 08:49:00", "2021-03-01 16:30:00"), rule));
		assertEquals("Ore suplimentare 1.00", PontajService.remarks(presence("2021-03-01 09:00:00", "2021-03-01 19:30:00"), rule));
		assertEquals("Fara iesire", PontajService.remarks(presence("2021-03-01 09:00:00", null), rule));
	}

	@Test
	public void theWeekendUsesItsOwnShiftsAndAMissingEntryIsNoted()
	{
		PontajRule rule = rule(0, 0, 0);
		assertEquals("Fara program", PontajService.remarks(presence("2021-03-06 09:00:00", "2021-03-06 17:00:00"), rule));
		rule.shifts.add(PontajJobsTest.shift("10:00", "14:00", 2));
		assertEquals("In program", PontajService.remarks(presence("2021-03-06 10:00:00", "2021-03-06 15:00:00"), rule));
		assertEquals("Fara intrare", PontajService.remarks(presence(null, "2021-03-06 15:00:00"), rule));
		assertEquals("", PontajService.remarks(presence("2021-03-06 10:00:00", "2021-03-06 15:00:00"), null));
	}

	@Test
	public void thePlanThatOverlapsMostPaysAndNoneOverlappingPaysNothing()
	{
		Vector<PlanOrarRow> plans = new Vector<PlanOrarRow>();
		plans.add(plan("06:00", "14:00", 8));
		plans.add(plan("14:00", "22:00", 7));
		plans.add(plan("22:00", "06:00", 9));
		assertEquals(8, PontajService.paidHours(presence("2021-03-01 07:00:00", "2021-03-01 15:00:00"), plans), 0);
		assertEquals(7, PontajService.paidHours(presence("2021-03-01 12:00:00", "2021-03-01 20:00:00"), plans), 0);
		assertEquals(9, PontajService.paidHours(presence("2021-03-01 23:00:00", "2021-03-02 05:00:00"), plans), 0);
		assertEquals(0, PontajService.paidHours(presence("2021-03-01 07:00:00", "2021-03-01 15:00:00"), new Vector<PlanOrarRow>()), 0);
	}

	@Test
	public void aNameSplitsIntoLastAndFirstName()
	{
		assertEquals("Popescu|Ion Vasile", String.join("|", PontajService.splitName("Popescu Ion Vasile")));
		assertEquals("Administrator|", String.join("|", PontajService.splitName("Administrator")));
	}

	private static PontajRule rule(int before, int late, int extra)
	{
		PontajRule rule = new PontajRule();
		rule.beforeMinutes = before;
		rule.lateMinutes = late;
		rule.extraHours = extra;
		rule.shifts.add(PontajJobsTest.shift("09:00", "17:00", 1));
		rule.shifts.add(PontajJobsTest.shift("20:00", "23:00", 1));
		return rule;
	}

	private static PlanOrarRow plan(String start, String stop, double paid)
	{
		PontajShift times = PontajJobsTest.shift(start, stop, 1);
		PlanOrarRow plan = new PlanOrarRow();
		plan.startTime = times.start;
		plan.stopTime = times.stop;
		plan.paidHours = paid;
		return plan;
	}

	private static PontajService.Presence presence(String in, String out)
	{
		PontajService.Presence presence = new PontajService.Presence();
		presence.in = in == null ? null : Timestamp.valueOf(in);
		presence.out = out == null ? null : Timestamp.valueOf(out);
		return presence;
	}

	private static PontajEntry entry(int agentId, String name, char kind, String moment)
	{
		PontajEntry entry = new PontajEntry();
		entry.id = ++nextId;
		entry.agentId = agentId;
		entry.name = name;
		entry.kind = kind;
		entry.moment = Timestamp.valueOf(moment);
		return entry;
	}

	private static String describe(Vector<PontajService.Presence> presences)
	{
		StringBuilder text = new StringBuilder();
		for (PontajService.Presence presence : presences)
		{
			text.append(text.length() > 0 ? ", " : "").append(presence.name).append(' ')
					.append(presence.in == null ? "null" : DateUtils.formatTime(presence.in)).append('-')
					.append(presence.out == null ? "null" : DateUtils.formatTime(presence.out));
		}
		return text.toString();
	}
}
