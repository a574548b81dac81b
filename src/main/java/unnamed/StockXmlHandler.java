/*
 * SAX handler that stores stock quantities from an XML file. It takes each stock element at the
 * chosen location, or at any location when locationId is -1, and reads the quantity from the
 * attribute named by columnName. Each element is committed on its own, rolled back on
 * SQLException, and followed by closing the owner's session.
 */
package unnamed;

import java.sql.SQLException;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import ro.ixsanix.simplestocks.db.SimpleStocksDao;
import ro.prinezo.utils.noarch.Logger;

final class StockXmlHandler extends DefaultHandler
{
    StockXmlHandler(StockAvailabilityService owner, int locationId, String columnName)
    {
        super();
        this.owner = owner;
        this.locationId = locationId;
        this.columnName = columnName;
    }

    StockXmlHandler(StockDataHandler data, ro.ixsanix.stocks.StockLogic stockLogic, java.awt.Component parent)
    {
        this(StockAvailabilityService.getInstance(), -1, "cantitate");
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attrs)
    {
        if(qName.equalsIgnoreCase("stock"))
        {
            // This parse sits outside the try, so a missing or non-numeric idMagazie throws
            // straight out of the parse; id behaves the same way, since only SQLException is
            // caught.
            int idMagazie = Integer.parseInt(attrs.getValue("idMagazie"));
            if(locationId == -1 || idMagazie == locationId)
            {
                try
                {
                    int id = Integer.parseInt(attrs.getValue("id"));
                    double quantity = StringUtils.parseDouble(attrs.getValue(columnName));

                    SimpleStocksDao dao = owner.getDao();
                    double quantityID = quantity;
                    int locationID = idMagazie;
                    int stockID = id;
                    int rowCount = 0;
                    // when the update matches no row, insert one and update again
                    while(rowCount == 0)
                    {
                        // Parameters are quantity, stock id and location id. For stock 7 at
                        // location 3 with no row yet, the first update touches 0 rows,
                        // insertStock(7, 3) runs, and the second update sets the quantity; the
                        // loop ends once an update touches a row.
                        dao.quantityUpdate.setDouble(1, quantityID);
                        dao.quantityUpdate.setInt(2, stockID);
                        dao.quantityUpdate.setInt(3, locationID);
                        if((rowCount = dao.quantityUpdate.executeUpdate()) == 0)
                            dao.insertStock(stockID, locationID);
                    }

                    owner.connection.commit();
                }
                catch(SQLException ex)
                {
                    Logger.logException(this, ex);
                    try
                    {
                        owner.connection.rollback();
                    }
                    catch(SQLException ex2)
                    {
                        Logger.logException(this, ex2);
                    }
                }
                finally
                {
                    owner.connection.close();
                }

                return;
            }
        }
    }

    private StockAvailabilityService owner;
    private int locationId;
    private String columnName;
}
