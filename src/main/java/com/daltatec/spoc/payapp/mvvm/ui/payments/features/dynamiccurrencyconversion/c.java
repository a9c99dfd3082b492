/*
 * Stores a d.c value in a selection fragment's c field.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion;

public class c {
    public static void a(DynamicCurrencyConversionSelectionFragment instance, d.c value) {
        instance.c = value;
    }
}
