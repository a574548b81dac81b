/*
 * The screens of the main window, in order: NameValuePair(panel class, tab title). The program's
 * own screens are listed here; the screen modules add theirs when they are loaded.
 */
package unnamed;

import java.util.Vector;

public final class TabRepository extends Vector<NameValuePair>
{
	public TabRepository()
	{
		// the program's own screens, in tab order: add(new NameValuePair(panel class, title));
		add(new NameValuePair("ro.ixsanix.pontaj.gui.PlanOrarList", "Plan orar"));
		add(new NameValuePair("ro.ixsanix.pontaj.gui.PontajRuleList", "Reguli pontaj"));
		add(new NameValuePair("ro.ixsanix.pontaj.gui.PontajReport", "Raport pontaj"));
		add(new NameValuePair("ro.ixsanix.pontaj.gui.PontajRealOreReport", "Ore reale"));
		add(new NameValuePair("ro.ixsanix.pontaj.gui.IntrariClienti", "Intrari"));
		add(new NameValuePair("ro.ixsanix.nomenclatura.gui.CategoriesPanel", "Categorii"));
		add(new NameValuePair("ro.ixsanix.nomenclatura.gui.SectiiPanel", "Sectii"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.SectiiMagaziiPanel", "Sectii - magazii"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.ModificationsPanel", "Unitati si taguri"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.ModPrepararePanel", "Moduri preparare"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.EasySellModificationsPanel", "Modificari EasySell"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.FoodLiteModificationsPanel", "Modificari FoodLite"));
		add(new NameValuePair("unnamed.SettingsMaintenancePanel", "Setari"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.AdminPanel" , "Administrare"));
		add(new NameValuePair("ro.ixsanix.users.gui.UserLogReport" , "Actiuni utilizatori"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.admin.multiserver.MultiServerPanel" , "Multi server"));
		add(new NameValuePair("ro.ixsanix.restaurant.base.reports.CustomReportsPanel" , "Rapoarte personalizate"));
		add(new NameValuePair("ro.ixsanix.restaurant.base.reports.BonReport" , "Raport bonuri"));
		add(new NameValuePair("ro.ixsanix.jocuri.gui.JocuriEditTables", "Mese jocuri"));
		add(new NameValuePair("unnamed.ClientsPanel", "Clienti"));
		add(new NameValuePair("unnamed.FloorPlanPanel", "Plan sala"));
		add(new NameValuePair("ro.ixsanix.restaurant.modules.rezervari.ListaRezervariPanel", "Rezervari"));
		add(new NameValuePair("ro.ixsanix.stocks.gui.StocuriPanel", "Stocuri"));
		add(new NameValuePair("ro.ixsanix.contabilitate.gui.NirPanel", "NIR"));
		add(new NameValuePair("ro.ixsanix.contabilitate.gui.FacturiFurnizoriReport", "Facturi furnizori"));
		add(new NameValuePair("ro.ixsanix.contabilitate.gui.IncomingInvoiceReport", "Facturi primite e-Factura"));
	}
}
