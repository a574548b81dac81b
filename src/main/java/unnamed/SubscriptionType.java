/*
 * A contract type as the turnstile readers ask for it (SubscriptionManager.getType).
 */
package unnamed;

public final class SubscriptionType extends ContractType
{
}
