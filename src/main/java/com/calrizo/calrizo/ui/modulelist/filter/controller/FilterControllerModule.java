/*
 * Binds the DefaultFilterController implementation to the FilterController interface by returning
 * it unchanged.
 */
package com.calrizo.calrizo.ui.modulelist.filter.controller;

public class FilterControllerModule {

	FilterController bindController(DefaultFilterController externalLinksController) {
		return externalLinksController;
	}

}
