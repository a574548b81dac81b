/*
 * The names of the promotion types (1 article, 2 group, 3 global, 4 bill, any other code) and of
 * the validity kinds (1 between two dates, 2 daily between two times, 3 always).
 */
package unnamed;

public final class PromotionTypeLabels
{
    public static String articleType = "Articol";
    public static String groupType = "Grupa";
    public static String globalType = "Globala";
    public static String ledgerType = "Nota";
    public static String otherType = "Alta";

    /** The types in code order, 1 to 4. */
    public static String[] types()
    {
        return new String[] { articleType, groupType, globalType, ledgerType };
    }

    public static String[] validityNames = { "Interval date", "Interval orar", "Permanent" };

    private PromotionTypeLabels()
    {
    }
}
