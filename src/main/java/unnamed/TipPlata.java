/*
 * How an online order is to be paid, as its payment details ask (cash or card at delivery).
 */
package unnamed;

public enum TipPlata
{
	NUMERAR, CARD
}
