package com.daltatec.spoc.payments.internal.zeroconf.data.db;

public class ZeroconfDatabase {
}
