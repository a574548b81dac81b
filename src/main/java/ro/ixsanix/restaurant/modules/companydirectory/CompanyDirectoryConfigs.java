/*
 * The company directory settings (conf/company_directory.json): the look-up URL, with #{cui} and
 * #{date} where the fiscal code and the day go.
 */
package ro.ixsanix.restaurant.modules.companydirectory;

public class CompanyDirectoryConfigs {
	private String url;

	public String getUrl() {
		return url;
	}
}
