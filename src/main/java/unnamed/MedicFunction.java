/*
 * A doctor's function as the doctor form's combo holds it (the same record as Functie).
 */
package unnamed;

public final class MedicFunction extends FunctieCode
{
}
