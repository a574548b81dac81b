/*
 * The kind of a product: goods bought and sold as they are, or a product made by its recipe.
 */
package unnamed;

public enum ProductKind
{
	MARFA, PRODUS_CU_RETETA
}
