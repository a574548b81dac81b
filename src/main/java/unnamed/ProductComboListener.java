/*
 * Narrows the report's product combo to the products of the selected category. With a specific
 * category chosen, ComparatorUtil supplies that category's products; otherwise the report reloads
 * its full product list itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.restaurant.gui.clinica.AnalizeReport;

public final class ProductComboListener implements ActionListener
{
  private AnalizeReport report;

  public ProductComboListener(AnalizeReport analizeReport)
  {
    report = analizeReport;
  }

  @Override
  public final void actionPerformed(ActionEvent actionEvent)
  {
    //daca avem o clasa selectata
    if(SharedHelpers.anythingButAllSelected(AnalizeReport.getCategoryCombo(report)))
    {
      final CategoryRecord clasa;

      // Any selection other than the all-choice is expected to be a CategoryRecord.
      clasa = (CategoryRecord)AnalizeReport.getCategoryCombo(report).getSelectedItem();
      final Vector produse = ComparatorUtil.getInstance().getProducts(clasa);
      SharedHelpers.replaceItemsForCombo(AnalizeReport.getProductCombo(report), produse, true);
    }
    else
    {
      //initializam lista de produse
      AnalizeReport.reloadProducts(report);
    }  
  }
}
