/*
 * A place a geocoding service found for an address: its coordinates, its name as the service
 * writes it, and its kind (category and type).
 */
package ro.ixsanix.utils.geolocation;

public interface GeocodingBeanInterface
{
	double getLatitude();

	double getLongitude();

	String getDisplay_name();

	String getCategory();

	String getType();
}
