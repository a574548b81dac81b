/*
 * Builds a TableLine from a row's id, indents, signs, cost, profit, margin and unit-price flag.
 */
package unnamed;

public interface LineProvider
{
	TableLine createLine(int id , int indents , int plusSign , int minusSign , double cost , long profit , double margin , boolean unitPrice);
}
