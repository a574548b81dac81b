/*
 * Works as a directory-listing filter that accepts a name only if it has a parsable date, then a
 * double underscore, then two underscore-separated integers before the first dot, with the first
 * integer inside the inclusive number range. Each accepted file is recorded as it is accepted: a
 * ReceiptFile is appended to the shared vector, and the earliest and latest dates for its number
 * are updated in the two shared tables. The caller owns these collections and reads them once
 * listing ends.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.text.ParseException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Validators;

final class ReceiptFileFilter implements FilenameFilter {
    private int minNumber;
    private int maxNumber;
    /**
     * Shared output: each accepted file is appended here.
     */
    private Vector files;
    /**
     * Maps a receipt number, boxed as Integer, to the earliest date seen for it.
     */
    private Hashtable earliestDates;
    /**
     * Maps a receipt number, boxed as Integer, to the latest date seen for it.
     */
    private Hashtable latestDates;

    ReceiptFileFilter(int minNumber, int maxNumber, Vector files, Hashtable earliestDates, Hashtable latestDates) {
        this.minNumber = minNumber;
        this.maxNumber = maxNumber;
        this.files = files;
        this.earliestDates = earliestDates;
        this.latestDates = latestDates;
    }

    @Override
    public final boolean accept(File dir, String name) {
        File file;
        // Subdirectories are rejected even when their names match.
        if ((file = new File(dir, name)).isDirectory())
            return false;
        // A double underscore at index 0 would leave no date part, so only a positive index is
        // accepted.
        int separatorIndex;
        // file names look like <date>__<number>_<second number>.<extension>
        if ((separatorIndex = name.indexOf("__")) > 0) {
            String datePart = name.substring(0, separatorIndex);
            try {
                // A date part that fails to parse throws ParseException, and the catch rejects the
                // file.
                Date date = Formatters.currentDateAndTimeForFileSystem.parse(datePart);
                // Without a dot the number part has no end, so the name is rejected.
                if (name.indexOf(".") < 0)
                    return false;
                Vector parts;
                // For a name ending in __12_3.txt, the text between the double underscore and the
                // dot is 12_3, which is split on underscores.
                String numberText = (String) (parts = StringUtils.split(name.substring(separatorIndex + 2, name.indexOf(".")), '_')).get(0);
                // A second part is required; a name with only the number is rejected.
                if (parts.size() < 2)
                    return false;
                String secondText = (String) parts.get(1);
                if (!Validators.correctInteger(numberText) || !Validators.correctInteger(secondText))
                    return false;
                int number = Integer.parseInt(numberText);
                Integer.parseInt(secondText);
                // The range is inclusive: with minNumber 10 and maxNumber 20, numbers 10 and 20
                // pass and 21 is rejected.
                if (number < minNumber || number > maxNumber)
                    return false;
                ReceiptFile receiptFile = new ReceiptFile(file.getAbsolutePath(), date, number);
                // accept records the file as a side effect, so listing again with the same filter
                // would append the same files again.
                files.add(receiptFile);
                Date earliest;
                // The int number is autoboxed to an Integer key, so lookups must also use an
                // Integer, as an autoboxed int does.
                if ((earliest = (Date) earliestDates.get(number)) != null) {
                    // Keeps the earlier of the stored and new dates; on a tie the stored date
                    // stays.
                    if (earliest.after(receiptFile.date))
                        earliestDates.put(number, receiptFile.date);
                } else
                    earliestDates.put(number, receiptFile.date);
                Date latest;
                if ((latest = (Date) latestDates.get(number)) != null) {
                    // Keeps the later of the stored and new dates; on a tie the stored date stays.
                    if (latest.before(receiptFile.date))
                        latestDates.put(number, receiptFile.date);
                } else
                    latestDates.put(number, receiptFile.date);
                return true;
            } catch (ParseException parseException) {
                // A date part that cannot be parsed means the name is not a receipt file.
                return false;
            }
        }
        return false;
    }
}
