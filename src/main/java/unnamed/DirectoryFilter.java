/*
 * The filter ReportService.loadReportDefinitions uses when listing the reports directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class DirectoryFilter implements FilenameFilter {
	@Override public final boolean accept(File current, String name) {
		return new File(current, name).isDirectory() ? true : false;
	}
}
