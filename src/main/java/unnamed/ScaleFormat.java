/*
 * The layout of a scale's PLU file: its file name and the line of one product (its order number
 * in the file, PLU code, name, price).
 */
package unnamed;

public interface ScaleFormat
{
	String getFileName();

	String formatLine(int number , int code , String name , double price);
}
