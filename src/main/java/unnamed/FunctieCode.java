/*
 * A doctor's function as a row of the functions list (the same record as Functie).
 */
package unnamed;

public class FunctieCode extends Functie
{
}
