/*
 * Empty package-private class with no fields or methods.
 */
package com.galdaren.physical.formulas.adapters;

class EmptyStubOne {

}
