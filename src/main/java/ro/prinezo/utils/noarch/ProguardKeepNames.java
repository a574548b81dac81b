/*
 * Marker: the implementing class and its fields keep their names.
 */
package ro.prinezo.utils.noarch;

public interface ProguardKeepNames {
}
