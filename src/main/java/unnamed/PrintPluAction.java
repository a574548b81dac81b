/*
 * Exports PLU records for products that have a positive price, limited to the sections the user
 * confirms one at a time. It first asks a yes/no question for each section returned by
 * listSections(1). It then builds a PluRecord for each product from listProducts(0, 1) and keeps
 * those whose category belongs to a confirmed section. The list goes to pluExporter, and the
 * location it returns is shown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JTabbedPane;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.admin.recipe.RecipesPanel;
import ro.ixsanix.restaurant.logic.RestLogic;

public final class PrintPluAction implements ActionListener {
   private RecipesPanel panel;

   public PrintPluAction(RecipesPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      RestLogic logic = RecipesPanel.getLogic(this.panel);
      JTabbedPane tabs = RecipesPanel.getTabs(this.panel);
      Vector sections = logic.productStore.listSections(1);
      Vector selectedSections = new Vector();

      for(int i = 0; i < sections.size(); ++i) {
         ItemRecord section = (ItemRecord)sections.elementAt(i);
         if(Dialogs.confirm(tabs, "Tiparim plu pentru sectia " + section.name, Labels.confirmare)) {
            selectedSections.add(Integer.valueOf(section.id));
         }
      }

      Vector pluRecords = new Vector();

      for(Product product : logic.productStore.listProducts(0, 1)) {
         PluRecord plu = new PluRecord();
         // Only one of code (from ComparatorUtil, when the profile's useCodes is set) or cod (the
         // product's own) is filled.
         if(ProfileSettings.getInstance().useCodes) {
            plu.code = ComparatorUtil.getInstance().findCode(product.getId());
         } else {
            plu.cod = product.getCod();
         }

         double price;
         // Products priced at 0 or below are dropped before the section check; for example, a
         // product priced 0.0 is never exported.
         if((price = logic.getProductPrice(product.getId())) > 0.0D) {
            plu.price = price;
            plu.name = product.getName();
            int sectionId = logic.getCategory(Integer.valueOf(product.getIdCategorie())).sectionId;
            plu.categoryId = sectionId;
            // Section ids are boxed as Integer on both sides, so contains() compares them by
            // value.
            if(selectedSections.contains(Integer.valueOf(sectionId))) {
               pluRecords.add(plu);
            }
         }
      }

      Dialogs.showInfo(tabs, Labels.fisierulAFostSalvatLaLocatia + logic.pluExporter.export(pluRecords), "Rezultat");
   }
}
