/*
 * The food tablet's a group of a user; the beans only list them (always empty lists).
 */
package ro.prinezo.android.foodtablet.dao;

public class User_Group {
}
