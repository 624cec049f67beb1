/*
 * Declares an empty final class with no fields or methods.
 */
package com.obrivio.minetia;

public final class PlaceholderHolder {
}
