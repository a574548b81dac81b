/*
 * Finds custom report definitions under conf/reports and runs them, through a single shared
 * instance. loadReportDefinitions reads definition.json from each subdirectory and points that
 * definition at the execute.sql beside it. runReport adds the criteria's date range and a key to
 * the template parameters and renders that SQL with FreeMarker. It then runs the SQL on
 * DatabaseSession's connection and turns each result row into a map in ColumnDef order. Template
 * names are resolved against the directory set in the constructor.
 */
package unnamed;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.Version;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ro.ixsanix.restaurant.base.reports.customreports.ColumnDef;
import ro.ixsanix.restaurant.base.reports.customreports.ReportDef;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class ReportService {
	private static ReportService instance;
	/**
	 * An absolute path is built once, from the current directory when the class loads.
	 */
	private static String reportsDirectory = FileUtils.getCurrentDirAsFile().getAbsolutePath() + File.separator
		+ "conf" + File.separator + "reports";
	private Configuration configuration = null;
	/**
	 * If the template directory cannot be set, the exception is only printed and construction
	 * still completes.
	 */
	private ReportService() {
		this.configuration = new Configuration(new Version("2.3.32"));
		try {
			File f = new File(reportsDirectory);
			this.configuration.setDirectoryForTemplateLoading(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.configuration.setDefaultEncoding("UTF-8");
	}
	/**
	 * The method is synchronized, so several first calls at once still create exactly one
	 * instance.
	 */
	public static synchronized ReportService getInstance() {
		if (instance == null) {
			instance = new ReportService();
		}
		return instance;
	}
	public final List<ReportDef> loadReportDefinitions() {
		File directory = new File("conf" + File.separator + "reports");
		// Only entries accepted by DirectoryFilter are examined as report folders.
		File[] subdirs = directory.listFiles(new DirectoryFilter());
		List<ReportDef> defList = new ArrayList<ReportDef>();
		if (subdirs == null) {
			return defList;
		}
		for (File dir : subdirs) {
			String jsonFileName = dir.getAbsolutePath() + File.separator + "definition.json";
			File f = new File(jsonFileName);
			// A folder without definition.json is skipped silently. An unreadable definition is
			// logged and skipped, so one bad report does not stop the others.
			if (f.exists()) {
				try {
					ReportDef def = (ReportDef) ColumnWidths.readJson(f.getAbsolutePath(), ReportDef.class);
					// The name is relative to the template-loading directory. For example, a
					// folder named daily gives "/daily" + separator + "execute.sql".
					def.setSqlTemplateFilename("/" +dir.getName() +File.separator + "execute.sql");
					defList.add(def);
				} catch (IOException e) {
					Logger.logException(this, e);
				}
			}
		}
		return defList;
	}
	/**
	 * criteria must hold Date values under START_DATE and END_DATE. The caller's params map is
	 * changed in place, gaining reportstart, reportstop and decryptKey.
	 */
	public final List<Map<String, Object>> runReport(ReportDef def, Hashtable criteria, Map<String, Object> params) {
		List<Map<String , Object>> rows = new ArrayList<Map<String, Object>>();
		Date reportstart = (Date)criteria.get(CriteriaKeys.START_DATE);
		Date reportstop = (Date)criteria.get(CriteriaKeys.END_DATE);
		params.put("reportstart", Formatters.FULL_TIMESTAMP.format(reportstart));
		params.put("reportstop" , Formatters.FULL_TIMESTAMP.format(reportstop));


		// MainLauncher.masterKey is exposed to the template under the name decryptKey.
		params.put("decryptKey" , MainLauncher.masterKey);
		// render the SQL of the report from its freemarker template
		String sql = null;
		try {
			sql = renderTemplate(params, def.getSqlTemplateFilename(), this.configuration);
		} catch (IOException e) {
			Logger.logException(this, e);
			return new ArrayList<Map<String, Object>>();
		}

		ResultSet rs = null;
		try {
			Logger.logDebugVerbose(this , "Executing query " + def.getSqlTemplateFilename());
			rs = SafeCall.executeQuery(sql , DatabaseSession.getInstance().getConnection());
			while(rs.next()) {
				// LinkedHashMap keeps the values in the order of def.getColumns, and the map is
				// wrapped for synchronized access.
				Map record = Collections.synchronizedMap(new LinkedHashMap<String, Object>());
				for (ColumnDef col : def.getColumns()) {
					ColumnDef colDefinition = col;
					String dbColumnName = colDefinition.getDb();
					Object columnValue = rs.getObject(dbColumnName);
					String name = colDefinition.getUi();
					// Without a ui name the database column name is used as the key. For example,
					// a db column total_val with no ui name is stored as total_val.
					if (name == null) {
						name = dbColumnName;
					}
					record.put(name , columnValue);
				}
				rows.add(record);
			}
		} catch (SQLException e) {
			Logger.logException(this , e);
		} finally {
			try {
				DatabaseSession.getInstance().closeStatement();
			} catch (SQLException e) {
				Logger.logException(this , e);
			}
			DatabaseSession.getInstance().releaseConnection();
		}
		return rows;
	}
	/**
	 * Loads the named template through the configuration and processes params into a StringWriter.
	 * An IOException from getTemplate reaches the caller, while a TemplateException is logged and
	 * gives an empty string.
	 */
	private String renderTemplate(Map<String, Object> params, String templateFile, Configuration configuration) throws IOException {
		Template template = configuration.getTemplate(templateFile);
		try {
			Writer out1 = new StringWriter();
			template.process(params, out1);
			out1.flush();
			out1.close();
			return out1.toString();

		} catch (TemplateException e) {
			Logger.logError(this , "ERROR GENERATING FREEMARKER BY TEMPLATE: {}" , e);
			return "";
		}
	}
}
