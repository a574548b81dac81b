/*
 * Romanian texts of the recipe and product screens, one public static field per key. The keys
 * that Labels also has take the same text from Labels.
 */
package unnamed;

public final class UiStrings
{
	public static String aceastaRetetaVaFiStersa = "Aceasta reteta va fi stearsa";
	public static String atribut = "Atribut";
	public static String buc = "buc";
	public static String confirmare = Labels.confirmare;
	public static String modifica = Labels.modifica;
	public static String nuPotContinua = Labels.nuPotContinua;
	public static String operatieExecutata = Labels.operatieExecutata;
	public static String operatieNepermisa = "Operatie nepermisa";
	public static String produseGarantie = "Produse garantie";
	public static String produseRelated = "Produse asociate";
	public static String salvatiProdusulIntai = Labels.salvatiProdusulIntai;
	public static String sterge = Labels.sterge;
	public static String succes = Labels.succes;
	public static String urmatoarelePromotiiFolosescAcestProdus = "Urmatoarele promotii folosesc acest produs : ";
	public static String valoare = Labels.valoare;

	private UiStrings()
	{
	}
}
