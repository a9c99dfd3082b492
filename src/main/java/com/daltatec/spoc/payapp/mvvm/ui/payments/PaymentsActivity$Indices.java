package com.daltatec.spoc.payapp.mvvm.ui.payments;

import scp.Loader;

public class PaymentsActivity$Indices {
    /**
     * These arrays are public, static and non-final, so any class can reassign them or write into
     * them.
     */
    public static int[] tabIndices;
    public static int[] rowIndices;
    public static int[] columnIndices;

    // The index tables are filled in by native code.
    static {
        Loader.l(-14158618);
        $scp$COI();
    }

    private static native void $scp$COI();
}
