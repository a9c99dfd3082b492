/*
 * Holds a HiltWorkerFactory in a public field, which its members injector sets.
 */
package com.daltatec.spoc.payapp.application.startup.initializer;

import androidx.hilt.work.HiltWorkerFactory;

public class WorkManagerInitializer {
    public HiltWorkerFactory workerFactory;
}
