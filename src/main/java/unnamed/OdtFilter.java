/*
 * Matches regardless of letter case, so "MENIU.ODT" is accepted too. The folder argument is never
 * used.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filtru pentru fisierele care se termina cu .odt
 */
public final class OdtFilter implements FilenameFilter {
	/* (non-Javadoc)
	 * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
	 */
	@Override public final boolean accept(File folder , String fileName) {
		if (fileName.toLowerCase().endsWith(".odt")) {
			return true;
		} else {
			return false;
		}
	}
}
