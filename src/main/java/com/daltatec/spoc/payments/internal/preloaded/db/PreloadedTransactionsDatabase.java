package com.daltatec.spoc.payments.internal.preloaded.db;

public class PreloadedTransactionsDatabase {
}
