/*
 * The food tablet's a product of a promotion; the beans only list them (always empty lists).
 */
package ro.prinezo.android.foodtablet.dao;

public class Promotion_items {
}
