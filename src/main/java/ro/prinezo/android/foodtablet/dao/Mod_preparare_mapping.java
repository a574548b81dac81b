/*
 * The food tablet's a preparation mode of a product; the beans only list them (always empty lists).
 */
package ro.prinezo.android.foodtablet.dao;

public class Mod_preparare_mapping {
}
