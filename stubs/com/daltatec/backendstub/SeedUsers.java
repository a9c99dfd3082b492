// Stands in for the payment back end's user accounts: the users that BackendStub, the stand-in
// for the back end, knows when it starts.
package com.daltatec.backendstub;

import java.util.Map;

/** The seed users (user name to password). */
public final class SeedUsers {
    public static final String MERCHANT_USERNAME = "merchant@shop.test";
    public static final String MERCHANT_PASSWORD = "Till-2024";

    public static final Map<String, String> USERS = Map.of(
        MERCHANT_USERNAME, MERCHANT_PASSWORD,
        "cashier@shop.test", "Drawer-77");

    private SeedUsers() {
    }
}
