/*
 * The food tablet's a location's printer mapping; the beans only list them (always empty lists).
 */
package ro.prinezo.android.foodtablet.dao;

public class Printer_mapp {
}
