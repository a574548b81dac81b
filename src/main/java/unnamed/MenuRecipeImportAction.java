/*
 * Imports a restaurant menu and its recipes from two pipe-separated CSV files in two database
 * phases. The first phase reads the menu file line by line, finds or creates the item and category
 * for each line, adds a product through RestLogic and commits the DatabaseSession. The second
 * phase runs ImportSession.processFile over the recipe file twice, first with a MenuLineHandler
 * and then with a RecipeLineHandler, and commits again. Each phase rolls back on SQLException and
 * closes the session in finally, so a failure in the second phase leaves the first phase
 * committed.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class MenuRecipeImportAction implements ActionListener {

    private JPanel panel;

    public MenuRecipeImportAction(JPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The user must confirm the earlier export and processing step before any file is chosen.
        if (Dialogs.confirm(panel, "Ati efectuat corect operatia de export si procesare.", Labels.confirmare)) {
            String menuFile = FileChooser.chooseFile((Component) panel, "Meniul", "csv");
            if (menuFile != null) {
                // Asked for only after a menu file is chosen; cancelling either chooser ends the
                // action before any import.
                String recipeFile = FileChooser.chooseFile((Component) panel, "Retetarul", "csv");
                if (recipeFile != null) {
                    // Supplies the transaction used for new categories and the logging source, and
                    // reads the recipe file in the second phase.
                    ImportSession session = new ImportSession();
                    try {
                        String line = "";
                        LineNumberReader reader = null;

                        try {
                            for (reader = new LineNumberReader(new FileReader(menuFile)), line = reader.readLine();
                                    line != null;
                                    line = reader.readLine()) {
                                // Lines rejected by Validators.correctString are skipped.
                                if (Validators.correctString(line)) {

                                    // Fields by position: 0 menu code, 1 product name, 2 group, 3
                                    // service name, 4 price; a line with fewer than five fields
                                    // throws IndexOutOfBoundsException out of the listener.
                                    Vector lineComponents = StringUtils.split(line, '|');
                                    String menuCode = (String) lineComponents.get(0);
                                    String productName = (String) lineComponents.get(1);
                                    String groupName = (String) lineComponents.get(2);
                                    String serviceName = (String) lineComponents.get(3);
                                    String price = (String) lineComponents.get(4);

                                    // An unknown service name creates a new item with empty second
                                    // and third values, and its id is used from then on.
                                    ItemRecord item = ComparatorUtil.getInstance().findItem(serviceName);
                                    int itemId;
                                    if (item == null) {
                                        itemId = ComparatorUtil.getInstance().createItem(serviceName, "", "");
                                    } else {
                                        itemId = item.id;
                                    }
                                    // Categories are looked up by group name alone; a missing one
                                    // is created white, tied to the item, with the item id as its
                                    // text and inside the session's transaction.
                                    CategoryRecord category = ComparatorUtil.getInstance().findCategory(groupName, null);
                                    if (category == null) {
                                        category = ComparatorUtil.getInstance().createCategory(itemId, groupName, Color.WHITE.getRGB(),
                                                String.valueOf(itemId), session.holder.transaction, false, 0.0d);
                                    }
                                    int categoryId = category.id;
                                    double priceNumber = StringUtils.parseDouble(price);
                                    int nextMenuOrder = ComparatorUtil.getInstance().nextOrder();
                                    // The product name fills three name arguments, the menu code
                                    // is attached, and the price is parsed from text, so "12.50"
                                    // gives 12.5.
                                    RestLogic.getInstance().addProduct(categoryId, productName, priceNumber,
                                            new Vector<Integer>(), nextMenuOrder, productName, productName, "",
                                            "", "", false, true, false, null,
                                            menuCode, new Vector<String>(), 1);
                                }
                            }
                        } catch (IOException e) {
                            // An IOException stops the loop, but the products added before it are
                            // still committed on the next line.
                            Logger.logException(session, e);
                        } finally {
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException e) {
                                    Logger.logException(session, e);
                                }
                            }
                        }
                        DatabaseSession.getInstance().commit();
                    } catch (SQLException e) {
                        Logger.logException(session, e);
                        try {
                            DatabaseSession.getInstance().rollback();
                        } catch (SQLException e1) {
                            Logger.logException(session, e1);
                        }
                    } finally {
                        // Runs after either the commit or the rollback of the first phase.
                        DatabaseSession.getInstance().close();
                    }
                    try {

                        MenuLineHandler menuHandler = new MenuLineHandler();
                        RecipeLineHandler recipeHandler = new RecipeLineHandler();
                        // The menu-handler pass finishes over the whole recipe file before the
                        // recipe-handler pass begins.
                        session.processFile(recipeFile, menuHandler);
                        session.processFile(recipeFile, recipeHandler);
                        DatabaseSession.getInstance().commit();
                    } catch (SQLException e) {
                        Logger.logException(session, e);
                        try {
                            DatabaseSession.getInstance().rollback();
                        } catch (SQLException e1) {
                            Logger.logException(session, e1);
                        }
                    } finally {
                        DatabaseSession.getInstance().close();
                    }
                    // Shown after both phases whatever their outcome.
                    Dialogs.showMessage(panel, Labels.operatieExecutata, Labels.succes);
                }
            }
        }
    }
}
