/*
 * The fiscal-device editions; each enables its features and those of the editions below it.
 */
package unnamed;

public enum FiscalWireEdition
{
	fiscalWireBasic, fiscalWirePro, fiscalWireUltimate
}
