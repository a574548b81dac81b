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
		add(new NameValuePair("ro.ixsanix.pontaj.gui.CounterReport", "Contoare"));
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
		add(new NameValuePair("ro.ixsanix.restaurant.modules.contracte.StatusContracte", "Contracte"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.admin.recipe.RecipesPanel", "Produse si retete"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.admin.meniuri.MeniuriPanel", "Meniuri"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.admin.prices.PricesReport", "Preturi"));
		add(new NameValuePair("ro.ixsanix.promo.gui.PromotiiPanel", "Promotii"));
		add(new NameValuePair("ro.ixsanix.promo.gui.EasySellPromotiiPanel", "Promotii EasySell"));
		add(new NameValuePair("ro.ixsanix.promo.gui.PromotiiClientiList", "Carduri promotii"));
		add(new NameValuePair("ro.ixsanix.promo.gui.PremiiInstantPanel", "Premii instant"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.clinica.AnalizeReport", "Analize"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.clinica.BileteTrimitereReport", "Bilete trimitere"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.clinica.MedicPanel", "Medici"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.clinica.FunctiePanel", "Functii medici"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.clinica.DiagnosticePanel", "Diagnostice"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.clinica.MediciProcentePanel", "Procente medici"));
		add(new NameValuePair("ro.ixsanix.facturi.gui.FacturiPanel", "Facturare"));
		add(new NameValuePair("ro.ixsanix.facturi.gui.EasySellFacturiPanel", "Facturi EasySell"));
		add(new NameValuePair("ro.ixsanix.facturi.gui.RaportIesiriPanel", "Raport iesiri"));
		add(new NameValuePair("ro.ixsanix.contabilitate.gui.NirPanel", "NIR"));
		add(new NameValuePair("ro.ixsanix.contabilitate.gui.FacturiFurnizoriReport", "Facturi furnizori"));
		add(new NameValuePair("ro.ixsanix.contabilitate.gui.IncomingInvoiceReport", "Facturi primite e-Factura"));
		add(new NameValuePair("ro.ixsanix.contabilitate.gui.FacturiReport", "Facturi cu NIR"));
		add(new NameValuePair("ro.ixsanix.contabilitate.gui.IntrariReport", "Intrari marfa"));
		add(new NameValuePair("ro.ixsanix.contabilitate.gui.IntrariFurnizoriReport", "Intrari furnizori"));
		add(new NameValuePair("ro.ixsanix.contabilitate.gui.FacturiClientiReport", "Facturi clienti"));
		add(new NameValuePair("ro.ixsanix.contabilitate.gui.PlatiFurnizoriReport", "Plati furnizori"));
		add(new NameValuePair("ro.ixsanix.contabilitate.gui.IncasariClientiReport", "Incasari clienti"));
		add(new NameValuePair("ro.ixsanix.contabilitate.gui.InvoicedCollectedReport", "Facturat - incasat"));
		add(new NameValuePair("ro.ixsanix.contabilitate.gui.InvoicedCollectedCategoriesReport", "Facturat - incasat pe categorii"));
		add(new NameValuePair("ro.ixsanix.contabilitate.gui.SituatieParteneriReport", "Situatie parteneri"));
		add(new NameValuePair("ro.ixsanix.contabilitate.gui.ResumePanel", "Rezumat"));
		add(new NameValuePair("ro.ixsanix.contabilitate.gui.RegCasaPanel", "Registru de casa"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.touch2.TouchMain2", "Vanzare"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.LocationsPanel", "Locatii"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.TablesNoPanel", "Mese"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.OrdineServirePanel", "Ordine servire"));
		add(new NameValuePair("ro.ixsanix.restaurant.pda2.UsersPdaPanel", "PDA utilizatori"));
		add(new NameValuePair("ro.ixsanix.restaurant.pda2.MesePdaPanel", "PDA mese"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.ProductiePanel", "Productie"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.achizitii.AchizitiiNecesarReport", "Necesar achizitii"));
		add(new NameValuePair("ro.ixsanix.productie.gui.SimpleProductieMain", "Bucatarie"));
		add(new NameValuePair("ro.ixsanix.productie.gui.ProductiePanel", "Comenzi bucatarie"));
		add(new NameValuePair("ro.ixsanix.jocuri.gui.MeseTimerPanel", "Timp mese"));
		add(new NameValuePair("ro.ixsanix.restaurant.gui.ActiuniPanel", "Actiuni"));
	}
}
