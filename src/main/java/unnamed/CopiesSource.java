/*
 * Tells AddressDao.print how many copies each product row gets and the title of the printout.
 */
package unnamed;

public interface CopiesSource
{
	int getCopies(ProductRow record);

	String getLabel();
}
