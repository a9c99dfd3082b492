package com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion;

public class DynamicCurrencyConversionOfferModel {
}
