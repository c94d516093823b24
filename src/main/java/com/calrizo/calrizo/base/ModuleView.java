/*
 * Joins the module callbacks and the item display contract into one view type.
 */
package com.calrizo.calrizo.base;

public interface ModuleView extends ModuleCallbacks, ItemView {

}
