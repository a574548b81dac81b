/*
 * Report data source that serves product rows and per-product values by index. It combines
 * ComparatorUtil products, RestLogic sales data, StockLogic stock entries and UnitLogic units.
 * Per-product methods resolve the product from the index, then map its id to a stock entry id
 * through RestLogic before asking StockLogic. Writes go through RestLogic, and fillReport wraps
 * its work in commit or rollback on RestLogic's connection.
 */
package unnamed;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Logger;

/** Seful de produse care adauga si dati pt articolele de stocuri */
final class ProductListSource implements ReportDataSource
{

	// sursa de produse
	private ComparatorUtil productSource;

	// seful vanzarilor
	private RestLogic restLogic;
	
	// logica de stocuri
	private StockLogic stockLogic;
	
	// unitati
	private UnitLogic unitRepository;
	
	/** Creates a new instance of ProductListSource */
	ProductListSource(ComparatorUtil productSource , RestLogic restLogic , StockLogic stockLogic , UnitLogic unitRepository)
	{
		this.productSource = productSource;
		this.restLogic = restLogic;
		this.stockLogic = stockLogic;
		this.unitRepository = unitRepository;
	}

	@Override
	public Vector getRows()
	{
		return productSource.getProducts();
	}

	@Override
	public double getHoursWorked(int productIndex)
	{
		// Uses the RestLogic singleton rather than the field; MainLauncher passes that same
		// singleton in.
		return RestLogic.getInstance().getHoursWorked(productIndex);
	}

	@Override
	public double getHoursPaid(int productIndex)
	{
		return RestLogic.getInstance().getHoursPaid(productIndex);
	}

	@Override
	public double getOvertime(int productIndex)
	{
		// Resolved with getProductAt, while getName and getEntryId use findProduct, a different
		// ComparatorUtil lookup.
		Product info = productSource.getProductAt(productIndex);
		CategoryRecord category = ComparatorUtil.getInstance().getCategory(info.getIdCategorie());
		TaxRecord tax = TaxRateManager.getInstance().getTax(category.taxGroupId);
		// Returns the rate of the category's tax group, rounded by MathUtils.roundRate; the
		// category and tax must exist.
		return MathUtils.roundRate(tax.rate);
	}
	
	@Override
	public String getName(int productIndex)
	{
		Product info = productSource.findProduct(productIndex);

		// Products sold by piece report "Buc" without consulting stock.
		if(restLogic.isSoldByPiece(info.getId()))
		{
			return "Buc";
		}
		
		// cauta id intrare
		int entryId = restLogic.getStockEntryId(info.getId());
		
		Stock temp;
		// Otherwise the unit name comes from the stock entry's unit; an entry with no stock yields
		// "?".
		if ((temp = stockLogic.getStock(entryId)) != null)
		{
			int idUnit = temp.getIdUnit();
			return unitRepository.getUnit(Integer.valueOf(idUnit)).name;
		}
		else
		{
			return "?";
		}
		
	}

	@Override
	public int getEntryId(int productIndex)
	{
		Product info = productSource.findProduct(productIndex);
		int entryId = restLogic.getStockEntryId(info.getId());
		return entryId;
	}

	@Override
	public int getStatus(int productIndex)
	{
		Product info = productSource.getProductAt(productIndex);
		return restLogic.getStatus(info.getId());
	}

	@Override
	public void updateEntry(	 int entryId , double quantity , Timestamp expireDate , String note , int userId , boolean isPresent, StockLogic.COMANDA_TYPE entryType, 
			int printRouteId , int type) throws SQLException
	{

		// unit info
		Vector unitsAndCurrency = new Vector();
		
		// Forwards with an empty unit vector; note the argument order changes, with printRouteId
		// placed before isPresent.
		restLogic.updateEntry(  entryId , quantity , expireDate , note , userId , unitsAndCurrency , 
					printRouteId , isPresent , false , entryType, type);
	}

	@Override
	public int getMinutes(int entryId)
	{
		return restLogic.getMinutes(entryId);
	}

	@Override
	public double getPaidHours(int productIndex) throws SQLException
	{
		int stockEntryId = getEntryId(productIndex);
		// Only positive entry ids are looked up, so a product with entry id 0 reports 0.
		if (stockEntryId > 0)
		{
			return StockLogic.getInstance().getQuantity(stockEntryId);
		}
		
		return 0;
	}

	@Override
	public void fillReport(Vector records , int paymentNr , String holderName , Timestamp today , String dateRange , String footNote , Vector payments)
	{
		RestLogic logic = RestLogic.getInstance();
		try
		{
			// Fills the report with "Chitanta" as the document label, then commits; an
			// SQLException triggers a rollback, and the connection is released in all cases.
			RestLogic.fillReport(records , "Chitanta" , paymentNr , holderName , today ,
					dateRange , footNote , payments);
			logic.connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(logic , e);
			try
			{
				logic.connection.rollback();
			}
			catch (SQLException e1)
			{
				Logger.logException(logic , e1);
			}
		}
		finally
		{
			logic.connection.release();
		}
	}
		
}
