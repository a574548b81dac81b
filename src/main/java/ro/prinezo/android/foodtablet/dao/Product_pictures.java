/*
 * The food tablet's a picture of a product; the beans only list them (always empty lists).
 */
package ro.prinezo.android.foodtablet.dao;

public class Product_pictures {
}
