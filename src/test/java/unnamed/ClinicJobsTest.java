package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.StockFixtures.button;
import static unnamed.StockFixtures.unique;
import static unnamed.StockFixtures.value;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.restaurant.gui.clinica.AnalizeReport;
import ro.ixsanix.restaurant.gui.clinica.BileteTrimitereReport;
import ro.ixsanix.restaurant.gui.clinica.DiagnosticePanel;
import ro.ixsanix.restaurant.gui.clinica.FunctiePanel;
import ro.ixsanix.restaurant.gui.clinica.MedicPanel;
import ro.ixsanix.restaurant.gui.clinica.MediciProcentePanel;

/**
 * The clinic's jobs through its screens: doctors, functions, diagnoses, percentages, and the lab
 * worklist (statuses, results, validation, bulletins, SIUI export, report, referral tickets). The
 * fixture stores analyses as a closed sale does (the last test sells them on the sale screen).
 */
public class ClinicJobsTest
{
	private static int category;
	private static int product;
	private static int patient;
	private static int payer;
	private static String payerName;
	private static String patientName;

	@BeforeClass
	public static void start() throws Exception
	{
		StockFixtures.start();
		ro.ixsanix.utils.users.gui.AdministrationPanel.currentAgent = ro.ixsanix.utils.users.gui.AdministrationPanel.currentUser;
		String section = unique("Laborator");
		NomenclatureService.getInstance().createSection(section , "" , "");
		Settings.getInstance().put("clinicaSectieAnalize" , section);
		category = NomenclatureService.getInstance().addCategory((int) value("select max(id) from sections") , unique("Biochimie") , 0 , "" , (int) value("select min(id) from taxes") , false , 0);
		product = (int) value("insert into products (name, id_categorie, price) values (?, ?, 20) returning id" , unique("Glicemie") , category);
		ComparatorUtil.getInstance().reload();
		patient = (int) value("insert into clients (city) values ('Arad') returning id");
		int card = (int) value("insert into identity_cards (cnp) values ('2900101020031') returning id");
		value("insert into pers_fizice (client_id, lastname, firstname, id_buletin) values (?, ?, 'Ana', ?) returning id" , patient , (patientName = unique("Pop")) , card);
		payer = (int) value("insert into clients (city) values ('Arad') returning id");
		payerName = unique("CAS $ Arad");
		value("insert into pers_juridice (client_id, company_name, cui) values (?, ?, 'RO77') returning id" , payer , payerName);
		value("insert into agent_groups (agent_id, group_name) select 1, 'group_sef_laborator' where not exists"
				+ " (select 1 from agent_groups where agent_id = 1 and group_name = 'group_sef_laborator') returning 1");
	}

	/** An analysis sold on a new order with a referral ticket of the payer. */
	private static int analysis() throws Exception
	{
		int order = (int) value("select coalesce(max(id_order), 100000) + 1 from order_tickets");
		int ticket = (int) value("insert into referral_tickets (id_payer, id_package, series, number, diagnostic_code, diagnostic, stamp_code, insured_code)"
				+ " values (?, ?, 'AR', ?, 'E11', 'Diabet', 'P9', 'A9') returning id" , payer , product , String.valueOf(order));
		value("insert into order_tickets (id_order, id_ticket) values (?, ?) returning id_order" , order , ticket);
		return (int) value("insert into analyses (id_order, id_client, id_product, price, min_value, max_value) values (?, ?, ?, 20, 70, 110) returning id" ,
				order , patient , product);
	}

	/** Whether a job of the printer stand-in holds the text. */
	private static boolean printed(String text) throws Exception
	{
		for (java.io.File job : new java.io.File(Settings.getInstance().get("printer.folder" , ro.prinezo.utils.noarch.FileUtils.getTempDir() + "/printer")).listFiles())
		{
			if (new String(Files.readAllBytes(job.toPath()) , "UTF-8").contains(text))
			{
				return true;
			}
		}
		return false;
	}

	private static AnalizeReport worklist()
	{
		AnalizeReport report = new AnalizeReport();
		report.doStuff();
		return report;
	}

	private static AnalizeRecord row(AnalizeReport report , int id)
	{
		for (Object row : AnalizeReport.getRecords(report))
		{
			if (((AnalizeRecord) row).id == id)
			{
				return (AnalizeRecord) row;
			}
		}
		throw new AssertionError("no analysis " + id);
	}

	private static void select(JComboBox combo , String text)
	{
		for (int i = 0; i < combo.getItemCount(); i++)
		{
			if (String.valueOf(combo.getItemAt(i)).equals(text))
			{
				combo.setSelectedIndex(i);
			}
		}
	}

	@Test
	public void doctorsFunctionsDiagnosesAndPercentagesAreStored() throws Exception
	{
		FunctiePanel functions = new FunctiePanel();
		functions.doStuff();
		button(functions , Labels.salveaza).doClick();
		String function = unique("Medic primar");
		FunctiePanel.getNameField(functions).setText(function);
		button(functions , Labels.salveaza).doClick();
		assertEquals(1 , value("select count(*) from medic_functions where name = ?" , function) , 0);

		MedicPanel medics = new MedicPanel();
		medics.doStuff();
		String name = unique("Popescu");
		MedicPanel.getLastNameField(medics).setText(name);
		MedicPanel.getFirstNameField(medics).setText("Ion");
		select(MedicPanel.getFunctionCombo(medics) , function);
		MedicPanel.getPhoneField(medics).setText("0231");
		button(medics , Labels.salveaza).doClick();
		assertEquals(1 , value("select count(*) from medics m join medic_functions f on f.id = m.id_function where m.lastname = ? and f.name = ?" , name , function) , 0);

		DiagnosticePanel diagnoses = new DiagnosticePanel();
		diagnoses.doStuff();
		String code = unique("E");
		DiagnosticePanel.getCodeField(diagnoses).setText(code);
		DiagnosticePanel.getNameField(diagnoses).setText("Diabet");
		button(diagnoses , Labels.salveaza).doClick();
		assertEquals(1 , value("select count(*) from diagnostics where code = ? and name = 'Diabet'" , code) , 0);

		MediciProcentePanel percentages = new MediciProcentePanel();
		percentages.doStuff();
		select(MediciProcentePanel.getMedicCombo(percentages) , name + " Ion");
		int medic = (int) value("select id from medics where lastname = ?" , name);
		JComboBox items = MediciProcentePanel.getItemCombo(percentages);
		for (int i = 0; i < items.getItemCount(); i++)
		{
			if (((ItemRecord) items.getItemAt(i)).id == category)
			{
				items.setSelectedIndex(i);
			}
		}
		MediciProcentePanel.getProcentField(percentages).setText("abc");
		button(percentages , Labels.salveaza).doClick();
		assertEquals(0 , value("select count(*) from medic_percentages where id_medic = ?" , medic) , 0);
		MediciProcentePanel.getProcentField(percentages).setText("12.5");
		button(percentages , Labels.salveaza).doClick();
		assertEquals(12.5 , value("select value from medic_percentages where id_medic = ? and id_category = ?" , medic , category) , 0.001);
	}

	@Test
	public void anAnalysisGoesThroughItsStatusesIsValidatedPrintedAndExported() throws Exception
	{
		int id = analysis();
		AnalizeReport report = worklist();
		AnalizeTableMouseListener menu = new AnalizeTableMouseListener(report , report);
		DialogAnswers.run(() -> new AnalizeInProgressListener(menu , row(report , id)).actionPerformed(null) , "ok");
		assertEquals(2 , value("select status from analyses where id = ?" , id) , 0);

		AnalizeReport.reload(report);
		int index = AnalizeReport.getRecords(report).indexOf(row(report , id));
		AnalizeReport.getTableModel(report).setValueAt(95.0 , index , 2);
		assertEquals(95 , value("select value from analyses where id = ? and status = 4" , id) , 0.001);

		row(report , id).selected = true;
		AnalizeReport.getTableModel(report).fireTableDataChanged();
		List<String> messages = DialogAnswers.run(() -> button(report , "Valideaza").doClick() , "yes" , "ok");
		assertTrue(messages.toString() , messages.contains("Validam 1 analize finalizate"));
		assertEquals(5 , value("select status from analyses where id = ?" , id) , 0);

		row(report , id).selected = true;
		AnalizeReport.getTableModel(report).fireTableDataChanged();
		messages = DialogAnswers.run(() -> button(report , "Tipareste buletine").doClick() , "yes" , "ok");
		assertTrue(messages.toString() , printed(patientName));
		assertEquals(1 , value("select count(*) from patient_documents where id_client = ? and doc_type = 'Buletin analize'" , patient) , 0);

		ExportPopupMouseListener export = new ExportPopupMouseListener(report , report);
		assertTrue(DialogAnswers.run(() -> new ExportSiuiXmlListener(export).actionPerformed(null) , "ok").contains("Alegeti o casa de sanatate"));
		select(AnalizeReport.getInsurerCombo(report) , payerName);
		DialogAnswers.run(() -> new ExportSiuiXmlListener(export).actionPerformed(null) , "ok");
		String xml = new String(Files.readAllBytes(Paths.get("tmp/export_SIUI.xml")) , "UTF-8");
		assertTrue(xml , xml.contains("platitor=\"" + payerName + "\"") && xml.contains("cnp=\"2900101020031\"") && xml.contains("pret=\"20.00\""));

		DialogAnswers.run(() -> button(report , "Raport").doClick() , "ok");
		assertTrue(printed("RO77 | " + payerName + " | "));
	}

	@Test
	public void aPlainUserCannotValidateAndTheTicketsListShowsTheTicket() throws Exception
	{
		int id = analysis();
		AnalizeReport report = worklist();
		int index = AnalizeReport.getRecords(report).indexOf(row(report , id));
		AnalizeReport.getTableModel(report).setValueAt(80.0 , index , 2);
		value("delete from agent_groups where agent_id = 1 and group_name = 'group_sef_laborator' returning 1");
		try
		{
			assertTrue(!AnalizeReport.getTableModel(report).isCellEditable(index , 2));
			row(report , id).selected = true;
			AnalizeReport.getTableModel(report).fireTableDataChanged();
			assertTrue(DialogAnswers.run(() -> button(report , "Valideaza").doClick() , "ok").contains("Nu aveti acces la aceasta functie"));
			assertEquals(4 , value("select status from analyses where id = ?" , id) , 0);
		}
		finally
		{
			value("insert into agent_groups (agent_id, group_name) values (1, 'group_sef_laborator') returning 1");
		}

		BileteTrimitereReport tickets = new BileteTrimitereReport();
		tickets.doStuff();
		boolean found = false;
		for (Object row : BileteTrimitereReport.getTable(tickets).data)
		{
			found |= ((AddressRecord) row).street.contains(payerName);
		}
		assertTrue(found);
	}

	@Test
	public void theReferralTicketFormChecksThePayersMonthlyCreditAndItsFields() throws Exception
	{
		value("update pers_juridice set credit = 10 where client_id = ? returning 1" , payer);
		analysis();
		String code = unique("J");
		value("insert into diagnostics (name, code) values ('Astm', ?) returning id" , code);
		ClinicaData.getInstance().notifyListeners(77);
		TicketFormPanel form = new TicketFormPanel();
		select(form.platitori , payerName);
		List<String> messages = DialogAnswers.run(() -> button(form , Labels.salveaza).doClick() , "no");
		assertEquals("[Credit depasit in luna in curs!! Continuam]" , messages.toString());
		messages = DialogAnswers.run(() -> button(form , Labels.salveaza).doClick() , "yes" , "ok");
		assertEquals("Completati seria biletului" , messages.get(1));
		form.serie.setText("AR");
		form.numar.setText("12a");
		assertEquals("Completati numarul biletului" , DialogAnswers.run(() -> button(form , Labels.salveaza).doClick() , "yes" , "ok").get(1));
		form.numar.setText("12");
		form.codDiagnostic.setText(code.toLowerCase() + " ");
		new DiagnosticCodeFocusListener(form).focusLost(null);
		assertEquals("Astm" , form.denDiagnostic.getText());
		form.codParafa.setText("P1");
		form.codAsigurat.setText("A1");
		DialogAnswers.run(() -> button(form , Labels.salveaza).doClick() , "yes");
		assertTrue(form.save);
		value("update pers_juridice set credit = 0 where client_id = ? returning 1" , payer);
	}

	@Test
	public void aPatientsListAndAttachedDocumentAreKeptAndOpened() throws Exception
	{
		ro.ixsanix.clienti.ClientPersFizica client = GroupManager.getInstance().getClientById(patient);
		NamePair pair = new NamePair();
		pair.key = unique("Glicemie");
		pair.value = " x 1";
		java.util.Vector names = new java.util.Vector();
		names.add(pair);
		DbSession.printList(client , names , ro.ixsanix.utils.users.gui.AdministrationPanel.currentUser , null);
		assertTrue(printed(pair.key + " x 1"));
		java.io.File odt = new java.io.File(ro.prinezo.utils.noarch.FileUtils.getCurrentDir() + java.io.File.separator + ProfileSettings.getInstance().documentsDir , unique("fisa") + ".odt");
		odt.getParentFile().mkdirs();
		Files.write(odt.toPath() , "odt".getBytes("UTF-8"));
		DialogAnswers.run(() -> DbSession.attachDocument(client , odt.getName() , "Fisa pacient") , "ok");
		GeneratedDocument document = (GeneratedDocument) GroupManager.getInstance().getDocuments(patient).firstElement();
		assertEquals("Fisa pacient" , document.title);
		java.io.File[] opened = new java.io.File[1];
		DialogAnswers.run(() -> opened[0] = DocumentOpener.open(document.content , "123.odt") , "ok");
		assertEquals("odt" , new String(Files.readAllBytes(opened[0].toPath()) , "UTF-8"));
		odt.delete();
	}

	@Test
	public void thePatientsSheetShowsItsOrdersNotesAndAccountValue() throws Exception
	{
		int order = (int) value("insert into orders (id_client, total, details, closed) values (?, 35, 'fara sare', now()) returning id" , patient);
		value("insert into order_lines (id_order, id_product, name, quantity, price) values (?, 0, 'Consult', 1, 35) returning id" , order);
		int other = (int) value("insert into orders (id_client, opened, closed) values (?, now() - interval '1 hour', now()) returning id" , patient);
		value("insert into order_lines (id_order, id_product, name, quantity, price) values (?, 0, 'Ecograf', 2, 5) returning id" , other);
		boolean details = ProfileSettings.getInstance().showDetails;
		ProfileSettings.getInstance().showDetails = true;
		ClientPanel sheet = new ClientPanel((ro.ixsanix.clienti.ClientPersFizica) GroupManager.getInstance().getClient(patient));
		java.util.List<String> texts = new java.util.ArrayList<String>();
		java.util.Deque<java.awt.Component> left = new java.util.ArrayDeque<java.awt.Component>(java.util.Collections.singleton(sheet));
		while (!left.isEmpty())
		{
			java.awt.Component component = left.pop();
			if (component instanceof javax.swing.JLabel)
			{
				texts.add(((javax.swing.JLabel) component).getText());
			}
			if (component instanceof javax.swing.JTable && ((javax.swing.JTable) component).getColumnName(0).equals("Observatii"))
			{
				assertEquals("fara sare" , ((javax.swing.JTable) component).getValueAt(0 , 0));
				texts.add("Observatii " + order);
			}
			for (int row = 0; component instanceof javax.swing.JTable && ((javax.swing.JTable) component).getColumnCount() == 5
					&& row < ((javax.swing.JTable) component).getRowCount(); row++)
			{
				texts.add(((javax.swing.JTable) component).getValueAt(row , 0) + " " + ((javax.swing.JTable) component).getValueAt(row , 1));
			}
			if (component instanceof java.awt.Container)
			{
				left.addAll(java.util.Arrays.asList(((java.awt.Container) component).getComponents()));
			}
		}
		ProfileSettings.getInstance().showDetails = details;
		assertTrue(texts.toString() , texts.contains(ColumnWidths.formatAmount(35)) && texts.contains("Observatii " + order));
		// the history (Istoric): observation, operator, table, total and product of each line
		assertTrue(texts.toString() , texts.contains("fara sare,,," + ColumnWidths.formatAmount(35) + " Consult")
				&& texts.contains(",,," + ColumnWidths.formatAmount(0) + " Ecograf"));
	}
	@Test
	public void analysesChosenOnTheSaleScreenAreThePatientsWhenTheOrderCloses() throws Exception
	{
		FrontOfficeTest.start();
		String analysis = ComparatorUtil.getInstance().findProduct(product).getName();
		TableActionsPanel sale = FrontOfficeTest.open(FrontOfficeTest.table() , FrontOfficeTest.product(4));
		TableActionsPanel anonymous = FrontOfficeTest.open(FrontOfficeTest.table());
		FrontOfficeTest.logic.assignClient(sale.order , patient , "");
		for (TableActionsPanel panel : new TableActionsPanel[] { sale , anonymous })
		{
			try (DialogRobot robot = new DialogRobot(d -> {
				FrontOfficeTest.click(d , analysis);
				d.dispose();
			}))
			{
				FrontOfficeTest.click(panel , "Analize");
			}
			assertTrue(FrontOfficeTest.logic.closeOrder(panel.order , panel.table) >= 0);
		}
		assertEquals(1 , value("select count(*) from analyses where id_order = ?" , sale.order.getId()) , 0);
		int id = (int) value("select id from analyses where id_order = ? and id_client = ? and id_product = ? and price = 20 and status = 1" , sale.order.getId() , patient , product);
		assertEquals(analysis , row(worklist() , id).analysis);
		assertEquals(0 , value("select count(*) from analyses where id_order = ?" , anonymous.order.getId()) , 0);
	}
}
