/*
 * The food tablet's an attribute of a product; the beans only list them (always empty lists).
 */
package ro.prinezo.android.foodtablet.dao;

public class Product_attributes {
}
