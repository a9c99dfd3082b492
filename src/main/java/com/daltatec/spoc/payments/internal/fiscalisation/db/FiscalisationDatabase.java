package com.daltatec.spoc.payments.internal.fiscalisation.db;

public class FiscalisationDatabase {
}
