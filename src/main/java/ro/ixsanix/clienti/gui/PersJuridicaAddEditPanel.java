/*
 * Add/edit form of a company client: name, alias, fiscal code, trade register number, bank and
 * IBAN, contact person, phones, e-mail, web page, city, payment term, notes and the company's
 * addresses (the address editor fills company data from the company directory by fiscal code);
 * save checks the entries and stores them.
 */
package ro.ixsanix.clienti.gui;

import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.address.AddressesPanelMultiLineReadOnly;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

import unnamed.ColorUtils;
import unnamed.Dialogs;
import unnamed.GroupManager;
import unnamed.Labels;

public class PersJuridicaAddEditPanel extends JPanel {
	ClientPersJuridica client;
	final JTextField companyName = new JTextField();
	final JTextField alias = new JTextField();
	final JTextField cui = new JTextField();
	final JTextField registrationNumber = new JTextField();
	final JTextField bank = new JTextField();
	final JTextField bankIban = new JTextField();
	final JTextField persoanaContact = new JTextField();
	final JTextField telefonFix = new JTextField();
	final JTextField telefonMobil = new JTextField();
	final JTextField fax = new JTextField();
	final JTextField email = new JTextField();
	final JTextField paginaWeb = new JTextField();
	final JTextField city = new JTextField();
	final JTextField nrZileScadenta = new JTextField();
	final JTextField observatii = new JTextField();
	final AddressesPanelMultiLineReadOnly addresses = new AddressesPanelMultiLineReadOnly();

	public PersJuridicaAddEditPanel() {
		super(new MigLayout("wrap 4", "[right][grow,fill,150][right][grow,fill,150]", ""));
		addField("Denumire *", companyName);
		addField("Alias", alias);
		addField("CUI", cui);
		addField("Nr. Reg. Com.", registrationNumber);
		addField("Banca", bank);
		addField("IBAN", bankIban);
		addField("Persoana contact", persoanaContact);
		addField("Telefon fix", telefonFix);
		addField("Telefon mobil", telefonMobil);
		addField("Fax", fax);
		addField("Email", email);
		addField("Web", paginaWeb);
		addField("Localitate", city);
		addField("Zile scadenta", nrZileScadenta);
		add(new JLabel("Observatii"));
		add(observatii, "span 3");
		addresses.doStuff();
		add(addresses, "span 4, grow, h 150:200");
		setClient(null);
	}

	private void addField(String label, JTextField field) {
		add(new JLabel(label));
		add(field);
	}

	/** Shows the company (null: an empty form for a new company). */
	public void setClient(Client client) {
		this.client = client != null ? (ClientPersJuridica) client : new ClientPersJuridica();
		ClientPersJuridica c = this.client;
		companyName.setText(text(c.getCompanyName()));
		alias.setText(text(c.getAlias()));
		cui.setText(text(c.getCui()));
		registrationNumber.setText(text(c.getJ()));
		bank.setText(text(c.getBank()));
		bankIban.setText(text(c.getBankIban()));
		persoanaContact.setText(text(c.getPersoanaContact()));
		telefonFix.setText(text(c.getTelefonFix()));
		telefonMobil.setText(text(c.getTelefonMobil()));
		fax.setText(text(c.getFax()));
		email.setText(text(c.getEmail()));
		paginaWeb.setText(text(c.getPaginaWeb()));
		city.setText(text(c.getCity()));
		nrZileScadenta.setText(String.valueOf(c.getNrZileScadenta()));
		observatii.setText(text(c.getObservatii()));
		addresses.loadFromDatabase(client);
	}

	private static String text(String value) {
		return value != null ? value : "";
	}

	/** What is wrong with the entries, or null when they can be saved. */
	public String check() {
		if (!Validators.correctString(companyName.getText())) {
			return "Completati denumirea firmei";
		}
		if (!Validators.correctInteger(nrZileScadenta.getText().trim())) {
			return "Zilele de scadenta nu sunt un numar";
		}
		return null;
	}

	/** Checks and stores the company with its addresses; its id, or -1 when nothing was saved. */
	public int save() {
		String problem = check();
		if (problem != null) {
			Dialogs.showWarning(ColorUtils.mainFrame, problem, Labels.nuPotContinua);
			return -1;
		}
		ClientPersJuridica c = client;
		c.setCompanyName(companyName.getText().trim());
		c.setAlias(alias.getText().trim());
		c.setCui(cui.getText().trim());
		c.setJ(registrationNumber.getText().trim());
		c.setBank(bank.getText().trim());
		c.setBankIban(bankIban.getText().trim());
		c.setPersoanaContact(persoanaContact.getText().trim());
		c.setTelefonFix(telefonFix.getText().trim());
		c.setTelefonMobil(telefonMobil.getText().trim());
		c.setFax(fax.getText().trim());
		c.setEmail(email.getText().trim());
		c.setPaginaWeb(paginaWeb.getText().trim());
		c.setCity(city.getText().trim());
		c.setNrZileScadenta(Integer.parseInt(nrZileScadenta.getText().trim()));
		c.setObservatii(observatii.getText().trim());
		try {
			return GroupManager.getClientDao().save(c, null, addresses.allVisible);
		} catch (SQLException e) {
			Logger.logException(this, e);
			Dialogs.showError(ColorUtils.mainFrame, e.getMessage(), Labels.operatieEsuata);
			return -1;
		}
	}
}
