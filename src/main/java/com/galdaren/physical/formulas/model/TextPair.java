/*
 * Holds two public, mutable strings that the constructor sets together.
 */
package com.galdaren.physical.formulas.model;

public class TextPair {

    public TextPair(String first, String second) {
        super();
        this.first = first;
        this.second = second;
    }

    public String first, second;
}
