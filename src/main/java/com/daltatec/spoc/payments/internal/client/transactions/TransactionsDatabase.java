package com.daltatec.spoc.payments.internal.client.transactions;

public class TransactionsDatabase {
}
