/*
 * Marker: the methods of an implementing class keep their names.
 */
package ro.prinezo.utils.noarch;

public interface ProguardKeepMethods {
}
