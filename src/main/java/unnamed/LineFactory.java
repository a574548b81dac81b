/*
 * Line provider that builds a TableLine from the cost alone; every other argument is ignored.
 */
package unnamed;

public final class LineFactory implements LineProvider
{
	
	@Override
	public TableLine createLine(int id , int indents , int plusSign , int minusSign , double cost , long profit , double margin , boolean unitPrice)
	{
		return new TableLine(cost);
	}
	
}
