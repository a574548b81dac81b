/*
 * Imports recipe lines from a '|'-separated file the user picks: each valid line gives a product
 * code, an ingredient name and a quantity, and adds that ingredient to the product's recipe.
 * Ingredients missing from stock are created with the unit "buc", and a product without a recipe
 * gets a new one built on its own goods stock. Work is committed through the importer's
 * transaction after each line and once more at the end, so the first exception stops the import
 * and rolls back only what the current line left open.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class RecipeCsvImportListener implements ActionListener {

    private JPanel panel;

    public RecipeCsvImportListener(JPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent aevent) {
        String csv = FileChooser.chooseFile( (Component) panel, "Selectati fisierul de retete (Cod intern produs|Ingredient|Cantitate)", "csv");
        if (csv != null) {
            ReceiptImporter imp = ReceiptImporter.getInstance();

            JPanel panel_p = panel;
            String csv_p = csv;
            ReceiptImporter imp_p = imp;
            // Every ingredient this import creates uses this unit, which is created first when
            // missing and then looked up again to get its id.
            String unit = "buc";
            int id_um;
            // baga unitate la nevoie !
            if (UnitLogic.getInstance().findByName( unit) == null) {
                // cream o automat UM
                UnitLogic.getInstance().create( unit);
            }
            id_um = UnitLogic.getInstance().findByName( unit).id;

            LineNumberReader lnr = null;
            boolean imported = false;
            try {
                // Starts at 0 and is bumped after each read, so warnings about the third line of
                // the file say LINIA : 2.
                int lineNo = 0;
                lnr = new LineNumberReader( new FileReader( csv_p));
                String line = lnr.readLine();
                while (line != null) {
                    Vector data = StringUtils.split( line, '|', ' ');
                    // Lines with fewer than three fields, or with a field that
                    // Validators.correctString rejects, are skipped without any warning.
                    if (data.size() >= 3) {
                        String cod_prod = (String) data.get( 0);
                        String ingred = (String) data.get( 1);
                        String cant = (String) data.get( 2);
                        if (Validators.correctString( cod_prod) && Validators.correctString( ingred) && Validators.correctString( cant)) {
                            if (Validators.correctInteger( cod_prod)) {
                                if (Validators.correctDouble( cant)) {
                                    Product product;
                                    Stock stoc;
                                    int id_prod = Integer.parseInt( cod_prod);
                                    double cantitate = StringUtils.parseDouble( cant);
                                    int id_stoc;
                                    // cautam ingredientul

                                    if ((stoc = StockLogic.getInstance().findByName( ingred)) == null) {
                                        // The ingredient stock is created before the product is
                                        // looked up, so a line with an unknown product code still
                                        // leaves a new stock behind.
                                        id_stoc = StockLogic.getInstance().createStock( ingred, id_um, 0d, 0d, 0d, true);
                                    } else {
                                        id_stoc = stoc.getId();
                                    }

                                    if ((product = ComparatorUtil.getInstance().findByCode( id_prod)) != null) {
                                        // gasit produs !
                                        int id_reteta = RestLogic.getInstance().getRecipeId( product.getId());
                                        // A recipe id above 0 means the product already has a
                                        // recipe, so the ingredient is simply added to it as a
                                        // component.
                                        if (id_reteta > 0) {
                                            // facut reteta pentru produsul asta !
                                            RestLogic.getInstance().addRecipeComponent( id_reteta, id_stoc, -1, cantitate);
                                            // trebuie dat commit
                                            imp_p.transaction.commit();
                                        } else {
                                            // baga automat stoc/componenta cu datele produsului !
                                            Logger.logWarning( imp_p, " LINIA : " + lineNo + " Produsul " + product.getName() + " este o marfa !! Il voi transforma in reteta !! ATENTIE ! DUPA IMPORT STERGETI MANUAL STOCURILE INUTILE RAMASE !!!");

                                            int id_marfa;
                                            double pretBulucVanzareSugIngredient;
                                            int id_reteta_noua;

                                            // Otherwise the product's own goods stock and its sale
                                            // price for today seed a new recipe, which then
                                            // receives the ingredient; stocks this leaves unused
                                            // have to be removed by hand, as the logged warning
                                            // says.
                                            id_marfa = StockLogic.getInstance().getStockIdForProduct( product.getId());
                                            pretBulucVanzareSugIngredient = StockLogic.getInstance().getSalePrice( id_marfa, DateUtils.today());
                                            id_reteta_noua = RestLogic.getInstance().createRecipe( id_marfa, product.getId(), pretBulucVanzareSugIngredient, false, false, panel_p);
                                            RestLogic.getInstance().addRecipeComponent( id_reteta_noua, id_stoc, -1, cantitate);
                                            // trebuie dat commit
                                            imp_p.transaction.commit();
                                        }
                                    } else {
                                        // Unknown product codes are logged with the line number
                                        // and skipped, and reading carries on.
                                        Logger.logWarning( imp_p, " LINIA : " + lineNo + " Nu am gasit nici un produs cu codul intern " + id_prod);
                                    }
                                } else {
                                    Logger.logWarning( imp_p, " LINIA : " + lineNo + " Cantitatea nu este un numar");
                                }
                            } else {
                                Logger.logWarning( imp_p, " LINIA : " + lineNo + " CodProdus nu este un numar");
                            }
                        }
                    }
                    line = lnr.readLine();
                    lineNo++;
                }
                // A last commit covers any work done after the final per-line commit.
                imp_p.transaction.commit();
                imported = true;
            } catch (Exception e) {
                // Any exception, read and parse failures included, ends the whole import here;
                // lines committed earlier stay saved.
                Logger.logException( "CsvRetetarImporter", e);
                try {
                    if (false) {
                        throw (SQLException) null;
                    }
                    imp_p.transaction.rollback();
                } catch (SQLException e1) {
                    Logger.logException( imp_p, e1);
                }
            } finally {
                // The importer's transaction is released on every path.
                imp_p.transaction.release();
                if (lnr != null) {
                    try {
                        lnr.close();
                    } catch (IOException e2) {
                        Logger.logException( imp_p, e2);
                    }
                }
            }
            // The stock screens and the recipe editor's Stoc list get the ingredients made.
            StockLogic.getInstance().reload();
            // An exception caught and logged above is reported instead of the success.
            if (imported) {
                MessageDialogs.showDialog(panel, "Import efectuat", Labels.succes);
            } else {
                Dialogs.showError(panel, Labels.operatieEsuata, Labels.eroare);
            }
        }
    }

}
