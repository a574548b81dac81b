/*
 * Stand-in for the mseries date-field library's pull-down settings (no registry serves that
 * library): the first day of the week (1 = Sunday, 2 = Monday, as java.util.Calendar) and the
 * month-changer style; the stand-in's plain pull-down keeps them without using them.
 */
package mseries.Calendar;

public class MDefaultPullDownConstraints
{
	public int firstDay = java.util.Calendar.MONDAY;
	public int changerStyle;
}
