/*
 * Injects a WorkManagerInitializer's worker factory from outside, through one static method that
 * writes the given factory into its public field.
 */
package com.daltatec.spoc.payapp.application.startup.initializer;

import androidx.hilt.work.HiltWorkerFactory;

public class WorkManagerInitializer_MembersInjector {
    public static void injectWorkerFactory(WorkManagerInitializer instance, HiltWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }
}
