/*
 * Shows a context menu when the mouse is pressed over the recipes table. It offers edit, preview
 * and print entries, plus a convert entry that depends on module flags. Each entry gets its own
 * action object holding the clicked row and the menu, and the action hides the menu after it runs.
 * Only mousePressed does any work.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ro.ixsanix.restaurant.gui.admin.recipe.RecipesPanel;

public final class RecipeTableMouseListener implements MouseListener {
   /**
    * Package-visible so the menu actions can reach the panel through their owner.
    */
   final RecipesPanel panel;

   public RecipeTableMouseListener(RecipesPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void mouseClicked(MouseEvent event) {
   }

   @Override
   public final void mouseEntered(MouseEvent event) {
   }

   @Override
   public final void mouseExited(MouseEvent event) {
   }

   @Override
   public final void mouseReleased(MouseEvent event) {
   }

   @Override
   public final void mousePressed(MouseEvent event) {
      int row = RecipesPanel.getTable(this.panel).rowAtPoint(event.getPoint());
      int column = RecipesPanel.getTable(this.panel).columnAtPoint(event.getPoint());
      // No menu opens outside a row (rowAtPoint gives -1) or on column 3, the editable uzIntern
      // column.
      if(row != -1 && column != 3) {
         JPopupMenu menu = new JPopupMenu();
         JMenuItem editItem = new JMenuItem(Labels.modifica);
         JMenuItem transformItem = new JMenuItem(Labels.transformaInProdusFinit);
         JMenuItem previewItem = new JMenuItem(Labels.previewReteta);
         JMenuItem printItem = new JMenuItem(Labels.printReteta);
         menu.add(editItem);
         menu.add(previewItem);
         menu.add(printItem);
         // The transform entry appears when module "descarcare" is enabled, or otherwise when
         // "simplestocks" is; load() is called before each check.
         ModuleAccess.load();
         if(!ModuleAccess.isEnabled("descarcare")) {
            ModuleAccess.load();
            if(ModuleAccess.isEnabled("simplestocks")) {
               menu.add(transformItem);
            }
         } else {
            menu.add(transformItem);
         }

         menu.setInvoker(RecipesPanel.getTable(this.panel));
         editItem.addActionListener(new EditRecipeAction(this, row, menu));
         transformItem.addActionListener(new TransformIntoFinishedProductAction(this, row, menu));
         // The preview entry is wired to PreviewRecipeAction, which calls previewRecipe.
         previewItem.addActionListener(new PreviewRecipeAction(this, row, menu));
         printItem.addActionListener(new PrintRecipeAction(this, row, menu));
         menu.show(event.getComponent(), event.getX(), event.getY());
      }

   }
}
