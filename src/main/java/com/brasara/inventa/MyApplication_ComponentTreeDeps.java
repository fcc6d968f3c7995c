/*
 * Declares an empty final class with no fields or methods.
 */
package com.brasara.inventa;

public final class MyApplication_ComponentTreeDeps {
}
