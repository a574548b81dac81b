/*
 * Add/edit form of a person client: name, identity card (CNP, series, number, issued by), birth,
 * phones, e-mail, city, notes and the person's addresses; save checks the entries and stores them.
 */
package ro.ixsanix.clienti.gui;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.clienti.BiCi;
import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.address.AddressesPanelMultiLineReadOnly;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

import unnamed.ColorUtils;
import unnamed.Dialogs;
import unnamed.GroupManager;
import unnamed.Labels;

public class PersFizicaAddEditPanel extends JPanel {
	ClientPersFizica client;
	final JTextField lastname = new JTextField();
	final JTextField firstname = new JTextField();
	final JTextField cnp = new JTextField();
	final JTextField seria = new JTextField();
	final JTextField numarul = new JTextField();
	final JTextField sectia = new JTextField();
	final JTextField dataNasterii = new JTextField();
	final JTextField loculNasterii = new JTextField();
	final JTextField telefonFix = new JTextField();
	final JTextField telefonMobil = new JTextField();
	final JTextField email = new JTextField();
	final JTextField city = new JTextField();
	final JTextField observatii = new JTextField();
	final AddressesPanelMultiLineReadOnly addresses = new AddressesPanelMultiLineReadOnly();

	public PersFizicaAddEditPanel() {
		super(new MigLayout("wrap 4", "[right][grow,fill,150][right][grow,fill,150]", ""));
		addField("Nume *", lastname);
		addField("Prenume", firstname);
		addField("CNP", cnp);
		if (!isShort()) {
			addField("Serie BI/CI", seria);
			addField("Numar BI/CI", numarul);
			addField("Emis de", sectia);
			addField("Data nasterii (zz-ll-aaaa)", dataNasterii);
			addField("Locul nasterii", loculNasterii);
			addField("Telefon fix", telefonFix);
		}
		addField("Telefon mobil", telefonMobil);
		if (!isShort()) {
			addField("Email", email);
		}
		addField("Localitate", city);
		if (!isShort()) {
			add(new JLabel("Observatii"));
			add(observatii, "span 3");
		}
		addresses.doStuff();
		add(addresses, "span 4, grow, h 150:200");
		setClient(null);
	}

	/** The short form shows name, CNP, mobile phone, city and addresses only. */
	protected boolean isShort() {
		return false;
	}

	private void addField(String label, JTextField field) {
		add(new JLabel(label));
		add(field);
	}

	/** Shows the person (null: an empty form for a new person). */
	public void setClient(Client client) {
		this.client = client != null ? (ClientPersFizica) client : new ClientPersFizica();
		ClientPersFizica c = this.client;
		BiCi card = GroupManager.getInstance().findBiCi(c.getIdBuletin());
		lastname.setText(text(c.getLastname()));
		firstname.setText(text(c.getFirstname()));
		cnp.setText(card != null ? text(card.getCnp()) : "");
		seria.setText(card != null ? text(card.getSeria()) : "");
		numarul.setText(card != null ? text(card.getNumarul()) : "");
		sectia.setText(card != null ? text(card.getSectia()) : "");
		dataNasterii.setText(c.getDataNasterii() != null ? Formatters.DATE_FORMAT_RO.format(c.getDataNasterii()) : "");
		loculNasterii.setText(text(c.getLoculNasterii()));
		telefonFix.setText(text(c.getTelefonFix()));
		telefonMobil.setText(text(c.getTelefonMobil()));
		email.setText(text(c.getEmail()));
		city.setText(text(c.getCity()));
		observatii.setText(text(c.getObservatii()));
		addresses.loadFromDatabase(client);
	}

	private static String text(String value) {
		return value != null ? value : "";
	}

	/** What is wrong with the entries, or null when they can be saved. */
	public String check() {
		if (!Validators.correctString(lastname.getText())) {
			return "Completati numele";
		}
		if (Validators.correctString(cnp.getText()) && !cnp.getText().trim().matches("\\d{13}")) {
			return "CNP-ul are 13 cifre";
		}
		if (Validators.correctString(dataNasterii.getText()) && !Validators.correctDate(dataNasterii.getText().trim(), Formatters.DATE_FORMAT_RO)) {
			return "Data nasterii incorecta";
		}
		return null;
	}

	/** Checks and stores the person with its card and addresses; its id, or -1 when nothing was saved. */
	public int save() {
		String problem = check();
		if (problem != null) {
			Dialogs.showWarning(ColorUtils.mainFrame, problem, Labels.nuPotContinua);
			return -1;
		}
		try {
			ClientPersFizica c = client;
			c.setLastname(lastname.getText().trim());
			c.setFirstname(firstname.getText().trim());
			c.setDataNasterii(Validators.correctString(dataNasterii.getText()) ? parseDate(dataNasterii.getText().trim()) : null);
			c.setLoculNasterii(loculNasterii.getText().trim());
			c.setTelefonFix(telefonFix.getText().trim());
			c.setTelefonMobil(telefonMobil.getText().trim());
			c.setEmail(email.getText().trim());
			c.setCity(city.getText().trim());
			c.setObservatii(observatii.getText().trim());
			BiCi card = new BiCi(c.getIdBuletin(), seria.getText().trim(), numarul.getText().trim(), sectia.getText().trim(), cnp.getText().trim());
			boolean hasCard = c.getIdBuletin() > 0 || Validators.correctString(card.getCnp() + card.getSeria() + card.getNumarul());
			return GroupManager.getClientDao().save(c, hasCard ? card : null, addresses.allVisible);
		} catch (SQLException e) {
			Logger.logException(this, e);
			Dialogs.showError(ColorUtils.mainFrame, e.getMessage(), Labels.operatieEsuata);
			return -1;
		}
	}

	private static Date parseDate(String text) {
		try {
			return Formatters.DATE_FORMAT_RO.parse(text);
		} catch (ParseException e) {
			throw new IllegalArgumentException(text, e);
		}
	}
}
