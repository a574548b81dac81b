/*
 * Marker: the implementing bean is written out and read back by the program's exports.
 */
package ro.prinezo.utils.noarch;

public interface ExportedByXml {
}
