/*
 * An empty class with no members, fields or methods to call.
 */
package com.daltatec.spoc.payapp.application.startup.initializer;

public class DependencyGraphInitializer {
}
