/*
 * Empty final class with no fields, constants or methods.
 */
package com.galdaren.physical.formulas;

public final class AppConstants {
}
