/*
 * Declares an empty class with no fields or methods.
 */
package com.pelsadex.hashagram;

public class TOS {}
