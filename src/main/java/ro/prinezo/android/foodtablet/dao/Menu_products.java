/*
 * The food tablet's a product of a menu; the beans only list them (always empty lists).
 */
package ro.prinezo.android.foodtablet.dao;

public class Menu_products {
}
