/*
 * Abstract type with no fields or methods, usable only as a base class.
 */
package app.recycler;

public abstract class ScrollListenerBase {
}
