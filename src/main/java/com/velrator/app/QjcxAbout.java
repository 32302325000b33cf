/*
 * Declares an empty public class in this package with no fields or methods.
 */
package com.velrator.app;

public class QjcxAbout {}
