/*
 * The promotion editor: name, type, validity (always, between two dates yyyy-MM-dd or daily between
 * two times HH:mm), active flag and the targets (a section, category and product, "Toate" for all,
 * with a value and the bill's minimum value), listed below and removed by a double click.
 * Salveaza stores the promotion (PromotionManager) and hands it to the owner's listener; Promotie
 * noua empties the editor; Inapoi goes back through the owner's tab selector.
 */
package ro.ixsanix.promo.gui;

import unnamed.SharedHelpers;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;
import ro.ixsanix.nomenclatura.Product;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Validators;
import unnamed.AddPromoItemListener;
import unnamed.BasePanel;
import unnamed.CategoryComboListener;
import unnamed.CategoryRecord;
import unnamed.Dialogs;
import unnamed.EditListener;
import unnamed.ItemRecord;
import unnamed.Labels;
import unnamed.PromoTargetListPanel;
import unnamed.Promotion;
import unnamed.PromotionCatalog;
import unnamed.PromotionItem;
import unnamed.PromotionManager;
import unnamed.PromotionTypeLabels;
import unnamed.SectionComboListener;
import unnamed.TabSelector;
import unnamed.ValidityPeriod;

public class EditPromotionPanel extends BasePanel
{
	private final EditListener saved;
	private final TabSelector back;

	private final JTextField nameField = new JTextField(20);
	private final JComboBox typeCombo = new JComboBox(PromotionTypeLabels.types());
	private final JComboBox validityCombo = new JComboBox(PromotionTypeLabels.validityNames);
	private final JTextField fromField = new JTextField(10);
	private final JTextField toField = new JTextField(10);
	private final JCheckBox activeBox = new JCheckBox("Activa", true);
	private final JComboBox sectionCombo = new JComboBox();
	private final JComboBox categoryCombo = new JComboBox();
	private final JComboBox productCombo = new JComboBox();
	private final JTextField valueField = new JTextField(8);
	private final JTextField minimumValueField = new JTextField(8);

	private PromotionCatalog catalog;
	private Vector categoryItems = new Vector();
	private Vector productItems = new Vector();
	private Vector<PromotionItem> targets = new Vector<PromotionItem>();
	private PromoTargetListPanel targetList;
	/** The promotion being edited, null for a new one. */
	private Promotion promotion;

	/** saved receives each promotion stored; back brings the owner's list forward (either may be null). */
	public EditPromotionPanel(EditListener saved, TabSelector back)
	{
		this.saved = saved;
		this.back = back;
	}

	@Override
	public void doStuff()
	{
		setLayout(new MigLayout("", "[][grow,fill][][grow,fill][][grow,fill]", "[][][][][grow,fill][]"));
		add(new JLabel(Labels.denumire));
		add(nameField);
		add(new JLabel("Tip"));
		add(typeCombo);
		add(activeBox, "span 2, wrap");
		add(new JLabel("Valabilitate"));
		add(validityCombo);
		add(new JLabel("De la"));
		add(fromField);
		add(new JLabel("Pana la"));
		add(toField, "wrap");
		add(new JLabel(Labels.sectie));
		add(sectionCombo);
		add(new JLabel(Labels.categorie));
		add(categoryCombo);
		add(new JLabel(Labels.produs));
		add(productCombo, "wrap");
		add(new JLabel(Labels.valoare));
		add(valueField);
		add(new JLabel("Valoare minima nota"));
		add(minimumValueField);
		JButton addTarget = new JButton("Adauga target");
		addTarget.addActionListener(new AddPromoItemListener(this, this));
		add(addTarget, "span 2, wrap");
		targetList = new PromoTargetListPanel(this);
		targetList.doStuff();
		add(targetList, "span 6, grow, wrap");
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(e -> save());
		JButton create = new JButton("Promotie noua");
		create.addActionListener(e -> loadPromotion(null));
		JButton backButton = new JButton(Labels.inapoi);
		backButton.addActionListener(e -> {
			if (back != null)
			{
				back.showTab();
			}
		});
		add(save, "span 6, split 3, center");
		add(create);
		add(backButton);
		sectionCombo.addActionListener(new CategoryComboListener(this));
		categoryCombo.addActionListener(new SectionComboListener(this));
		loadPromotion(null);
	}

	/** Reads the sections, categories and products again. */
	@Override
	public void refresh()
	{
		fillCatalog();
		targetList.reloadData();
	}

	private void fillCatalog()
	{
		catalog = new PromotionCatalog();
		SharedHelpers.replaceItemsForCombo(sectionCombo, catalog.getSections(), true);
		categoryItems = SharedHelpers.replaceItemsForCombo(categoryCombo, new Vector(), true);
		productItems = SharedHelpers.replaceItemsForCombo(productCombo, new Vector(), true);
	}

	/** Shows the promotion in the editor (its targets as a copy), or an empty editor for null. */
	public void loadPromotion(Promotion loaded)
	{
		promotion = loaded;
		fillCatalog();
		nameField.setText(loaded == null ? "" : loaded.name);
		typeCombo.setSelectedIndex(loaded == null || loaded.type < 1 || loaded.type > 4 ? 2 : loaded.type - 1);
		ValidityPeriod period = loaded == null ? null : loaded.period;
		int validity = period == null || period.type < 1 || period.type > 3 ? 3 : period.type;
		validityCombo.setSelectedIndex(validity - 1);
		DateFormat format = validity == 1 ? Formatters.DATE_FORMAT : Formatters.TIME_FORMAT;
		fromField.setText(validity == 3 || period.startDate == null ? "" : format.format(period.startDate));
		toField.setText(validity == 3 || period.endDate == null ? "" : format.format(period.endDate));
		activeBox.setSelected(loaded == null || !loaded.deleted);
		valueField.setText("");
		minimumValueField.setText("");
		targets = loaded == null ? new Vector<PromotionItem>() : new Vector<PromotionItem>(loaded.items);
		targetList.reloadData();
	}

	/** Checks the fields, stores the promotion and hands it to the owner's listener. */
	void save()
	{
		String name = nameField.getText();
		if (!Validators.correctString(name))
		{
			Dialogs.showWarning(this, "Completati numele promotiei", Labels.nuPotContinua);
			nameField.requestFocus();
			return;
		}
		int validity = validityCombo.getSelectedIndex() + 1;
		Date from = null;
		Date to = null;
		if (validity != 3)
		{
			DateFormat format = validity == 1 ? Formatters.DATE_FORMAT : Formatters.TIME_FORMAT;
			if (!Validators.correctDate(fromField.getText(), format) || !Validators.correctDate(toField.getText(), format))
			{
				Dialogs.showWarning(this, "Completati valabilitatea (" + (validity == 1 ? "yyyy-MM-dd" : "HH:mm") + ")", Labels.nuPotContinua);
				fromField.requestFocus();
				return;
			}
			try
			{
				from = format.parse(fromField.getText().trim());
				to = format.parse(toField.getText().trim());
			}
			catch (ParseException e)
			{
				throw new IllegalStateException(e);
			}
		}
		Promotion stored = new Promotion();
		stored.id = promotion == null ? 0 : promotion.id;
		stored.name = name.trim();
		stored.type = typeCombo.getSelectedIndex() + 1;
		stored.period = new ValidityPeriod(from, to, validity, PromotionTypeLabels.validityNames[validity - 1]);
		stored.deleted = !activeBox.isSelected();
		stored.items.addAll(targets);
		if (!PromotionManager.getInstance().save(stored))
		{
			Dialogs.showError(this, Labels.operatieEsuata, Labels.eroare);
			return;
		}
		promotion = stored;
		if (saved != null)
		{
			saved.onSelect(stored);
		}
	}

	/** The target the inputs describe, or null when the value (or the minimum value given) is not a number. */
	public static PromotionItem buildTarget(EditPromotionPanel panel)
	{
		String value = panel.valueField.getText();
		String minimum = panel.minimumValueField.getText();
		if (!Validators.correctDouble(value) || Validators.correctString(minimum) && !Validators.correctDouble(minimum))
		{
			return null;
		}
		PromotionItem item = new PromotionItem();
		item.value = Double.parseDouble(value.trim());
		item.minimumGrade = Validators.correctString(minimum) ? Double.parseDouble(minimum.trim()) : 0;
		if (SharedHelpers.anythingButAllSelected(panel.sectionCombo))
		{
			item.sectionId = ((ItemRecord) panel.sectionCombo.getSelectedItem()).id;
			if (SharedHelpers.anythingButAllSelected(panel.categoryCombo))
			{
				item.categoryId = ((CategoryRecord) panel.categoryCombo.getSelectedItem()).id;
				if (SharedHelpers.anythingButAllSelected(panel.productCombo))
				{
					item.productId = ((Product) panel.productCombo.getSelectedItem()).getId();
				}
			}
		}
		return item;
	}

	public static Vector<PromotionItem> getTargets(EditPromotionPanel panel)
	{
		return panel.targets;
	}

	public static PromoTargetListPanel getTargetList(EditPromotionPanel panel)
	{
		return panel.targetList;
	}

	public static JTextField getValueField(EditPromotionPanel panel)
	{
		return panel.valueField;
	}

	public static JTextField getMinimumValueField(EditPromotionPanel panel)
	{
		return panel.minimumValueField;
	}

	public static JComboBox getSectionCombo(EditPromotionPanel panel)
	{
		return panel.sectionCombo;
	}

	public static JComboBox getCategoryCombo(EditPromotionPanel panel)
	{
		return panel.categoryCombo;
	}

	public static JComboBox getProductCombo(EditPromotionPanel panel)
	{
		return panel.productCombo;
	}

	public static PromotionCatalog getCatalog(EditPromotionPanel panel)
	{
		return panel.catalog;
	}

	/** The categories of the section chosen; the products empty until a category is chosen. */
	public static void setCategoryItems(EditPromotionPanel panel, Vector items)
	{
		panel.categoryItems = items;
		panel.productItems = SharedHelpers.replaceItemsForCombo(panel.productCombo, new Vector(), true);
	}

	public static void setProductItems(EditPromotionPanel panel, Vector items)
	{
		panel.productItems = items;
	}
}
