/*
 * A modal list of recipes (name, quantity): a double click on one, once confirmed, keeps its id
 * and quantity and closes the list; getRecipeId stays -1 when none was chosen.
 */
package ro.ixsanix.restaurant.gui;

import java.awt.Component;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.RecipeSelectMouseListener;
import unnamed.RecipeTableModel;

public class ShowRecipeDialog
{
	private final JDialog dialog;
	private final ObjectTableModel model;
	private final JTable table;
	private int recipeId = -1;
	private double quantity;

	public ShowRecipeDialog(Component parent , Vector recipes)
	{
		Window owner = parent == null ? null : SwingUtilities.getWindowAncestor(parent);
		dialog = new JDialog(owner , "Retete" , JDialog.ModalityType.APPLICATION_MODAL);
		model = new ObjectTableModel(new String[] { Labels.denumire , Labels.cantitate } , null , new RecipeTableModel());
		model.setRows(recipes);
		table = new JTable(model);
		table.addMouseListener(new RecipeSelectMouseListener(this));
		dialog.add(new JScrollPane(table));
		dialog.setSize(400 , 300);
		dialog.setLocationRelativeTo(parent);
	}

	/** Shows the list until a recipe is chosen or the list is closed. */
	public void open()
	{
		dialog.setVisible(true);
	}

	public int getRecipeId()
	{
		return recipeId;
	}

	public double getQuantity()
	{
		return quantity;
	}

	public static JDialog getDialog(ShowRecipeDialog recipes)
	{
		return recipes.dialog;
	}

	public static Component getParentPanel(ShowRecipeDialog recipes)
	{
		return recipes.dialog;
	}

	public static JTable getTable(ShowRecipeDialog recipes)
	{
		return recipes.table;
	}

	public static ObjectTableModel getTableModel(ShowRecipeDialog recipes)
	{
		return recipes.model;
	}

	public static void setRecipeId(ShowRecipeDialog recipes , int recipeId)
	{
		recipes.recipeId = recipeId;
	}

	public static void setQuantity(ShowRecipeDialog recipes , double quantity)
	{
		recipes.quantity = quantity;
	}
}
