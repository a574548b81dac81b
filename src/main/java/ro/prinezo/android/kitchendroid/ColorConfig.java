/*
 * The colours a kitchen display gives the lines of one status: background and text of the header,
 * the hour, the options, the product and the quantity.
 */
package ro.prinezo.android.kitchendroid;

public final class ColorConfig
{
	public final String headerBgColor;
	public final String headerFgColor;
	public final String hourBgColor;
	public final String hourFgColor;
	public final String optionsBgColor;
	public final String optionsFgColor;
	public final String productBgColor;
	public final String productFgColor;
	public final String quantityBgColor;
	public final String quantityFgColor;

	public ColorConfig(String headerBgColor, String headerFgColor, String hourBgColor, String hourFgColor, String optionsBgColor,
			String optionsFgColor, String productBgColor, String productFgColor, String quantityBgColor, String quantityFgColor)
	{
		this.headerBgColor = headerBgColor;
		this.headerFgColor = headerFgColor;
		this.hourBgColor = hourBgColor;
		this.hourFgColor = hourFgColor;
		this.optionsBgColor = optionsBgColor;
		this.optionsFgColor = optionsFgColor;
		this.productBgColor = productBgColor;
		this.productFgColor = productFgColor;
		this.quantityBgColor = quantityBgColor;
		this.quantityFgColor = quantityFgColor;
	}
}
