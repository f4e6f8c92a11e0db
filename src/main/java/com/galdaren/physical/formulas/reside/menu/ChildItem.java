/*
 * Holds one child row's text, which the adapter renders as HTML.
 */
package com.galdaren.physical.formulas.reside.menu;

public class ChildItem {
    public String text;
}
