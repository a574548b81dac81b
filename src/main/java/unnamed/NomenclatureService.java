/*
 * The nomenclature: sections (table sections), the categories with all their values (table
 * categories), the VAT rubrics (table taxes) and the stores the sections take stock from (tables
 * stores, section_stores). Changes commit on the program's connection (transaction) and are told
 * to RestLogic's listeners after the product store has read them again.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.nomenclatura.db.CategoriesImpl;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;

public final class NomenclatureService
{
	private static NomenclatureService instance;

	public final DbConnection transaction;

	private final CategoriesImpl categoriesDb;
	private final PreparedStatement insertSectionStatement;
	private final PreparedStatement updateSectionStatement;
	private final PreparedStatement sectionsStatement;
	private final PreparedStatement insertCategoryStatement;
	private final PreparedStatement categoriesStatement;

	public static synchronized NomenclatureService getInstance()
	{
		if (instance == null)
		{
			instance = new NomenclatureService(DatabaseSession.getInstance());
		}
		return instance;
	}

	private NomenclatureService(DbConnection transaction)
	{
		this.transaction = transaction;
		categoriesDb = new CategoriesImpl(transaction);
		insertSectionStatement = transaction.prepare("insert into sections (name, code, value) values (?, ?, ?)");
		updateSectionStatement = transaction.prepare("update sections set name = ?, code = ?, value = ? where id = ?");
		sectionsStatement = transaction.prepare("select id, name, code, value from sections order by name");
		insertCategoryStatement = transaction.prepare("insert into categories (id_section, name, color, description, id_tax, deductible, amount, position) "
				+ "values (?, ?, ?, ?, ?, ?, ?, (select coalesce(max(position), 0) + 1 from categories)) returning id");
		categoriesStatement = transaction.prepare("select id, name, position, id_tax, id_section, color, description, deductible, amount, id_type "
				+ "from categories order by position, name");
	}

	public CategoriesImpl getCategoriesDb()
	{
		return categoriesDb;
	}

	/** The product store reads the nomenclature again, then RestLogic's listeners of the event run. */
	public void notifyListeners(int event)
	{
		ComparatorUtil.getInstance().reload();
		RestLogic.getInstance().notifyListeners(event);
	}

	/** The sections, in name order; the callers ask for kind 1, the sale sections, which all sections are. */
	public synchronized Vector loadItems(int kind)
	{
		Vector<ItemRecord> sections = new Vector<ItemRecord>();
		try (ResultSet rs = sectionsStatement.executeQuery())
		{
			while (rs.next())
			{
				ItemRecord section = new ItemRecord();
				section.id = rs.getInt("id");
				section.key = section.id;
				section.name = rs.getString("name");
				section.code = rs.getString("code");
				section.value = rs.getString("value");
				sections.add(section);
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return sections;
	}

	public synchronized void createSection(String name , String code , String value)
	{
		try
		{
			insertSectionStatement.setString(1 , name);
			insertSectionStatement.setString(2 , code);
			insertSectionStatement.setString(3 , value);
			insertSectionStatement.execute();
			transaction.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
			return;
		}
		notifyListeners(1);
	}

	public synchronized void updateSection(ItemRecord section)
	{
		try
		{
			updateSectionStatement.setString(1 , section.name);
			updateSectionStatement.setString(2 , section.code);
			updateSectionStatement.setString(3 , section.value);
			updateSectionStatement.setInt(4 , section.id);
			updateSectionStatement.execute();
			transaction.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
			return;
		}
		notifyListeners(1);
	}

	/** Adds a category at the end of the order and commits; its id, or -1 when it could not be stored. */
	public synchronized int addCategory(int sectionId , String name , int rgb , String description , int rubricId , boolean deductible , double amount)
	{
		int id = -1;
		try
		{
			insertCategoryStatement.setInt(1 , sectionId);
			insertCategoryStatement.setString(2 , name);
			insertCategoryStatement.setInt(3 , rgb);
			insertCategoryStatement.setString(4 , description);
			insertCategoryStatement.setInt(5 , rubricId);
			insertCategoryStatement.setInt(6 , deductible ? 1 : 0);
			insertCategoryStatement.setDouble(7 , amount);
			try (ResultSet rs = insertCategoryStatement.executeQuery())
			{
				rs.next();
				id = rs.getInt(1);
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
			return -1;
		}
		notifyListeners(1);
		return id;
	}

	/** The two categories (upper first) exchange their places in the order. */
	public synchronized void swapCategories(CategoryRecord upper , CategoryRecord lower)
	{
		int upperPosition = upper.position;
		int lowerPosition = lower.position == upper.position ? upper.position + 1 : lower.position;
		try
		{
			PreparedStatement statement = categoriesDb.positionStatement;
			statement.setInt(1 , upperPosition);
			statement.setInt(2 , lower.id);
			statement.execute();
			statement.setInt(1 , lowerPosition);
			statement.setInt(2 , upper.id);
			statement.execute();
			transaction.commit();
			upper.position = lowerPosition;
			lower.position = upperPosition;
		}
		catch (SQLException e)
		{
			rollback(e);
			return;
		}
		notifyListeners(1);
	}

	/** The categories with all their values, in their order. */
	public synchronized Vector getCategories()
	{
		Vector<CategoryRecord> categories = new Vector<CategoryRecord>();
		try (ResultSet rs = categoriesStatement.executeQuery())
		{
			while (rs.next())
			{
				CategoryRecord category = new CategoryRecord();
				category.id = rs.getInt("id");
				category.name = rs.getString("name");
				category.position = rs.getInt("position");
				category.taxGroupId = rs.getInt("id_tax");
				category.rubricId = category.taxGroupId;
				category.itemId = rs.getInt("id_section");
				category.sectionId = category.itemId;
				category.colorRgb = rs.getInt("color");
				category.description = rs.getString("description");
				category.deductible = rs.getInt("deductible") != 0;
				category.amount = rs.getDouble("amount");
				category.typeId = rs.getInt("id_type");
				categories.add(category);
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return categories;
	}

	/** The VAT rubrics (table taxes). */
	public synchronized Vector getRubrics()
	{
		Vector<RubricRecord> rubrics = new Vector<RubricRecord>();
		try (PreparedStatement statement = transaction.prepare("select id, name, rate from taxes order by id");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				RubricRecord rubric = new RubricRecord();
				rubric.id = rs.getInt("id");
				rubric.name = rs.getString("name");
				rubric.rate = rs.getDouble("rate");
				rubrics.add(rubric);
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return rubrics;
	}

	/** The stores (table stores), in name order. */
	public synchronized Vector getStores()
	{
		Vector<AddressExtraDetails> stores = new Vector<AddressExtraDetails>();
		try (PreparedStatement statement = transaction.prepare("select id, name from stores order by name");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				AddressExtraDetails store = new AddressExtraDetails();
				store.id = rs.getInt("id");
				store.name = rs.getString("name");
				stores.add(store);
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return stores;
	}

	/** One row per section with the stores (of the given ones) that are ticked for it. */
	public synchronized Vector getSectionRows(Vector stores)
	{
		Vector<SectionRow> rows = new Vector<SectionRow>();
		for (Object item : loadItems(1))
		{
			ItemRecord section = (ItemRecord) item;
			SectionRow row = new SectionRow();
			row.id = section.id;
			row.code = section.code;
			row.label = section.name;
			rows.add(row);
		}
		try (PreparedStatement statement = transaction.prepare("select id_store, id_section, id_warehouse from section_stores");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				for (SectionRow row : rows)
				{
					if (row.id == rs.getInt("id_section"))
					{
						row.warehouseId = rs.getInt("id_warehouse");
						for (Object store : stores)
						{
							if (((AddressExtraDetails) store).id == rs.getInt("id_store"))
							{
								row.products.add(store);
							}
						}
					}
				}
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return rows;
	}

	private void rollback(SQLException e)
	{
		Logger.logException(this , e);
		try
		{
			transaction.rollback();
		}
		catch (SQLException e1)
		{
			Logger.logException(this , e1);
		}
	}

	// ---- the products' pictures (products.picture, picture_name) ----

	/**
	 * The product's picture scaled to size: written into the folder as its own file name, whose
	 * path comes back with it; an empty picture (and no path) for a product without one or without a
	 * folder (id -1, null).
	 */
	public synchronized PictureResult loadPicture(int productId , String directory , int size)
	{
		PictureResult result = new PictureResult();
		result.icon = new javax.swing.ImageIcon(new java.awt.image.BufferedImage(size , size , java.awt.image.BufferedImage.TYPE_INT_ARGB));
		if (productId < 0 || directory == null)
		{
			return result;
		}
		try (PreparedStatement statement = transaction.prepare("select picture, picture_name from products where id = ? and picture is not null"))
		{
			statement.setInt(1 , productId);
			try (ResultSet rs = statement.executeQuery())
			{
				if (rs.next())
				{
					java.io.File file = new java.io.File(directory , productId + "_" + rs.getString("picture_name"));
					file.getParentFile().mkdirs();
					java.nio.file.Files.write(file.toPath() , rs.getBytes("picture"));
					java.awt.Image image = new javax.swing.ImageIcon(file.getPath()).getImage();
					result.icon = new javax.swing.ImageIcon(image.getScaledInstance(size , size , java.awt.Image.SCALE_SMOOTH));
					result.picturePath = file.getPath();
				}
			}
			transaction.commit();
		}
		catch (SQLException | java.io.IOException e)
		{
			Logger.logException(this , e);
		}
		return result;
	}
}
