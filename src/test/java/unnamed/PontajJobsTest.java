package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.pontaj.PontajEntry;
import ro.ixsanix.pontaj.PontajRule;
import ro.ixsanix.pontaj.gui.IntrariClienti;
import ro.ixsanix.pontaj.gui.PlanOrarList;
import ro.ixsanix.pontaj.gui.PontajRealOreReport;
import ro.ixsanix.pontaj.gui.PontajReport;
import ro.ixsanix.pontaj.gui.PontajRuleList;
import ro.ixsanix.pontaj.gui.PontajShiftPanel;
import ro.ixsanix.utils.users.gui.AdministrationPanel;

/** The time-keeping jobs, run through the screens and listeners on the test database. */
public class PontajJobsTest
{
	private static final PontajService service = PontajService.getInstance();

	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	@Test
	public void aPlanIsAddedChangedAndDeleted() throws Exception
	{
		PlanOrarList list = new PlanOrarList();
		list.doStuff();
		fillPlan(list, "06:13", "14:13", "7.5");
		new PlanOrarSaveListener(list, list).actionPerformed(null);
		PlanOrarRow plan = findPlan("06:13", 7.5);
		assertNotNull(plan);
		PlanOrarList.setSelectedPlan(list, plan);
		PlanOrarList.getPaidHoursField(list).setText("6");
		new PlanOrarSaveListener(list, list).actionPerformed(null);
		assertEquals(plan.entryId, findPlan("06:13", 6).entryId);
		PlanOrarList.setSelectedPlan(list, findPlan("06:13", 6));
		DialogAnswers.run(() -> new PlanOrarDeleteListener(list, list).actionPerformed(null), "yes");
		assertNull(findPlan("06:13", 6));
	}

	@Test
	public void aWrongTimeStoresNoPlan() throws Exception
	{
		PlanOrarList list = new PlanOrarList();
		list.doStuff();
		fillPlan(list, "25:99", "14:14", "7");
		List<String> messages = DialogAnswers.run(() -> new PlanOrarSaveListener(list, list).actionPerformed(null), "ok");
		assertEquals("[Camp Ora start incorect]", messages.toString());
		assertNull(findPlan("14:14", 7));
	}

	@Test
	public void aRuleIsStoredWithItsShiftsChangedAndDeleted() throws Exception
	{
		PontajRuleList list = new PontajRuleList();
		list.doStuff();
		PontajShiftPanel week = PontajRuleList.firstShiftList(list);
		PontajShiftPanel weekend = PontajRuleList.secondShiftList(list);
		addShift(week, "09:00", "17:00");
		addShift(weekend, "10:00", "14:00");
		String name = "Regula " + System.nanoTime();
		fillRule(list, name, "15", "5", "2");
		new RuleSaveListener(list, list).actionPerformed(null);
		PontajRule rule = findRule(name);
		assertEquals(5, rule.lateMinutes);
		assertEquals(2, rule.shifts.size());
		list.setSelectedRule(rule);
		PontajShiftPanel.setSelectedShift(weekend, weekend.shiftAt(0));
		DialogAnswers.run(() -> new ShiftDeleteListener(weekend, weekend).actionPerformed(null), "yes");
		PontajRuleList.lateField(list).setText("10");
		new RuleSaveListener(list, list).actionPerformed(null);
		rule = findRule(name);
		assertEquals(10, rule.lateMinutes);
		assertEquals(1, rule.shifts.size());
		list.setSelectedRule(rule);
		DialogAnswers.run(() -> new RuleDeleteListener(list, list).actionPerformed(null), "yes");
		assertNull(findRule(name));
	}

	@Test
	public void aRuleWithoutNameIsRefused() throws Exception
	{
		PontajRuleList list = new PontajRuleList();
		list.doStuff();
		fillRule(list, " ", "15", "5", "2");
		List<String> messages = DialogAnswers.run(() -> new RuleSaveListener(list, list).actionPerformed(null), "ok");
		assertEquals("[Nume incorect]", messages.toString());
	}

	@Test
	public void theReportJudgesEachPresenceAgainstTheRuleAndGoesToExcel() throws Exception
	{
		Agent agent = newAgent("Raport" + System.nanoTime() + " Ion");
		entry(agent, 'I', "2021-03-01 09:20:00");
		entry(agent, 'E', "2021-03-01 17:30:00");
		Vector week = new Vector();
		week.add(shift("09:00", "17:00", 1));
		String ruleName = "Regula raport " + System.nanoTime();
		service.insertRule(ruleName, 15, 5, 2, week, new Vector());
		PontajReport report = new PontajReport();
		report.doStuff();
		setPeriod(report, "01-03-2021");
		PontajRule rule = findRule(ruleName);
		for (int i = 0; i < report.ruleCombo.getItemCount(); i++)
		{
			if (report.ruleCombo.getItemAt(i).toString().equals(ruleName))
			{
				report.ruleCombo.setSelectedIndex(i);
			}
		}
		new ReportRefresher(report).refresh();
		NotificationRow row = (NotificationRow) rowOf(report.model.data, agent.name);
		assertEquals("09:20", row.getThirdColumn());
		assertEquals("17:30", row.getFourthColumn());
		assertEquals("Intarziere 20 min, Ore suplimentare 0.50", row.fifthColumn);
		assertEquals(rule.name, PontajReport.getSummaries(report).get("Regula"));
		File[] file = new File[1];
		DialogAnswers.run(() -> file[0] = report.exportExcel(), "ok");
		Sheet sheet = Workbook.getWorkbook(file[0]).getSheet(0);
		assertEquals("Observatii", sheet.getCell(4, 0).getContents());
		assertTrue(sheet.findCell(agent.name) != null);
		file[0].delete();
	}

	@Test
	public void theRealHoursAddUpWorkedAndPaidHours() throws Exception
	{
		Agent agent = newAgent("Ore" + System.nanoTime() + " Ana");
		entry(agent, 'I', "2021-04-06 02:00:00");
		entry(agent, 'E', "2021-04-06 04:30:00");
		entry(agent, 'I', "2021-04-07 02:00:00");
		PlanOrarList plans = new PlanOrarList();
		plans.doStuff();
		fillPlan(plans, "01:50", "04:10", "2.25");
		new PlanOrarSaveListener(plans, plans).actionPerformed(null);
		PontajRealOreReport report = new PontajRealOreReport();
		report.doStuff();
		report.fromField.setText("06-04-2021");
		report.toField.setText("07-04-2021");
		new RealOreReportRefreshAction(report).refresh();
		RealOreRow row = (RealOreRow) rowOf(report.model.data, agent.name);
		assertEquals("2.50", row.workedHours);
		assertEquals("2.25", row.paidHours);
		new RealOreReportClearAction(report).refresh();
		assertEquals(0, report.model.getRowCount());
	}

	@Test
	public void clockingInAndOutByCodeRecordsTheEntries() throws Exception
	{
		Agent agent = newAgent("Pontaj" + System.nanoTime() + " Dan");
		JPanel screen = new JPanel();
		List<String> in = DialogAnswers.run(() -> new EntryRegistrationListener(screen).actionPerformed(null), agent.value, "ok");
		List<String> out = DialogAnswers.run(() -> new ExitRegistrationListener(screen).actionPerformed(null), agent.value, "ok");
		assertEquals("[Intrare inregistrata pentru " + agent.name + "]", in.toString());
		assertEquals("[Iesire inregistrata pentru " + agent.name + "]", out.toString());
		StringBuilder kinds = new StringBuilder();
		for (PontajEntry entry : service.getEntries(DateUtils.today(), DateUtils.today()))
		{
			if (entry.agentId == agent.id)
			{
				kinds.append(entry.kind);
			}
		}
		assertEquals("IE", kinds.toString());
		List<String> unknown = DialogAnswers.run(() -> new EntryRegistrationListener(screen).actionPerformed(null), "no such code", "ok");
		assertEquals("[Utilizator inexistent]", unknown.toString());
	}

	@Test
	public void theRegisterListsAndDeletesEntries() throws Exception
	{
		Agent agent = newAgent("Registru" + System.nanoTime() + " Maria Elena");
		entry(agent, 'I', "2021-05-10 08:00:00");
		IntrariClienti register = new IntrariClienti();
		register.doStuff();
		setPeriod(register, "10-05-2021");
		new IntrariClientiUpdateAction(register).refresh();
		NotificationRow row = null;
		for (Object item : IntrariClienti.getTableModel(register).data)
		{
			if (((NotificationRow) item).lastName.equals(agent.name.split(" ")[0]))
			{
				row = (NotificationRow) item;
			}
		}
		assertEquals("Maria Elena", row.getFirstName());
		assertEquals("Intrare", row.getReason());
		assertEquals("10.05.2021 08:00", row.time);
		AdministrationPanel.currentUser = agent;
		NotificationRow chosen = row;
		DialogAnswers.run(() -> new IntrariClientiDeleteAction(new IntrariClientiPopupListener(register, register), chosen, new JPopupMenu())
				.actionPerformed(null), "yes");
		for (Object item : IntrariClienti.getTableModel(register).data)
		{
			assertTrue(((NotificationRow) item).id != chosen.id);
		}
		assertEquals(1, count("select count(*) from user_log where agent_id = " + agent.id + " and operation like 'Sters intrare: %'"));
	}

	private static void setPeriod(ro.ixsanix.pontaj.gui.PontajReportPanel report, String day)
	{
		report.fromField.setText(day);
		report.toField.setText(day);
	}

	private static Object rowOf(Vector rows, String name)
	{
		for (Object row : rows)
		{
			if (row instanceof NotificationRow && name.equals(((NotificationRow) row).firstColumn)
					|| row instanceof RealOreRow && name.equals(((RealOreRow) row).name))
			{
				return row;
			}
		}
		return null;
	}

	private static void fillPlan(PlanOrarList list, String start, String stop, String paid)
	{
		PlanOrarList.getStartField(list).setText(start);
		PlanOrarList.getStopField(list).setText(stop);
		PlanOrarList.getPaidHoursField(list).setText(paid);
	}

	private static PlanOrarRow findPlan(String start, double paid)
	{
		for (PlanOrarRow plan : service.getPlans())
		{
			if (ro.prinezo.utils.noarch.Formatters.TIME_FORMAT.format(plan.startTime).equals(start) && plan.paidHours == paid)
			{
				return plan;
			}
		}
		return null;
	}

	private static void fillRule(PontajRuleList list, String name, String before, String late, String extra)
	{
		PontajRuleList.nameField(list).setText(name);
		PontajRuleList.beforeField(list).setText(before);
		PontajRuleList.lateField(list).setText(late);
		PontajRuleList.extraField(list).setText(extra);
	}

	private static PontajRule findRule(String name)
	{
		for (PontajRule rule : service.getRules())
		{
			if (rule.name.equals(name))
			{
				return rule;
			}
		}
		return null;
	}

	private static void addShift(PontajShiftPanel panel, String start, String stop)
	{
		PontajShiftPanel.startField(panel).setText(start);
		PontajShiftPanel.stopField(panel).setText(stop);
		new ShiftSaveListener(panel, panel).actionPerformed(null);
	}

	static PontajShift shift(String start, String stop, int type)
	{
		PontajShift shift = new PontajShift();
		shift.start = new Timestamp(DateUtils.withTime(DateUtils.today(), start).getTime());
		shift.stop = new Timestamp(DateUtils.withTime(DateUtils.today(), stop).getTime());
		shift.type = type;
		return shift;
	}

	private static Agent newAgent(String name) throws SQLException
	{
		String code = "t" + System.nanoTime();
		try (PreparedStatement statement = DatabaseSession.getInstance().connection.prepareStatement("insert into agents (name, auth_code) values (?, ?)"))
		{
			statement.setString(1, name);
			statement.setString(2, code);
			statement.execute();
		}
		DatabaseSession.getInstance().commit();
		return AgentManager.getInstance().findByAuthCode(code);
	}

	private static void entry(Agent agent, char kind, String moment) throws SQLException
	{
		service.getDao().insertEntry(agent.id, kind, Timestamp.valueOf(moment), "");
		service.transaction.commit();
	}

	private static int count(String sql) throws SQLException
	{
		try (PreparedStatement statement = DatabaseSession.getInstance().connection.prepareStatement(sql); ResultSet rs = statement.executeQuery())
		{
			rs.next();
			int count = rs.getInt(1);
			DatabaseSession.getInstance().commit();
			return count;
		}
	}
}
