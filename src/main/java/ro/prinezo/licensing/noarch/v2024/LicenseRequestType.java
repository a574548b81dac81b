/*
 * What a licence beacon asks of the licence server: no change, a change of the licence, no
 * licence on this client, an invalid licence, or an extension.
 */
package ro.prinezo.licensing.noarch.v2024;

public enum LicenseRequestType {
    NO_LICENSE_CHANGES,
    ALTERATION_REQUESTED,
    NO_LICENSE_ON_CLIENT,
    INVALID_LICENSE,
    MUST_EXTEND
}
