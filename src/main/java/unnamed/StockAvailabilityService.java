/*
 * Lazily created singleton that owns one DatabaseSession and does stock reads and writes through a
 * SimpleStocksDao taken from it. Each operation ends by committing and closing that session, and
 * StockXmlHandler uses the same public session for its own commits. loadStocks returns entries
 * sorted by name and, in its all-stocks mode, saves any missing stock and location pair.
 */
package unnamed;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Vector;

import ro.ixsanix.simplestocks.db.SimpleStocksDao;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Logger;

public final class StockAvailabilityService implements PairPredicate
{
    private StockAvailabilityService()
    {
        connection = DatabaseSession.open();
    }

    /**
     * Synchronized, so two threads making the first call at the same time still get one instance.
     */
    public static synchronized StockAvailabilityService getInstance()
    {
        if(instance == null)
            instance = new StockAvailabilityService();
        return instance;
    }

    public final Vector loadStocks(int stockId, int locationId)
    {
        Vector stocks = new Vector();

        // With a concrete stockId a single query answers the request; a SQLException is logged,
        // and the empty Vector is still sorted and returned.
        if(stockId != -1)
        {
            try
            {
                stocks = getDao().findStocks(stockId, -1, locationId);
            }
            catch(SQLException ex)
            {
                Logger.logException(this, ex);
            }
            finally
            {
                try
                {
                    connection.commit();
                }
                catch(SQLException ex)
                {
                    Logger.logException(this, ex);
                }

                connection.close();
            }
        }
        else
        {
            // With stockId -1 every stock is paired with every location, one query per pair: 3
            // stocks and 2 locations make 6 lookups, each committed and closed on its own.
            Vector sts = StockLogic.getInstance().getStocks();
            Vector locations = StockLogic.getInstance().getLocations();

            Stock stock;
            AddressExtraDetails info;

            for(int i = 0; i < sts.size(); i++)
            {
                stock = (Stock)sts.elementAt(i);
                for(int j = 0; j < locations.size(); j++)
                {
                    info = (AddressExtraDetails)locations.elementAt(j);
                    StockEntry2 stockEntry = null;

                    try
                    {
                        Vector found = getDao().findStocks(info.locationId, stock.getId(), locationId);

                        if(found.size() > 0)
                            stockEntry = (StockEntry2)found.elementAt(0);
                        else
                        {
                            // no stored entry yet: create and save one
                            stockEntry = new StockEntry2();
                            stockEntry.locationId = info.locationId;
                            stockEntry.quantity = info.quantity;
                            ((StockRecord)stockEntry).stockId = stock.getId();
                            stockEntry.name = stock.getLabel();
                            stockEntry.save();

                        }

                        stocks.add(stockEntry);
                    }
                    catch(SQLException ex)
                    {
                        // A failure for one pair is logged and that pair is left out, while the
                        // loops go on to the next pair.
                        Logger.logException(this, ex);
                    }
                    finally
                    {
                        try
                        {
                            connection.commit();
                        }
                        catch(SQLException ex)
                        {
                            Logger.logException(this, ex);
                        }

                        connection.close();
                    }
                }
            }

        }

        // Sorting casts every element to StockEntry2 and compares names ignoring case, so a null
        // name throws.
        Collections.sort(stocks, new StockNameComparator());

        return stocks;
    }

    /**
     * Synchronized, so concurrent callers cannot interleave lookups and registrations for one
     * link; the loop ends only once get returns a DAO.
     */
    public final synchronized SimpleStocksDao getDao()
    {
        Link link = connection.connectionKey();
        SimpleStocksDao result = null;
        // register the DAO for this connection until it can be fetched
        while(result == null)
        {
            result = (SimpleStocksDao)connection.get(SimpleStocksDao.class, link);
            if(result == null)
                connection.register(SimpleStocksDao.class.getName(), link);
        }
        return result;
    }

    /**
     * Flushes pending DAO work and commits it; on SQLException the session is rolled back, and it
     * is closed in every case.
     */
    public final void saveChanges()
    {
        try
        {
            getDao().flush();
            connection.commit();
        }
        catch(SQLException ex)
        {
            Logger.logException(this, ex);
            try
            {
                connection.rollback();
            }
            catch(SQLException ex1)
            {
                Logger.logException(this, ex1);
            }
        }
        finally
        {
            connection.close();
        }
    }

    /**
     * Logs and returns false when parsing throws anything, including a NumberFormatException from
     * a bad attribute. The handler commits each element separately, so elements processed before
     * the failure stay saved.
     */
    public final boolean importStocks(String fileName, int locationId, String columnName)
    {
        try
        {
            ColumnWidths.parseXml(new StockXmlHandler(this, locationId, columnName), fileName);
        }
        catch(Exception ex)
        {
            Logger.logException(this, ex);
            return false;
        }

        return true;
    }

    /**
     * True when findStocks(j, i, -1) returns a row. The arguments are passed in swapped order, so
     * test(5, 2) queries with 2 and then 5. A SQLException is logged and counts as false.
     */
    @Override
    public final boolean test(int i, int j)
    {
        try
        {
            if(getDao().findStocks(j, i, -1).size() <= 0)
                return false;
        }
        catch(SQLException ex)
        {
            Logger.logException(this, ex);
            return false;
        }
        finally
        {
            try
            {
                connection.commit();
            }
            catch(SQLException ex)
            {
                Logger.logException(this, ex);
            }

            connection.close();
        }

        return true;
    }

    private static StockAvailabilityService instance;
    public DatabaseSession connection;
}
