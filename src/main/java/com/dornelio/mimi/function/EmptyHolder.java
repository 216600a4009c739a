/*
 * Declares a package-private class with no fields or methods.
 */
package com.dornelio.mimi.function;

class EmptyHolder {
}
