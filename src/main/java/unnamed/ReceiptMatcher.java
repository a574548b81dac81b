/*
 * Parses the number range, collects receipt files from a folder through ReceiptFileFilter and
 * processes them oldest first. For each receipt it takes a start time from the events time query,
 * or the default query if that gives none, and fetches bills between that time and an end date
 * derived from the receipt date. Bills are tried in label order against the receipt read by the
 * bonrepair Module: totals must be equal, line counts equal, and every receipt line must match
 * some bill item. The first matching bill's id is kept, a summary is printed, and the session is
 * committed, or rolled back on an SQLException, then released.
 */
package unnamed;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.modules.bonrepair.Module;
import ro.ixsanix.utils.events.db.EventsImpl;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

/**
 * Matches the receipt files of a folder against the stored bills and prints the ids of the bills found.
 */
public final class ReceiptMatcher implements Runnable {
    private String fromNumber;
    private String toNumber;
    private String folder;
    private Module module;

    public ReceiptMatcher(Module module, String fromNumber, String toNumber, String folder) {
        this.module = module;
        this.fromNumber = fromNumber;
        this.toNumber = toNumber;
        this.folder = folder;
    }

    @Override
    public final void run() {
        // Invalid bounds end the run before the try block, so no commit, rollback or release
        // happens.
        if (!Validators.correctInteger(fromNumber))
            return;
        int from = Integer.parseInt(fromNumber);
        if (!Validators.correctInteger(toNumber))
            return;
        int to = Integer.parseInt(toNumber);
        // Boxed ids of matched bills; its size is compared with the receipt count in the final
        // summary.
        Vector foundBills = new Vector();
        try {
            Vector receiptFiles = new Vector();
            Hashtable latestDates = new Hashtable();
            Hashtable earliestDates = new Hashtable();
            // The folder is taken relative to FileUtils.getCurrentDir().
            String dirPath = FileUtils.getCurrentDir() + File.separator + folder;
            File dir = new File(dirPath);
            // The returned name array is discarded; the filter fills receiptFiles and the two date
            // tables as a side effect.
            dir.list(new ReceiptFileFilter(from, to, receiptFiles, earliestDates, latestDates));
            // Sorting by date makes receipts get processed oldest first.
            Collections.sort(receiptFiles, new ReceiptDateComparator());
            Iterator iterator = receiptFiles.iterator();
            while (iterator.hasNext()) {
                ReceiptFile receiptFile = (ReceiptFile) iterator.next();
                Date receiptDate = receiptFile.date;
                // Every file in receiptFiles has an entry here, because the filter sets one for
                // each number it accepts.
                Date firstDate = (Date) earliestDates.get(receiptFile.number);
                EventsAccess events = EventsAccess.getInstance();
                // The earliest date for this receipt number is the time query's first parameter;
                // the second is fixed at 1.
                Timestamp timestamp = new Timestamp(firstDate.getTime());
                Timestamp startTime = null;
                EventsImpl eventsImpl;
                (eventsImpl = events.getEvents()).timeQuery.setTimestamp(1, timestamp);
                eventsImpl.timeQuery.setInt(2, 1);
                ResultSet resultSet = eventsImpl.timeQuery.executeQuery();
                // Only the first row's timestamp is used.
                if (resultSet.next())
                    startTime = resultSet.getTimestamp(1);
                resultSet.close();
                // When the time query gives no row or a null timestamp, the default query supplies
                // the start time instead.
                if (startTime == null) {
                    EventsImpl fallbackEvents = events.getEvents();
                    fallbackEvents.defaultQuery.setInt(1, 1);
                    ResultSet fallbackResult = fallbackEvents.defaultQuery.executeQuery();
                    if (fallbackResult.next()) {
                        startTime = fallbackResult.getTimestamp(1);
                    }
                    fallbackResult.close();
                }
                Date endDate = DateUtils.add(receiptDate, 1);
                Hashtable criteria;
                // A receipt with no start time from either query is skipped; since it never joins
                // foundBills, it counts as not found, yet no NEGASIT line is printed for it.
                if (startTime == null)
                    continue;
                (criteria = new Hashtable()).put(CriteriaKeys.START_DATE, startTime);
                criteria.put(CriteriaKeys.END_DATE, endDate);
                // Both criteria bound the bill search: from the events start time to endDate.
                Vector bills = RestLogic.getInstance().findBills(criteria, 3);
                // With no bills in the window nothing is printed for this receipt, yet it still
                // counts as not found.
                if (bills.size() != 0) {
                    // Sorting by label means that when several bills match, the one first in label
                    // order is recorded.
                    Collections.sort(bills, new BillLabelComparator());
                    String path = receiptFile.path;
                    ReceiptSummary summary = module.readReceipt(path);
                    boolean found = false;
                    // Holds the id of the last bill tried; it is used only once found is true.
                    int billId = 0;
                    Iterator billIterator = bills.iterator();
                    // Stops at the first bill whose total and lines all match.
                    while (!found && billIterator.hasNext()) {
                        Bill bill = (Bill) billIterator.next();
                        billId = bill.id;
                        Vector items = RestLogic.getInstance().getBillItems(billId, true, -1, new BillItemOptions(), -1);
                        double total = RestLogic.computeTotal(items);
                        // Totals are compared with exact double equality, so sums that differ only
                        // by rounding, such as 0.1 + 0.2 against 0.3, do not match.
                        if (summary.total == total) {
                            boolean allLinesMatch = true;
                            Vector lines = summary.lines;
                            // Equal counts are required before the lines are compared one by one.
                            if (lines.size() != items.size())
                                allLinesMatch = false;
                            if (allLinesMatch) {
                                Iterator lineIterator = lines.iterator();
                                while (lineIterator.hasNext()) {
                                    ReceiptLine line;
                                    // Name test: an upper-cased product text of COLA 0.5L matches
                                    // a line named COLA but not one named Cola, because only the
                                    // product side is upper-cased.
                                    String lineName = (line = (ReceiptLine) lineIterator.next()).name;
                                    boolean lineFound = false;
                                    Iterator itemIterator = items.iterator();
                                    while (itemIterator.hasNext()) {
                                        BillItem item;
                                        int productId = (item = (BillItem) itemIterator.next()).getProductId();
                                        if (ComparatorUtil.getInstance().getProduct(productId).getNumeCasa().toUpperCase().startsWith(lineName)) {
                                            lineFound = true;
                                            break;
                                        }
                                        // Otherwise the item matches when its price and quantity
                                        // both equal the line's exactly, whatever its name.
                                        if (item.price == line.price && item.quantity == line.quantity) {
                                            lineFound = true;
                                            break;
                                        }
                                    }
                                    // One unmatched line rejects the whole bill.
                                    if (!lineFound) {
                                        allLinesMatch = false;
                                        break;
                                    }
                                }
                            }
                            if (allLinesMatch)
                                found = true;
                        }
                    }
                    // A matched receipt adds its bill id; an unmatched one prints NEGASIT=
                    // followed by the receipt path.
                    if (found)
                        foundBills.add(Integer.valueOf(billId));
                    else
                        System.out.println(new StringBuilder("NEGASIT=").append(receiptFile.path).toString());
                }
            }
            // The matched ids are joined into one string for printing.
            String result = ColumnWidths.join((List) foundBills);
            System.out.println("");
            System.out.println(new StringBuilder("result : \"").append(result).append("\"").toString());
            System.out.println("");
            // For example, 10 receipts with 7 matched bills print Bonuri : 10 gasite : 7 negasite
            // : 3.
            System.out.println(new StringBuilder("Bonuri : ").append(receiptFiles.size()).append(" gasite : ").append(foundBills.size()).append(" negasite : ").append(receiptFiles.size() - foundBills.size()).toString());
            // Commit runs only after every receipt is processed; an SQLException anywhere skips it
            // and leads to the rollback instead.
            DatabaseSession.getInstance().commit();
        } catch (SQLException sqlException) {
            Logger.logException(this, sqlException);
            try {
                if (false) {
                    throw (SQLException) null;
                }
                // A failing rollback is logged as well.
                DatabaseSession.getInstance().rollback();
            } catch (SQLException rollbackException) {
                Logger.logException(this, rollbackException);
            }
        } finally {
            // Release runs after commit or rollback, and also when a runtime exception escapes.
            DatabaseSession.getInstance().release();
        }
    }
}
