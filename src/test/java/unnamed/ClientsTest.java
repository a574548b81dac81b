/*
 * Client records through the client forms, the dialog and the list: stored and read back, the
 * entries the forms refuse, the import look-up by name, the age rule and the list search.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.clienti.gui.PersFizicaAddEditPanel;
import ro.ixsanix.clienti.gui.PersJuridicaAddEditPanel;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.address.AddressFieldType;
import ro.ixsanix.utils.address.AddressesPanelMultiLineReadOnly;
import ro.ixsanix.utils.address.StructuredAddress;

public class ClientsTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	/** The text field that follows the label in the form, as a user finds it. */
	static JTextField field(Container form, String label)
	{
		Component[] parts = form.getComponents();
		for (int i = 0; i < parts.length - 1; i++)
		{
			if (parts[i] instanceof JLabel && ((JLabel) parts[i]).getText().equals(label))
			{
				return (JTextField) parts[i + 1];
			}
		}
		throw new AssertionError(label);
	}

	static AddressesPanelMultiLineReadOnly addresses(Container form)
	{
		for (Component part : form.getComponents())
		{
			if (part instanceof AddressesPanelMultiLineReadOnly)
			{
				return (AddressesPanelMultiLineReadOnly) part;
			}
		}
		throw new AssertionError("no address list");
	}

	@Test
	public void aPersonEnteredInTheFormIsStoredWithCardAndAddressAndReadBack()
	{
		String name = "Pers" + System.nanoTime();
		PersFizicaAddEditPanel form = new PersonPanelFactory().createPhysicalPersonPanel();
		field(form, "Nume *").setText(name);
		field(form, "Prenume").setText("Ana");
		field(form, "CNP").setText("2900101123456");
		field(form, "Serie BI/CI").setText("XT");
		field(form, "Numar BI/CI").setText("654321");
		field(form, "Emis de").setText("SPCLEP Cluj");
		field(form, "Telefon mobil").setText("0744000111");
		StructuredAddress address = new StructuredAddress();
		address.setField(AddressFieldType.CITY, "Cluj-Napoca");
		address.setField(AddressFieldType.STREET_NAME, "Horea");
		AddressesPanelMultiLineReadOnly list = addresses(form);
		list.added.add(AddressListItem.fromPart(new AddressHolder(address, "Adresa")));
		AddressesPanelMultiLineReadOnly.refreshPanel(list);
		int id = form.save();

		ClientPersFizica stored = (ClientPersFizica) GroupManager.getInstance().getClient(id);
		assertEquals(name + " Ana", stored.toString());
		assertEquals("2900101123456", GroupManager.getInstance().getCnp(stored));
		assertEquals("XT", GroupManager.getInstance().findBiCi(stored.getIdBuletin()).getSeria());
		assertEquals("0744000111", stored.getTelefonMobil());
		assertEquals("Cluj-Napoca", AddressDao.loadAddresses(stored).get(0).getAddress().getField(AddressFieldType.CITY));
		assertTrue(stored.getAddressAsString().contains("Horea"));

		form.setClient(stored);
		field(form, "Telefon mobil").setText("0744000222");
		assertEquals(id, form.save());
		assertEquals("0744000222", GroupManager.getInstance().getClient(id).getTelefonMobil());
		assertEquals(1, AddressDao.loadAddresses(stored).size());
	}

	@Test
	public void theDialogOffersANewCompanyAndKeepsItsId()
	{
		ClientDialogHelper helper = new ClientDialogHelper(null, null, true, new ClientPanelFactory());
		assertEquals(2, helper.forms.getTabCount());
		PersJuridicaAddEditPanel form = (PersJuridicaAddEditPanel) ((javax.swing.JScrollPane) helper.forms.getSelectedComponent()).getViewport().getView();
		String name = "Firma" + System.nanoTime();
		field(form, "Denumire *").setText(name);
		field(form, "CUI").setText("RO123");
		field(form, "Zile scadenta").setText("15");
		helper.save();

		ClientPersJuridica stored = (ClientPersJuridica) GroupManager.getInstance().getClient(helper.clientId);
		assertEquals(name, stored.getCompanyName());
		assertEquals(15, stored.getNrZileScadenta());
		assertEquals(stored.getId(), GroupManager.getClientDao().findClientByName(name.toUpperCase()).getId());
	}

	@Test
	public void theFormsRefuseWrongEntries()
	{
		PersFizicaAddEditPanel person = new PersFizicaAddEditPanel();
		assertEquals("Completati numele", person.check());
		field(person, "Nume *").setText("X");
		field(person, "CNP").setText("123");
		assertEquals("CNP-ul are 13 cifre", person.check());
		field(person, "CNP").setText("");
		field(person, "Data nasterii (zz-ll-aaaa)").setText("31-02-1990");
		assertEquals("Data nasterii incorecta", person.check());
		PersJuridicaAddEditPanel company = new PersJuridicaAddEditPanel();
		assertEquals("Completati denumirea firmei", company.check());
		field(company, "Denumire *").setText("Y");
		field(company, "Zile scadenta").setText("zece");
		assertEquals("Zilele de scadenta nu sunt un numar", company.check());
	}

	@Test
	public void importedPersonsAreFoundByNameIgnoringCaseAndSpaces() throws Exception
	{
		String name = "Import" + System.nanoTime();
		int id = GroupManager.getClientDao().createClient(name, " ", "", 1, "", -1, -1, -1, "", "", "", "", "", "", "", "", new Date(), null, new Date(), "");
		Client found = GroupManager.getClientDao().findClientByName(" " + name.toLowerCase() + " ");
		assertEquals(id, found.getId());
		assertNull(GroupManager.getClientDao().findClientByName(name + "x"));
	}

	@Test
	public void theAgeComesFromTheBirthDateElseFromTheCnp()
	{
		Calendar birth = Calendar.getInstance();
		birth.setTime(GroupManager.birthDateOf("5010228123456"));
		assertEquals(2001, birth.get(Calendar.YEAR));
		birth.setTime(GroupManager.birthDateOf("1850315123456"));
		assertEquals(1985, birth.get(Calendar.YEAR));
		assertEquals(Calendar.MARCH, birth.get(Calendar.MONTH));
		assertNull(GroupManager.birthDateOf("2991332123456"));
		assertNull(GroupManager.birthDateOf("abc"));
		ClientPersFizica person = new ClientPersFizica();
		Calendar tenYearsAgo = Calendar.getInstance();
		tenYearsAgo.add(Calendar.YEAR, -10);
		tenYearsAgo.add(Calendar.DAY_OF_MONTH, 1);
		person.setDataNasterii(tenYearsAgo.getTime());
		assertEquals("9", GroupManager.getInstance().getAge(person));
		assertEquals("", GroupManager.getInstance().getAge(new ClientPersFizica()));
	}

	@Test
	public void theClientListFindsByNameFiscalCodePhoneOrCity()
	{
		ClientPersJuridica company = new ClientPersJuridica();
		company.setCompanyName("Gamma SRL");
		company.setCui("RO998877");
		company.setTelefonMobil("0755123123");
		company.setCity("Iasi");
		assertTrue(ClientsPanel.matches(company, "gamma"));
		assertTrue(ClientsPanel.matches(company, "9988"));
		assertTrue(ClientsPanel.matches(company, " 0755 "));
		assertTrue(ClientsPanel.matches(company, "IASI"));
		assertTrue(!ClientsPanel.matches(company, "Brasov"));
	}

	@Test
	public void theChooserGivesTheClientPickedInTheList() throws Exception
	{
		String name = "Ales" + System.nanoTime();
		int id = GroupManager.getClientDao().createClient(name, "Maria", "", 0, "", 0, 0, 0, "", "", "", "", "", "", "", "", null, null, null, "");
		ClientsPanel list = new ClientsPanel();
		list.chooser = new javax.swing.JDialog();
		list.doStuff();
		list.search.setText(name.toLowerCase());
		assertEquals(1, list.model.getRowCount());
		list.table.setRowSelectionInterval(0, 0);
		list.choose();
		assertEquals(id, list.selected);
		assertEquals(name + " Maria", list.selectedClient.toString());
	}
	@Test
	public void theClientsSheetButtonShowsItsNotesAndInvoicesFromItsFirstRecord() throws Exception
	{
		FrontOfficeTest.start();
		ClientPersJuridica client = InvoicingTest.company("RO" + System.nanoTime());
		ro.ixsanix.restaurant.logic.RestLogic logic = ro.ixsanix.restaurant.logic.RestLogic.getInstance();
		ro.ixsanix.utils.Order order = logic.createOrder(FrontOfficeTest.table(), null);
		logic.addSale(order, FrontOfficeTest.product(7), 2, 7, "");
		logic.assignClient(order, client.getId(), "");
		ro.ixsanix.facturi.gui.FacturiPanel invoicing = InvoicingTest.screen();
		InvoicingTest.editor(invoicing, client, InvoicingTest.product(11.9, 19), "3");
		InvoicingTest.drive(() -> InvoicingTest.save(ro.ixsanix.facturi.gui.FacturiPanel.getEntryModel(invoicing), "Factura achitata"), "=35.70", "ok");

		ClientsPanel list = new ClientsPanel();
		list.doStuff();
		assertEquals("[" + Labels.alegetiUnClient + "]", InvoicingTest.drive(() -> StockFixtures.button(list, "Fisa client").doClick(), "ok").toString());
		list.search.setText(client.getCompanyName());
		list.table.setRowSelectionInterval(0, 0);
		ClientReportPanel[] shown = new ClientReportPanel[1];
		InvoicingTest.drive(() -> StockFixtures.button(list, "Fisa client").doClick(), (java.util.function.Consumer<javax.swing.JDialog>) d -> {
			shown[0] = DialogRobot.find(d, ClientReportPanel.class, null);
			d.dispose();
		});
		ro.ixsanix.restaurant.gui.reports.NoteReportPanel notes = (ro.ixsanix.restaurant.gui.reports.NoteReportPanel) shown[0].tabs.getComponentAt(0);
		assertEquals(1, notes.getRows().size());
		assertEquals(order.getId(), ((ro.ixsanix.utils.Order) notes.getRows().get(0)).getId());
		assertEquals(14, ((ro.ixsanix.utils.Order) notes.getRows().get(0)).getTotal(), 0.001);
		assertTrue(!notes.actiuni.isEnabled() && !StockFixtures.button(notes, "Excel").isEnabled() && !notes.fromDate.getComponent(0).isEnabled());
		ro.ixsanix.clienti.gui.FisaClientReport sheet = (ro.ixsanix.clienti.gui.FisaClientReport) shown[0].tabs.getComponentAt(1);
		assertEquals(3, sheet.getRows().size());
		assertEquals(35.7, ((RegCasaRow) sheet.getRows().get(1)).receipt, 0.001);
		assertEquals(35.7, ((RegCasaRow) sheet.getRows().get(2)).payment, 0.001);
		assertEquals(0, ((RegCasaRow) sheet.getRows().get(2)).balance, 0.001);
		assertTrue(!sheet.clienti.isEnabled());
	}
}
